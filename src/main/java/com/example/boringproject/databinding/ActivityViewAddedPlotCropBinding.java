/*
 * Binds the activity_view_added_plot_crop layout's list view, toolbar, empty-state text and a
 * divider-like view into one object rooted at a LinearLayout. inflate builds the tree and calls
 * bind. bind finds four children by id, and the root itself also fills the main field. The binding
 * is constructed only when every lookup succeeds.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityViewAddedPlotCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Toolbar tbPlotCrop;

  @NonNull
  public final TextView txtNoCrop;

  @NonNull
  public final View view3;

  private ActivityViewAddedPlotCropBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull LinearLayout main, @NonNull Toolbar tbPlotCrop, @NonNull TextView txtNoCrop,
      @NonNull View view3) {
    this.rootView = rootView;
    this.list = list;
    this.main = main;
    this.tbPlotCrop = tbPlotCrop;
    this.txtNoCrop = txtNoCrop;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAddedPlotCropBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAddedPlotCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root, not the parent, must reach bind, so the inflater is never allowed to attach it.
    // The parent is only used for layout params.
    View root = inflater.inflate(R.layout.activity_view_added_plot_crop, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAddedPlotCropBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    missingId: {
      // list is the first lookup, so its absence is reported before the root's type is ever
      // checked.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If list is found but the root is not a
      // LinearLayout, ClassCastException is thrown here, before the toolbar, text and view3 are
      // checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tb_plot_crop;
      Toolbar tbPlotCrop = ViewBindings.findChildViewById(rootView, id);
      if (tbPlotCrop == null) {
        break missingId;
      }

      id = R.id.txt_no_crop;
      TextView txtNoCrop = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCrop == null) {
        break missingId;
      }

      id = R.id.view3;
      // Looked up as plain View, so a widget of any class with this id is accepted.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new ActivityViewAddedPlotCropBinding((LinearLayout) rootView, list, main, tbPlotCrop,
          txtNoCrop, view3);
    }
    // id still holds the id whose lookup returned null. That id is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

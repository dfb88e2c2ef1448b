/*
 * Binds the selection layout, whose three required children are text views, to public fields:
 * inflate loads the layout and calls bind, which finds each view by id in order and builds the
 * instance only when all three exist, so a constructed binding never holds a null view.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivitySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNewOrder;

  @NonNull
  public final TextView tvNewShop;

  @NonNull
  public final TextView tvNewVisit;

  private ActivitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNewOrder, @NonNull TextView tvNewShop, @NonNull TextView tvNewVisit) {
    this.rootView = rootView;
    this.tvNewOrder = tvNewOrder;
    this.tvNewShop = tvNewShop;
    this.tvNewVisit = tvNewVisit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selection, parent, false);
    // Attachment is done by hand rather than by the inflater; parent must be non-null when this
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is tv_new_order, tv_new_shop, tv_new_visit; when several are absent, the
      // earliest one in this order is the id reported.
      id = R.id.tv_new_order;
      TextView tvNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNewOrder == null) {
        break missingId;
      }

      id = R.id.tv_new_shop;
      TextView tvNewShop = ViewBindings.findChildViewById(rootView, id);
      if (tvNewShop == null) {
        break missingId;
      }

      id = R.id.tv_new_visit;
      TextView tvNewVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVisit == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivitySelectionBinding((ConstraintLayout) rootView, tvNewOrder, tvNewShop,
          tvNewVisit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

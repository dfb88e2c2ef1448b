package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed view references for activity_marchandise. Fields are final and never null once
 * constructed.
 */
public final class ActivityMarchandiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddMarch;

  @NonNull
  public final ProgressBar pbMarchandise;

  @NonNull
  public final RecyclerView rvMarch;

  @NonNull
  public final Toolbar tbMarchandise;

  @NonNull
  public final TextView tvNoRecordFound;

  private ActivityMarchandiseBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabAddMarch, @NonNull ProgressBar pbMarchandise,
      @NonNull RecyclerView rvMarch, @NonNull Toolbar tbMarchandise,
      @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.fabAddMarch = fabAddMarch;
    this.pbMarchandise = pbMarchandise;
    this.rvMarch = rvMarch;
    this.tbMarchandise = tbMarchandise;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarchandiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens below. A null parent
    // is therefore fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_marchandise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarchandiseBinding bind(@NonNull View rootView) {
    // Only the first absent view, in the order below, is named in the exception.
    int id;
    missingId: {
      id = R.id.fab_add_march;
      FloatingActionButton fabAddMarch = ViewBindings.findChildViewById(rootView, id);
      if (fabAddMarch == null) {
        break missingId;
      }

      id = R.id.pb_marchandise;
      ProgressBar pbMarchandise = ViewBindings.findChildViewById(rootView, id);
      if (pbMarchandise == null) {
        break missingId;
      }

      id = R.id.rv_march;
      RecyclerView rvMarch = ViewBindings.findChildViewById(rootView, id);
      if (rvMarch == null) {
        break missingId;
      }

      id = R.id.tb_marchandise;
      Toolbar tbMarchandise = ViewBindings.findChildViewById(rootView, id);
      if (tbMarchandise == null) {
        break missingId;
      }

      // tv_no_record_found is an id shared with other layouts. The search is scoped to rootView,
      // so only this layout's view is returned.
      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMarchandiseBinding((LinearLayout) rootView, fabAddMarch, pbMarchandise,
          rvMarch, tbMarchandise, tvNoRecordFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

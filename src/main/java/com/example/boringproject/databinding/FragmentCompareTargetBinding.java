/*
 * Binds the fragment_compare_target layout, a ConstraintLayout root with a ProgressBar, a
 * RecyclerView and the tv_no_record_found text. inflate produces the tree and passes it to bind,
 * which resolves the three ids one after another. bind returns them with the root only if all
 * three exist; the first absent one ends the method with an exception naming it.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class FragmentCompareTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbTargets;

  @NonNull
  public final RecyclerView rvTargets;

  @NonNull
  public final TextView tvNoRecordFound;

  /**
   * Called only by bind, so each argument has already been found non-null.
   */
  private FragmentCompareTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbTargets, @NonNull RecyclerView rvTargets,
      @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.pbTargets = pbTargets;
    this.rvTargets = rvTargets;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompareTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so this call returns the root view; a parent, when given,
    // still sets its layout parameters.
    View root = inflater.inflate(R.layout.fragment_compare_target, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompareTargetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Checked in field order: if rv_targets is missing the exception names rv_targets, even when
    // tv_no_record_found is missing too.
    missingId: {
      id = R.id.pb_targets;
      ProgressBar pbTargets = ViewBindings.findChildViewById(rootView, id);
      if (pbTargets == null) {
        break missingId;
      }

      id = R.id.rv_targets;
      RecyclerView rvTargets = ViewBindings.findChildViewById(rootView, id);
      if (rvTargets == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      return new FragmentCompareTargetBinding((ConstraintLayout) rootView, pbTargets, rvTargets,
          tvNoRecordFound);
    }
    // Renders the failing id as a name such as <package>:id/pb_targets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

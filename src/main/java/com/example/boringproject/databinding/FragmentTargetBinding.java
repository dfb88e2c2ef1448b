/*
 * Binds the fragment_target layout to typed fields for its progress bar, target list and
 * empty-state text. Creation always goes through bind, either directly with an existing root or
 * via the inflate overloads, which inflate the layout first. bind checks each child in a fixed
 * order and throws on the first one missing, so a returned instance is always complete.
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

/**
 * Wraps a ConstraintLayout root; getRoot hands that same view back for adding to a screen.
 */
public final class FragmentTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbTargets;

  @NonNull
  public final RecyclerView rvAllTargets;

  @NonNull
  public final TextView tvNoRecordFound;

  private FragmentTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbTargets, @NonNull RecyclerView rvAllTargets,
      @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.pbTargets = pbTargets;
    this.rvAllTargets = rvAllTargets;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root that bind casts and
    // searches.
    View root = inflater.inflate(R.layout.fragment_target, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pb_targets;
      ProgressBar pbTargets = ViewBindings.findChildViewById(rootView, id);
      if (pbTargets == null) {
        break missingId;
      }

      id = R.id.rv_all_targets;
      RecyclerView rvAllTargets = ViewBindings.findChildViewById(rootView, id);
      if (rvAllTargets == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout at the top of the layout; another type throws
      // ClassCastException.
      return new FragmentTargetBinding((ConstraintLayout) rootView, pbTargets, rvAllTargets,
          tvNoRecordFound);
    }
    // Because id is reassigned before each lookup, it identifies exactly the lookup that broke out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

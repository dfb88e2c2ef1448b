/*
 * Binds the fragment_self_tour layout to typed fields for its progress bar, tour list and
 * empty-state text. The inflate overloads inflate the layout and hand its root to bind. bind
 * resolves the three children in turn and either builds the holder or throws naming the first
 * absent child.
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
 * Holds direct references to the views, so repeated access costs no further searches of the view
 * tree.
 */
public final class FragmentSelfTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbTours;

  @NonNull
  public final RecyclerView rvTours;

  @NonNull
  public final TextView tvNoRecordFound;

  private FragmentSelfTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbTours, @NonNull RecyclerView rvTours,
      @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.pbTours = pbTours;
    this.rvTours = rvTours;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; actual attaching waits for the flag check that
    // follows.
    View root = inflater.inflate(R.layout.fragment_self_tour, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfTourBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pb_tours;
      ProgressBar pbTours = ViewBindings.findChildViewById(rootView, id);
      if (pbTours == null) {
        break missingId;
      }

      id = R.id.rv_tours;
      RecyclerView rvTours = ViewBindings.findChildViewById(rootView, id);
      if (rvTours == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // Reaching this return means every lookup succeeded; the root cast fails if the layout root
      // is not a ConstraintLayout.
      return new FragmentSelfTourBinding((ConstraintLayout) rootView, pbTours, rvTours,
          tvNoRecordFound);
    }
    // Only reached through a break, when id holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

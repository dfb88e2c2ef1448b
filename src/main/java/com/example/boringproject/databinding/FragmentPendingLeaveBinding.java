/*
 * Binds the fragment_pending_leave layout to typed fields for its progress bar, list and
 * empty-state text, so callers skip repeated view lookups. A caller either inflates the layout
 * through one of the two inflate overloads or passes an existing root to bind. Both inflate paths
 * end in bind, which finds all three children and is the only place an instance is built.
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
 * Immutable holder: each field is set once in the private constructor, and bind refuses to build
 * it unless every child was found.
 */
public final class FragmentPendingLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbPending;

  @NonNull
  public final RecyclerView rvPending;

  @NonNull
  public final TextView tvNoRecordFound;

  private FragmentPendingLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbPending, @NonNull RecyclerView rvPending,
      @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.pbPending = pbPending;
    this.rvPending = rvPending;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching so it happens only when asked for below.
    View root = inflater.inflate(R.layout.fragment_pending_leave, parent, false);
    // A true flag with a null parent fails on addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingLeaveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pb_pending;
      ProgressBar pbPending = ViewBindings.findChildViewById(rootView, id);
      if (pbPending == null) {
        break missingId;
      }

      id = R.id.rv_pending;
      RecyclerView rvPending = ViewBindings.findChildViewById(rootView, id);
      if (rvPending == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPendingLeaveBinding((ConstraintLayout) rootView, pbPending, rvPending,
          tvNoRecordFound);
    }
    // id still holds the last id tried, so the message names the absent child, a resource name
    // ending in id/rv_pending when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

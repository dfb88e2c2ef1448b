/*
 * Binds the fragment_rejected_leave layout to typed fields for its progress bar, list and
 * empty-state text. Callers get an instance from either inflate overload, which inflates and then
 * delegates, or from bind on a view they already hold. bind is the single construction point and
 * checks that every child exists before building the object.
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
 * Each public field is final and non-null once bind returns, so callers can use them without null
 * checks.
 */
public final class FragmentRejectedLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbRejected;

  @NonNull
  public final RecyclerView rvRejected;

  @NonNull
  public final TextView tvNoRecordFound;

  private FragmentRejectedLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbRejected, @NonNull RecyclerView rvRejected,
      @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.pbRejected = pbRejected;
    this.rvRejected = rvRejected;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRejectedLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRejectedLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.fragment_rejected_leave, parent, false);
    // Attaching only when asked lets callers that add the view themselves avoid adding it twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRejectedLeaveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pb_rejected;
      ProgressBar pbRejected = ViewBindings.findChildViewById(rootView, id);
      if (pbRejected == null) {
        break missingId;
      }

      id = R.id.rv_rejected;
      RecyclerView rvRejected = ViewBindings.findChildViewById(rootView, id);
      if (rvRejected == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // Lookups run in field order, so if both pb_rejected and rv_rejected are absent, the
      // exception names pb_rejected.
      return new FragmentRejectedLeaveBinding((ConstraintLayout) rootView, pbRejected, rvRejected,
          tvNoRecordFound);
    }
    // getResourceName turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

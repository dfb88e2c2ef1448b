/*
 * Exposes the activity_view_attendance layout's progress bar, list, toolbar and "no record" text
 * view through one binding with a ConstraintLayout root. inflate creates the tree and passes the
 * root to bind. bind finds the four children by id in declaration order and builds the binding
 * only when all four exist. Otherwise it stops at the first one missing and throws a
 * NullPointerException that names it.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityViewAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbAttendance;

  @NonNull
  public final RecyclerView rvAttendance;

  @NonNull
  public final Toolbar tbAttendance;

  @NonNull
  public final TextView tvNoRecordFound;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * is left null.
   */
  private ActivityViewAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbAttendance, @NonNull RecyclerView rvAttendance,
      @NonNull Toolbar tbAttendance, @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.pbAttendance = pbAttendance;
    this.rvAttendance = rvAttendance;
    this.tbAttendance = tbAttendance;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root, because then it would return the parent instead
    // of the root that bind expects. The parent, when present, still sets the layout params.
    View root = inflater.inflate(R.layout.activity_view_attendance, parent, false);
    // parent is dereferenced here without a check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAttendanceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    // Lookups run as pb_attendance, rv_attendance, tb_attendance, tv_no_record_found. If both
    // rv_attendance and tv_no_record_found are missing, the message names rv_attendance.
    missingId: {
      id = R.id.pb_attendance;
      ProgressBar pbAttendance = ViewBindings.findChildViewById(rootView, id);
      if (pbAttendance == null) {
        break missingId;
      }

      id = R.id.rv_attendance;
      RecyclerView rvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendance == null) {
        break missingId;
      }

      id = R.id.tb_attendance;
      Toolbar tbAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tbAttendance == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all four
      // children have been found.
      return new ActivityViewAttendanceBinding((ConstraintLayout) rootView, pbAttendance,
          rvAttendance, tbAttendance, tvNoRecordFound);
    }
    // The id still set at this point is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_leave card layout: two Buttons, a LinearLayout named linear_btn and five
 * TextViews. Either inflate overload inflates the layout and passes its root to bind. bind checks
 * each required child in a fixed order and stops at the first one that is absent. An instance
 * exists only when all eight views were found, which is why every field can be non-null and final.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ItemLeaveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  /**
   * Bound as a plain LinearLayout, so callers can change its visibility or children directly.
   */
  @NonNull
  public final LinearLayout linearBtn;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvLeaveDays;

  @NonNull
  public final TextView tvLeaveName;

  @NonNull
  public final TextView tvLeaveReason;

  @NonNull
  public final TextView tvToDate;

  private ItemLeaveBinding(@NonNull CardView rootView, @NonNull Button btnApprove,
      @NonNull Button btnReject, @NonNull LinearLayout linearBtn, @NonNull TextView tvFromDate,
      @NonNull TextView tvLeaveDays, @NonNull TextView tvLeaveName, @NonNull TextView tvLeaveReason,
      @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.linearBtn = linearBtn;
    this.tvFromDate = tvFromDate;
    this.tvLeaveDays = tvLeaveDays;
    this.tvLeaveName = tvLeaveName;
    this.tvLeaveReason = tvLeaveReason;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the call returns the inflated CardView. With a
    // non-null parent, that parent still produces the layout params. Attaching, if asked for, is
    // done by addView below, so there is no double attach.
    View root = inflater.inflate(R.layout.item_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup. Because id is reassigned before
    // each search, breaking out leaves id equal to the view that was missing. For example, a
    // layout without tv_leave_days breaks at that step, and the error names tv_leave_days.
    missingId: {
      id = R.id.btn_approve;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.linear_btn;
      LinearLayout linearBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearBtn == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_leave_days;
      TextView tvLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveDays == null) {
        break missingId;
      }

      id = R.id.tv_leave_name;
      TextView tvLeaveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveName == null) {
        break missingId;
      }

      id = R.id.tv_leave_reason;
      TextView tvLeaveReason = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveReason == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast assumes the layout's root is a
      // CardView.
      return new ItemLeaveBinding((CardView) rootView, btnApprove, btnReject, linearBtn, tvFromDate,
          tvLeaveDays, tvLeaveName, tvLeaveReason, tvToDate);
    }
    // getResourceName maps the stored id back to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_monthly_attendance card, which holds five TextViews with the txv_ prefix. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up each child in a
 * fixed order and stops at the first one it cannot find. Every field is final and non-null once
 * construction succeeds, so callers can set text on any of them without null checks.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ItemMonthlyAttendanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txvAbsentDays;

  @NonNull
  public final TextView txvLeaves;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final TextView txvPresentDays;

  @NonNull
  public final TextView txvTotalDays;

  private ItemMonthlyAttendanceBinding(@NonNull CardView rootView,
      @NonNull TextView txvAbsentDays, @NonNull TextView txvLeaves, @NonNull TextView txvName,
      @NonNull TextView txvPresentDays, @NonNull TextView txvTotalDays) {
    this.rootView = rootView;
    this.txvAbsentDays = txvAbsentDays;
    this.txvLeaves = txvLeaves;
    this.txvName = txvName;
    this.txvPresentDays = txvPresentDays;
    this.txvTotalDays = txvTotalDays;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthlyAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the card starts without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on every call, so the CardView root is returned and not the
    // parent. Attaching is left to the addView call below, and only a non-null parent contributes
    // layout params.
    View root = inflater.inflate(R.layout.item_monthly_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several are absent. If both
    // txv_leaves and txv_total_days are missing, the break happens at txv_leaves, and that is the
    // one named.
    missingId: {
      id = R.id.txv_absent_days;
      TextView txvAbsentDays = ViewBindings.findChildViewById(rootView, id);
      if (txvAbsentDays == null) {
        break missingId;
      }

      id = R.id.txv_leaves;
      TextView txvLeaves = ViewBindings.findChildViewById(rootView, id);
      if (txvLeaves == null) {
        break missingId;
      }

      id = R.id.txv_name;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      id = R.id.txv_present_days;
      TextView txvPresentDays = ViewBindings.findChildViewById(rootView, id);
      if (txvPresentDays == null) {
        break missingId;
      }

      id = R.id.txv_total_days;
      TextView txvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalDays == null) {
        break missingId;
      }

      // Runs only after all five lookups return non-null views; the cast needs a CardView root.
      return new ItemMonthlyAttendanceBinding((CardView) rootView, txvAbsentDays, txvLeaves,
          txvName, txvPresentDays, txvTotalDays);
    }
    // id still holds the ID from the failed step, and it is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_view_payment layout to typed fields. inflate loads the layout
 * and hands the root to bind. bind checks five required children in order and builds the object
 * only when all of them are found. It throws on the first child that is missing, so a returned
 * binding never holds a null view.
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

public final class ActivityViewPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; bind takes it by casting the root rather than by looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar pbPayment;

  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final Toolbar tbPayment;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final View view;

  private ActivityViewPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ProgressBar pbPayment,
      @NonNull RecyclerView rvPayment, @NonNull Toolbar tbPayment,
      @NonNull TextView tvNoRecordFound, @NonNull View view) {
    this.rootView = rootView;
    this.main = main;
    this.pbPayment = pbPayment;
    this.rvPayment = rvPayment;
    this.tbPayment = tbPayment;
    this.tvNoRecordFound = tvNoRecordFound;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; attaching happens below
    // only when asked.
    View root = inflater.inflate(R.layout.activity_view_payment, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The root cast comes first, so a root that is not a ConstraintLayout throws
    // ClassCastException before any lookup. Each later step sets id before searching, leaving it
    // on the first missing view when the block breaks.
    missingId: {
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pb_payment;
      ProgressBar pbPayment = ViewBindings.findChildViewById(rootView, id);
      if (pbPayment == null) {
        break missingId;
      }

      id = R.id.rv_payment;
      RecyclerView rvPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.tb_payment;
      Toolbar tbPayment = ViewBindings.findChildViewById(rootView, id);
      if (tbPayment == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityViewPaymentBinding((ConstraintLayout) rootView, main, pbPayment, rvPayment,
          tbPayment, tvNoRecordFound, view);
    }
    // Builds the message from the full resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

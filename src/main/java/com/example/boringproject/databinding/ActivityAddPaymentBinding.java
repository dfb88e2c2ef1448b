/*
 * Maps the activity_add_payment layout to nine typed fields plus the root. bind looks up eight
 * children by id and reuses the root itself as the field main, so main and getRoot return the same
 * LinearLayout. Any absent child makes bind throw a NullPointerException naming it, and a returned
 * binding has every field set.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityAddPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitPayment;

  @NonNull
  public final EditText edtAmt;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * Same object as rootView; exposed under its own name alongside getRoot.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar pbAddPayment;

  @NonNull
  public final Spinner spnType;

  @NonNull
  public final Toolbar tbAddPayment;

  private ActivityAddPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmitPayment, @NonNull EditText edtAmt,
      @NonNull EditText edtDate, @NonNull EditText edtNote, @NonNull ImageView imgPhoto,
      @NonNull LinearLayout main, @NonNull ProgressBar pbAddPayment, @NonNull Spinner spnType,
      @NonNull Toolbar tbAddPayment) {
    this.rootView = rootView;
    this.btnSubmitPayment = btnSubmitPayment;
    this.edtAmt = edtAmt;
    this.edtDate = edtDate;
    this.edtNote = edtNote;
    this.imgPhoto = imgPhoto;
    this.main = main;
    this.pbAddPayment = pbAddPayment;
    this.spnType = spnType;
    this.tbAddPayment = tbAddPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the optional parent only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_add_payment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out skips the return and reaches the throw below; the return is the only other way
    // out.
    missingId: {
      id = R.id.btn_submit_payment;
      AppCompatButton btnSubmitPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPayment == null) {
        break missingId;
      }

      id = R.id.edt_amt;
      EditText edtAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAmt == null) {
        break missingId;
      }

      id = R.id.edt_date;
      EditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edt_note;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // The root is main itself, and a search over the root's children would not find the root's
      // own id, so it is taken by cast. No id is assigned here, so main can never be the view
      // reported missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pb_add_payment;
      // A ClassCastException from the cast above, for a non-LinearLayout root, happens before this
      // lookup runs.
      ProgressBar pbAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (pbAddPayment == null) {
        break missingId;
      }

      id = R.id.spn_type;
      Spinner spnType = ViewBindings.findChildViewById(rootView, id);
      if (spnType == null) {
        break missingId;
      }

      id = R.id.tb_add_payment;
      Toolbar tbAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (tbAddPayment == null) {
        break missingId;
      }

      return new ActivityAddPaymentBinding((LinearLayout) rootView, btnSubmitPayment, edtAmt,
          edtDate, edtNote, imgPhoto, main, pbAddPayment, spnType, tbAddPayment);
    }
    // Example: if imgPhoto is absent, id is R.id.imgPhoto when the block is left, so the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

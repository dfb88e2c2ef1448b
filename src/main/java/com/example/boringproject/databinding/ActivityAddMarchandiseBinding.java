/*
 * Binds the activity_add_marchandise layout, whose root is a LinearLayout, to eight typed fields.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind
 * fetches each child by id, two of them as AutoCompleteTextView, and builds the instance only
 * after every lookup succeeds. The first lookup that returns null stops bind with a
 * NullPointerException carrying that view's resource name.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

/**
 * All fields are final and only the private constructor assigns them, so a returned binding never
 * holds a null view.
 */
public final class ActivityAddMarchandiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actMarchName;

  @NonNull
  public final AutoCompleteTextView actShopName;

  @NonNull
  public final AppCompatButton btnSubmitVisit;

  @NonNull
  public final EditText edtQuantity;

  @NonNull
  public final ImageView ivMar;

  @NonNull
  public final ProgressBar pbAddMerch;

  @NonNull
  public final Toolbar tbMarchandise;

  @NonNull
  public final EditText tvDate;

  private ActivityAddMarchandiseBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actMarchName, @NonNull AutoCompleteTextView actShopName,
      @NonNull AppCompatButton btnSubmitVisit, @NonNull EditText edtQuantity,
      @NonNull ImageView ivMar, @NonNull ProgressBar pbAddMerch, @NonNull Toolbar tbMarchandise,
      @NonNull EditText tvDate) {
    this.rootView = rootView;
    this.actMarchName = actMarchName;
    this.actShopName = actShopName;
    this.btnSubmitVisit = btnSubmitVisit;
    this.edtQuantity = edtQuantity;
    this.ivMar = ivMar;
    this.pbAddMerch = pbAddMerch;
    this.tbMarchandise = tbMarchandise;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityAddMarchandiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps no container-derived layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMarchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which only takes layout parameters from
    // parent; the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_add_marchandise, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMarchandiseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, so when several views are absent the error names the first of
    // them, act_march_name before act_shop_name and so on.
    missingId: {
      id = R.id.act_march_name;
      AutoCompleteTextView actMarchName = ViewBindings.findChildViewById(rootView, id);
      if (actMarchName == null) {
        break missingId;
      }

      id = R.id.act_shop_name;
      AutoCompleteTextView actShopName = ViewBindings.findChildViewById(rootView, id);
      if (actShopName == null) {
        break missingId;
      }

      id = R.id.btn_submit_visit;
      AppCompatButton btnSubmitVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitVisit == null) {
        break missingId;
      }

      id = R.id.edt_quantity;
      EditText edtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantity == null) {
        break missingId;
      }

      id = R.id.iv_mar;
      ImageView ivMar = ViewBindings.findChildViewById(rootView, id);
      if (ivMar == null) {
        break missingId;
      }

      id = R.id.pb_add_merch;
      ProgressBar pbAddMerch = ViewBindings.findChildViewById(rootView, id);
      if (pbAddMerch == null) {
        break missingId;
      }

      id = R.id.tb_marchandise;
      Toolbar tbMarchandise = ViewBindings.findChildViewById(rootView, id);
      if (tbMarchandise == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // tvDate is fetched as an EditText; a view with id tv_date of an unrelated class would fail
      // the cast at this assignment.
      EditText tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ActivityAddMarchandiseBinding((LinearLayout) rootView, actMarchName, actShopName,
          btnSubmitVisit, edtQuantity, ivMar, pbAddMerch, tbMarchandise, tvDate);
    }
    // Example: if only tv_date is absent, the first seven lookups succeed, id ends as
    // R.id.tv_date, and the message reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the add-problem screen's layout in an object that holds its views. inflate turns
 * activity_add_prob into a view tree and passes the root to bind. bind finds twelve child views by
 * id and stores them, with the root, in final fields. Both inflate overloads end in bind, so every
 * instance has passed the same checks. Callers read the public fields directly, and bind throws
 * before construction if any view is absent.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAddProbBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and is set once from a lookup in bind that already passed its
   * null check, so readers never need to test these fields for null.
   */
  @NonNull
  public final AppCompatButton btnAddProb;

  @NonNull
  public final AppCompatButton btnChooseLocation;

  @NonNull
  public final CardView cardShop;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etOwnerName;

  @NonNull
  public final TextInputEditText etShopName;

  @NonNull
  public final ProgressBar pbAddProb;

  @NonNull
  public final TextView probDetails;

  @NonNull
  public final Spinner spnType;

  @NonNull
  public final Toolbar tbProb;

  @NonNull
  public final TextView txtAddress;

  /**
   * Private, so bind is the only way to build an instance; arguments are stored as given, in the
   * same order bind passes them.
   */
  private ActivityAddProbBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAddProb, @NonNull AppCompatButton btnChooseLocation,
      @NonNull CardView cardShop, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etOwnerName,
      @NonNull TextInputEditText etShopName, @NonNull ProgressBar pbAddProb,
      @NonNull TextView probDetails, @NonNull Spinner spnType, @NonNull Toolbar tbProb,
      @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.btnAddProb = btnAddProb;
    this.btnChooseLocation = btnChooseLocation;
    this.cardShop = cardShop;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etOwnerName = etOwnerName;
    this.etShopName = etShopName;
    this.pbAddProb = pbAddProb;
    this.probDetails = probDetails;
    this.spnType = spnType;
    this.tbProb = tbProb;
    this.txtAddress = txtAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a parent and the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityAddProbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params during inflation. Attaching happens afterwards
   * through addView, so attachToParent true needs a non-null parent or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddProbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout's own root rather than the
    // parent, which is what bind casts to NestedScrollView.
    View root = inflater.inflate(R.layout.activity_add_prob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve views one at a time in a fixed order. The first null result stops the
   * scan, so only the first absent id is reported even when several views are absent.
   */
  @NonNull
  public static ActivityAddProbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: btn_add_prob is found but btn_choose_location is not. At the break, id still
      // holds R.id.btn_choose_location, and the message ends with that resource's name in
      // package:id/btn_choose_location form.
      id = R.id.btn_add_prob;
      AppCompatButton btnAddProb = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProb == null) {
        break missingId;
      }

      id = R.id.btn_choose_location;
      AppCompatButton btnChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLocation == null) {
        break missingId;
      }

      id = R.id.card_shop;
      CardView cardShop = ViewBindings.findChildViewById(rootView, id);
      if (cardShop == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_owner_name;
      TextInputEditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.et_shop_name;
      TextInputEditText etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.pb_add_prob;
      ProgressBar pbAddProb = ViewBindings.findChildViewById(rootView, id);
      if (pbAddProb == null) {
        break missingId;
      }

      id = R.id.prob_details;
      TextView probDetails = ViewBindings.findChildViewById(rootView, id);
      if (probDetails == null) {
        break missingId;
      }

      id = R.id.spn_type;
      Spinner spnType = ViewBindings.findChildViewById(rootView, id);
      if (spnType == null) {
        break missingId;
      }

      id = R.id.tb_prob;
      Toolbar tbProb = ViewBindings.findChildViewById(rootView, id);
      if (tbProb == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a NestedScrollView
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityAddProbBinding((NestedScrollView) rootView, btnAddProb, btnChooseLocation,
          cardShop, etEmail, etMobile, etOwnerName, etShopName, pbAddProb, probDetails, spnType,
          tbProb, txtAddress);
    }
    // Turns the numeric id into its resource name so the message names the view, then reports it
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

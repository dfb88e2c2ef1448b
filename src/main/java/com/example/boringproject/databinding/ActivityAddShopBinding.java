/*
 * Wraps the add-shop screen's layout, a NestedScrollView holding twenty views: buttons, a card,
 * EditText inputs, an image, a progress bar, a text view, four spinners and a toolbar. inflate
 * turns activity_add_shop into a view tree and always hands the root to bind. bind resolves each
 * view by id in a fixed order and constructs the holder only when all twenty are found. Otherwise
 * it stops at the first absent view and throws, so a half-filled instance never exists.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivityAddShopBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a NestedScrollView, so callers can scroll or attach it
   * without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public view field here, final and non-null once constructed, because bind passes
   * only views whose lookup succeeded.
   */
  @NonNull
  public final AppCompatButton btnAddCustomer;

  @NonNull
  public final AppCompatButton btnChooseLocation;

  @NonNull
  public final CardView cardShop;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFoodNumber;

  @NonNull
  public final EditText edtGstNumber;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtOwner;

  @NonNull
  public final EditText edtPin;

  @NonNull
  public final EditText edtShop;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final ProgressBar pbAddShopp;

  @NonNull
  public final TextView shopDetails;

  @NonNull
  public final Spinner spnArea;

  @NonNull
  public final Spinner spnBit;

  @NonNull
  public final Spinner spnRoute;

  @NonNull
  public final Spinner spnState;

  /**
   * This is the androidx.appcompat Toolbar type, unlike the platform Toolbar in the add-record
   * binding, so the view under tb_add_shop must be that class or a subclass.
   */
  @NonNull
  public final Toolbar tbAddShop;

  /**
   * Private, so instances come only from bind. Many parameters share the EditText or Spinner type,
   * so a swapped argument in bind's call would still compile while wiring fields to the wrong
   * views; keep both orders in step.
   */
  private ActivityAddShopBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAddCustomer, @NonNull AppCompatButton btnChooseLocation,
      @NonNull CardView cardShop, @NonNull EditText edtAddress, @NonNull EditText edtCity,
      @NonNull EditText edtEmail, @NonNull EditText edtFoodNumber, @NonNull EditText edtGstNumber,
      @NonNull EditText edtMobile, @NonNull EditText edtOwner, @NonNull EditText edtPin,
      @NonNull EditText edtShop, @NonNull ImageView ivShopImage, @NonNull ProgressBar pbAddShopp,
      @NonNull TextView shopDetails, @NonNull Spinner spnArea, @NonNull Spinner spnBit,
      @NonNull Spinner spnRoute, @NonNull Spinner spnState, @NonNull Toolbar tbAddShop) {
    this.rootView = rootView;
    this.btnAddCustomer = btnAddCustomer;
    this.btnChooseLocation = btnChooseLocation;
    this.cardShop = cardShop;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtEmail = edtEmail;
    this.edtFoodNumber = edtFoodNumber;
    this.edtGstNumber = edtGstNumber;
    this.edtMobile = edtMobile;
    this.edtOwner = edtOwner;
    this.edtPin = edtPin;
    this.edtShop = edtShop;
    this.ivShopImage = ivShopImage;
    this.pbAddShopp = pbAddShopp;
    this.shopDetails = shopDetails;
    this.spnArea = spnArea;
    this.spnBit = spnBit;
    this.spnRoute = spnRoute;
    this.spnState = spnState;
    this.tbAddShop = tbAddShop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityAddShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. attachToParent true then adds the
   * root with addView, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityAddShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout root itself, which bind then
    // casts to NestedScrollView.
    View root = inflater.inflate(R.layout.activity_add_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks twenty ids in order, from btn_add_customer to tb_add_shop. Each step records the id
   * before its lookup, so the break carries the id of whichever lookup returned null.
   */
  @NonNull
  public static ActivityAddShopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: all edt_ fields resolve but iv_shop_image does not. The scan has passed thirteen
      // ids, id equals R.id.iv_shop_image, and the thrown message names that resource.
      id = R.id.btn_add_customer;
      AppCompatButton btnAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomer == null) {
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

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_city;
      EditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_food_number;
      EditText edtFoodNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtFoodNumber == null) {
        break missingId;
      }

      id = R.id.edt_gst_number;
      EditText edtGstNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtGstNumber == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_owner;
      EditText edtOwner = ViewBindings.findChildViewById(rootView, id);
      if (edtOwner == null) {
        break missingId;
      }

      id = R.id.edt_pin;
      EditText edtPin = ViewBindings.findChildViewById(rootView, id);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.edt_shop;
      EditText edtShop = ViewBindings.findChildViewById(rootView, id);
      if (edtShop == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      ImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.pb_add_shopp;
      ProgressBar pbAddShopp = ViewBindings.findChildViewById(rootView, id);
      if (pbAddShopp == null) {
        break missingId;
      }

      id = R.id.shop_details;
      TextView shopDetails = ViewBindings.findChildViewById(rootView, id);
      if (shopDetails == null) {
        break missingId;
      }

      id = R.id.spn_area;
      Spinner spnArea = ViewBindings.findChildViewById(rootView, id);
      if (spnArea == null) {
        break missingId;
      }

      id = R.id.spn_bit;
      Spinner spnBit = ViewBindings.findChildViewById(rootView, id);
      if (spnBit == null) {
        break missingId;
      }

      id = R.id.spn_route;
      Spinner spnRoute = ViewBindings.findChildViewById(rootView, id);
      if (spnRoute == null) {
        break missingId;
      }

      id = R.id.spn_state;
      Spinner spnState = ViewBindings.findChildViewById(rootView, id);
      if (spnState == null) {
        break missingId;
      }

      id = R.id.tb_add_shop;
      Toolbar tbAddShop = ViewBindings.findChildViewById(rootView, id);
      if (tbAddShop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a NestedScrollView throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityAddShopBinding((NestedScrollView) rootView, btnAddCustomer,
          btnChooseLocation, cardShop, edtAddress, edtCity, edtEmail, edtFoodNumber, edtGstNumber,
          edtMobile, edtOwner, edtPin, edtShop, ivShopImage, pbAddShopp, shopDetails, spnArea,
          spnBit, spnRoute, spnState, tbAddShop);
    }
    // getResourceName turns the integer id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

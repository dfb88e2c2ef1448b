/*
 * Inflates the activity_edit_shop layout, or wraps a tree that was already inflated, and returns
 * one object that holds typed references to nineteen views under a NestedScrollView root: text
 * fields, spinners, two buttons, a card, an image, a progress bar and a toolbar. Both inflate
 * overloads end in bind. bind resolves every id before the private constructor runs, so an
 * instance exists only when every view was found. The references are final and set once, so
 * re-inflating the layout needs a new binding rather than the old one.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityEditShopBinding implements ViewBinding {
  /**
   * Top of the inflated tree. getRoot hands it out unchanged, and bind casts the incoming root to
   * this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnChooseLocation;

  @NonNull
  public final AppCompatButton btnUpdateCustomer;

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
  public final Spinner spnArea;

  @NonNull
  public final Spinner spnBit;

  @NonNull
  public final Spinner spnRoute;

  @NonNull
  public final Spinner spnState;

  @NonNull
  public final Toolbar tbEditShop;

  /**
   * Private, so bind is the only way to build an instance. Arguments come in the same order bind
   * looks them up, and each one has already been checked against null.
   */
  private ActivityEditShopBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnChooseLocation, @NonNull AppCompatButton btnUpdateCustomer,
      @NonNull CardView cardShop, @NonNull EditText edtAddress, @NonNull EditText edtCity,
      @NonNull EditText edtEmail, @NonNull EditText edtFoodNumber, @NonNull EditText edtGstNumber,
      @NonNull EditText edtMobile, @NonNull EditText edtOwner, @NonNull EditText edtPin,
      @NonNull EditText edtShop, @NonNull ImageView ivShopImage, @NonNull ProgressBar pbAddShopp,
      @NonNull Spinner spnArea, @NonNull Spinner spnBit, @NonNull Spinner spnRoute,
      @NonNull Spinner spnState, @NonNull Toolbar tbEditShop) {
    this.rootView = rootView;
    this.btnChooseLocation = btnChooseLocation;
    this.btnUpdateCustomer = btnUpdateCustomer;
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
    this.spnArea = spnArea;
    this.spnBit = spnBit;
    this.spnRoute = spnRoute;
    this.spnState = spnState;
    this.tbEditShop = tbEditShop;
  }

  /**
   * Returns the same root instance on every call. This is the view to place in a window or parent,
   * not any of the child fields.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The inflated root gets no parent LayoutParams, and nothing is
   * attached anywhere.
   */
  @NonNull
  public static ActivityEditShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so it returns the layout's own root
    // instead of the parent. The parent is still passed so the root's layout attributes are turned
    // into params that fit that parent.
    View root = inflater.inflate(R.layout.activity_edit_shop, parent, false);
    // If attachToParent is true and parent is null, this call throws a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree inflated elsewhere. rootView must be a NestedScrollView and must contain all
   * nineteen ids below it, or this method throws.
   */
  @NonNull
  public static ActivityEditShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it, and id still
    // holds the id that failed. When every lookup succeeds, the return at the end of the block
    // means the error path is never reached.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. For example, if both
      // btn_choose_location and edt_city are absent, only btn_choose_location is named in the
      // exception.
      id = R.id.btn_choose_location;
      AppCompatButton btnChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLocation == null) {
        break missingId;
      }

      id = R.id.btn_update_customer;
      AppCompatButton btnUpdateCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateCustomer == null) {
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

      id = R.id.tb_edit_shop;
      Toolbar tbEditShop = ViewBindings.findChildViewById(rootView, id);
      if (tbEditShop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is some other view type, even when
      // every child id was found.
      return new ActivityEditShopBinding((NestedScrollView) rootView, btnChooseLocation,
          btnUpdateCustomer, cardShop, edtAddress, edtCity, edtEmail, edtFoodNumber, edtGstNumber,
          edtMobile, edtOwner, edtPin, edtShop, ivShopImage, pbAddShopp, spnArea, spnBit, spnRoute,
          spnState, tbEditShop);
    }
    // getResourceName turns the numeric id that failed into its full package:type/name form, so
    // the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

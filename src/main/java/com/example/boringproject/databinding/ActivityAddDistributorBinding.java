/*
 * Gives typed access to the views of the add-distributor layout. Both inflate overloads end in
 * bind. bind looks up each child view by resource ID and passes them all to the private
 * constructor, which stores them in final fields. If any lookup fails, bind throws before an
 * instance exists. The order of the lookups in bind decides which missing ID is reported.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAddDistributorBinding implements ViewBinding {
  /**
   * This is the outermost view of the inflated layout, and getRoot returns it. bind casts it to
   * NestedScrollView, so the layout's top element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below holds a child view found by bind. bind throws before construction if
   * any lookup returns null, so none of these is null once an instance exists.
   */
  @NonNull
  public final AppCompatButton btnAddDistributor;

  @NonNull
  public final AppCompatButton btnChooseLocation;

  @NonNull
  public final CardView cardShop;

  @NonNull
  public final TextView distributorDetails;

  @NonNull
  public final TextInputEditText etAadhar;

  @NonNull
  public final TextInputEditText etDistributorName;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etGst;

  @NonNull
  public final TextInputEditText etLic1;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etOwnerName;

  @NonNull
  public final TextInputEditText etPan;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final ProgressBar pbAddDistributor;

  @NonNull
  public final Spinner spnState;

  @NonNull
  public final Toolbar tbDistributor;

  @NonNull
  public final TextView txtAddress;

  /**
   * The constructor is private, so bind is the only way to build an instance. It assigns the
   * references as given and does no checks of its own, relying on bind's null tests.
   */
  private ActivityAddDistributorBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAddDistributor, @NonNull AppCompatButton btnChooseLocation,
      @NonNull CardView cardShop, @NonNull TextView distributorDetails,
      @NonNull TextInputEditText etAadhar, @NonNull TextInputEditText etDistributorName,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etGst,
      @NonNull TextInputEditText etLic1, @NonNull TextInputEditText etMobile,
      @NonNull TextInputEditText etOwnerName, @NonNull TextInputEditText etPan,
      @NonNull ImageView ivShopImage, @NonNull ProgressBar pbAddDistributor,
      @NonNull Spinner spnState, @NonNull Toolbar tbDistributor, @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.btnAddDistributor = btnAddDistributor;
    this.btnChooseLocation = btnChooseLocation;
    this.cardShop = cardShop;
    this.distributorDetails = distributorDetails;
    this.etAadhar = etAadhar;
    this.etDistributorName = etDistributorName;
    this.etEmail = etEmail;
    this.etGst = etGst;
    this.etLic1 = etLic1;
    this.etMobile = etMobile;
    this.etOwnerName = etOwnerName;
    this.etPan = etPan;
    this.ivShopImage = ivShopImage;
    this.pbAddDistributor = pbAddDistributor;
    this.spnState = spnState;
    this.tbDistributor = tbDistributor;
    this.txtAddress = txtAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, so the root gets no parent layout parameters
    // and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent, when given, still supplies layout parameters. Attaching is done by
    // hand below, so that root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_add_distributor, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDistributorBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried. The
    // return inside the block runs only when all seventeen lookups succeed. When several views are
    // missing, the one earliest in this sequence is the one reported.
    missingId: {
      id = R.id.btn_add_distributor;
      AppCompatButton btnAddDistributor = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDistributor == null) {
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

      id = R.id.distributor_details;
      TextView distributorDetails = ViewBindings.findChildViewById(rootView, id);
      if (distributorDetails == null) {
        break missingId;
      }

      id = R.id.et_aadhar;
      TextInputEditText etAadhar = ViewBindings.findChildViewById(rootView, id);
      if (etAadhar == null) {
        break missingId;
      }

      id = R.id.et_distributor_name;
      TextInputEditText etDistributorName = ViewBindings.findChildViewById(rootView, id);
      if (etDistributorName == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_gst;
      TextInputEditText etGst = ViewBindings.findChildViewById(rootView, id);
      if (etGst == null) {
        break missingId;
      }

      id = R.id.et_lic1;
      TextInputEditText etLic1 = ViewBindings.findChildViewById(rootView, id);
      if (etLic1 == null) {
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

      id = R.id.et_pan;
      TextInputEditText etPan = ViewBindings.findChildViewById(rootView, id);
      if (etPan == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      ImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.pb_add_distributor;
      ProgressBar pbAddDistributor = ViewBindings.findChildViewById(rootView, id);
      if (pbAddDistributor == null) {
        break missingId;
      }

      id = R.id.spn_state;
      Spinner spnState = ViewBindings.findChildViewById(rootView, id);
      if (spnState == null) {
        break missingId;
      }

      id = R.id.tb_distributor;
      Toolbar tbDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tbDistributor == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when every
      // child was found.
      return new ActivityAddDistributorBinding((NestedScrollView) rootView, btnAddDistributor,
          btnChooseLocation, cardShop, distributorDetails, etAadhar, etDistributorName, etEmail,
          etGst, etLic1, etMobile, etOwnerName, etPan, ivShopImage, pbAddDistributor, spnState,
          tbDistributor, txtAddress);
    }
    // This is reached only through a break. For example, if btn_add_distributor and
    // btn_choose_location were found but card_shop was not, id equals R.id.card_shop.
    // getResourceName then returns its full name in package:id/card_shop form, and that name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

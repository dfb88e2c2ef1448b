package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds every view with an id in activity_aa, looked up once in bind, so callers reach them
 * through these fields. All nine views are required, and bind fails rather than leaving one null.
 */
@SuppressWarnings("unused")
public final class ActivityAaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnChooseLocation;

  @NonNull
  public final AppCompatButton btnOpenCamera;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText editMobileNumber;

  @NonNull
  public final TextInputEditText editOwnerName;

  @NonNull
  public final TextInputEditText editShopName;

  @NonNull
  public final TextInputLayout mobileNumberLayout;

  @NonNull
  public final TextInputLayout ownerNameLayout;

  @NonNull
  public final TextInputLayout shopNameLayout;

  private ActivityAaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnChooseLocation, @NonNull AppCompatButton btnOpenCamera,
      @NonNull AppCompatButton btnSubmit, @NonNull TextInputEditText editMobileNumber,
      @NonNull TextInputEditText editOwnerName, @NonNull TextInputEditText editShopName,
      @NonNull TextInputLayout mobileNumberLayout, @NonNull TextInputLayout ownerNameLayout,
      @NonNull TextInputLayout shopNameLayout) {
    this.rootView = rootView;
    this.btnChooseLocation = btnChooseLocation;
    this.btnOpenCamera = btnOpenCamera;
    this.btnSubmit = btnSubmit;
    this.editMobileNumber = editMobileNumber;
    this.editOwnerName = editOwnerName;
    this.editShopName = editShopName;
    this.mobileNumberLayout = mobileNumberLayout;
    this.ownerNameLayout = ownerNameLayout;
    this.shopNameLayout = shopNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root instead of parent. parent is still passed
    // so the root gets layout params matching it.
    View root = inflater.inflate(R.layout.activity_aa, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAaBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view that was not
    // found. Views are checked in field order, and only that first one is reported.
    missingId: {
      id = R.id.btn_choose_location;
      AppCompatButton btnChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLocation == null) {
        break missingId;
      }

      id = R.id.btn_open_camera;
      AppCompatButton btnOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_mobile_number;
      TextInputEditText editMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editMobileNumber == null) {
        break missingId;
      }

      id = R.id.edit_owner_name;
      TextInputEditText editOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (editOwnerName == null) {
        break missingId;
      }

      id = R.id.edit_shop_name;
      TextInputEditText editShopName = ViewBindings.findChildViewById(rootView, id);
      if (editShopName == null) {
        break missingId;
      }

      id = R.id.mobile_number_layout;
      TextInputLayout mobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.owner_name_layout;
      TextInputLayout ownerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameLayout == null) {
        break missingId;
      }

      id = R.id.shop_name_layout;
      TextInputLayout shopNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopNameLayout == null) {
        break missingId;
      }

      // rootView must be the LinearLayout at the root of this layout; any other view type fails
      // this cast with ClassCastException.
      return new ActivityAaBinding((LinearLayout) rootView, btnChooseLocation, btnOpenCamera,
          btnSubmit, editMobileNumber, editOwnerName, editShopName, mobileNumberLayout,
          ownerNameLayout, shopNameLayout);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

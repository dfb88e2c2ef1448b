/*
 * Holds typed references to the LinearLayout root of the activity_add_order layout and its eleven
 * child views: two AutoCompleteTextViews, two AppCompatButtons, two EditTexts, three Spinners, a
 * ProgressBar and a Toolbar. The inflate overloads create the tree and delegate to bind, which
 * resolves each child by id in a fixed sequence. Only when every lookup succeeds does bind call
 * the private constructor. Otherwise it throws a NullPointerException that names the first absent
 * id.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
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

/**
 * Built only through bind, so holding an instance means all twelve fields refer to non-null views.
 */
public final class ActivityAddOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actProducts;

  @NonNull
  public final AutoCompleteTextView actUsers;

  @NonNull
  public final AppCompatButton btnPlace;

  @NonNull
  public final AppCompatButton btnPlaceOrder;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final ProgressBar pbAddOrder;

  @NonNull
  public final Spinner spnArea;

  @NonNull
  public final Spinner spnOrderType;

  @NonNull
  public final Spinner spnRoute;

  @NonNull
  public final Toolbar tbAddOrder;

  @NonNull
  public final EditText tvSelectProduct;

  /**
   * Arguments follow the field order; the constructor only stores them and does no checking,
   * relying on bind to have rejected nulls.
   */
  private ActivityAddOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actProducts, @NonNull AutoCompleteTextView actUsers,
      @NonNull AppCompatButton btnPlace, @NonNull AppCompatButton btnPlaceOrder,
      @NonNull EditText edtQty, @NonNull ProgressBar pbAddOrder, @NonNull Spinner spnArea,
      @NonNull Spinner spnOrderType, @NonNull Spinner spnRoute, @NonNull Toolbar tbAddOrder,
      @NonNull EditText tvSelectProduct) {
    this.rootView = rootView;
    this.actProducts = actProducts;
    this.actUsers = actUsers;
    this.btnPlace = btnPlace;
    this.btnPlaceOrder = btnPlaceOrder;
    this.edtQty = edtQty;
    this.pbAddOrder = pbAddOrder;
    this.spnArea = spnArea;
    this.spnOrderType = spnOrderType;
    this.spnRoute = spnRoute;
    this.tbAddOrder = tbAddOrder;
    this.tvSelectProduct = tvSelectProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout parameters from
    // parent while leaving the attach decision to the code below.
    View root = inflater.inflate(R.layout.activity_add_order, parent, false);
    if (attachToParent) {
      // parent must not be null here, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Label target for every failed lookup; only the return inside this block produces a binding,
    // so falling out of it always leads to the throw.
    missingId: {
      id = R.id.act_products;
      AutoCompleteTextView actProducts = ViewBindings.findChildViewById(rootView, id);
      if (actProducts == null) {
        break missingId;
      }

      id = R.id.act_users;
      AutoCompleteTextView actUsers = ViewBindings.findChildViewById(rootView, id);
      if (actUsers == null) {
        break missingId;
      }

      // btn_place and btn_place_order are separate ids; each must exist, and a layout with only
      // one of them fails here or at the next lookup.
      id = R.id.btn_place;
      AppCompatButton btnPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnPlace == null) {
        break missingId;
      }

      id = R.id.btn_place_order;
      AppCompatButton btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.edt_qty;
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      id = R.id.pb_add_order;
      ProgressBar pbAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (pbAddOrder == null) {
        break missingId;
      }

      id = R.id.spn_area;
      // Each Spinner lookup also fails with ClassCastException if the id exists but on a view that
      // is not a Spinner.
      Spinner spnArea = ViewBindings.findChildViewById(rootView, id);
      if (spnArea == null) {
        break missingId;
      }

      id = R.id.spn_order_type;
      Spinner spnOrderType = ViewBindings.findChildViewById(rootView, id);
      if (spnOrderType == null) {
        break missingId;
      }

      id = R.id.spn_route;
      Spinner spnRoute = ViewBindings.findChildViewById(rootView, id);
      if (spnRoute == null) {
        break missingId;
      }

      id = R.id.tb_add_order;
      Toolbar tbAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (tbAddOrder == null) {
        break missingId;
      }

      id = R.id.tv_select_product;
      EditText tvSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProduct == null) {
        break missingId;
      }

      // The cast requires the root view passed to bind to be a LinearLayout.
      return new ActivityAddOrderBinding((LinearLayout) rootView, actProducts, actUsers, btnPlace,
          btnPlaceOrder, edtQty, pbAddOrder, spnArea, spnOrderType, spnRoute, tbAddOrder,
          tvSelectProduct);
    }
    // Example: a layout lacking spn_route but holding every earlier view leaves id at
    // R.id.spn_route, so getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

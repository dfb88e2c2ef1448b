package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

/**
 * Holds every view with an id in activity_add, with a NestedScrollView as root. All sixteen child
 * views are required: bind either fills every field or throws, so no field is ever null after
 * construction.
 */
@SuppressWarnings("unused")
public final class ActivityAddBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actProducts;

  @NonNull
  public final AppCompatButton btnShopSubmit;

  @NonNull
  public final CardView cardShop;

  @NonNull
  public final EditText edtCityName;

  @NonNull
  public final EditText edtFeeback;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtNxtVisit;

  @NonNull
  public final EditText edtOwner;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final EditText edtShop;

  @NonNull
  public final ProgressBar pbAddShopp;

  @NonNull
  public final Spinner spnArea;

  @NonNull
  public final Spinner spnOrderType;

  @NonNull
  public final Spinner spnRoute;

  @NonNull
  public final SwitchCompat switchVisitOrder;

  @NonNull
  public final Toolbar tbAddShop;

  private ActivityAddBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView actProducts, @NonNull AppCompatButton btnShopSubmit,
      @NonNull CardView cardShop, @NonNull EditText edtCityName, @NonNull EditText edtFeeback,
      @NonNull EditText edtMobile, @NonNull EditText edtNxtVisit, @NonNull EditText edtOwner,
      @NonNull EditText edtQty, @NonNull EditText edtShop, @NonNull ProgressBar pbAddShopp,
      @NonNull Spinner spnArea, @NonNull Spinner spnOrderType, @NonNull Spinner spnRoute,
      @NonNull SwitchCompat switchVisitOrder, @NonNull Toolbar tbAddShop) {
    this.rootView = rootView;
    this.actProducts = actProducts;
    this.btnShopSubmit = btnShopSubmit;
    this.cardShop = cardShop;
    this.edtCityName = edtCityName;
    this.edtFeeback = edtFeeback;
    this.edtMobile = edtMobile;
    this.edtNxtVisit = edtNxtVisit;
    this.edtOwner = edtOwner;
    this.edtQty = edtQty;
    this.edtShop = edtShop;
    this.pbAddShopp = pbAddShopp;
    this.spnArea = spnArea;
    this.spnOrderType = spnOrderType;
    this.spnRoute = spnRoute;
    this.switchVisitOrder = switchVisitOrder;
    this.tbAddShop = tbAddShop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than parent, which bind needs. Attaching is
    // done separately below, so the returned view is the same either way.
    View root = inflater.inflate(R.layout.activity_add, parent, false);
    // A true attachToParent requires a non-null parent, because it is dereferenced here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the throw below, with id still holding that
    // view's id. The order of these checks decides which id is reported when several views are
    // missing, since the first gap ends the search.
    missingId: {
      id = R.id.act_products;
      AutoCompleteTextView actProducts = ViewBindings.findChildViewById(rootView, id);
      if (actProducts == null) {
        break missingId;
      }

      id = R.id.btn_shop_submit;
      AppCompatButton btnShopSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnShopSubmit == null) {
        break missingId;
      }

      id = R.id.card_shop;
      CardView cardShop = ViewBindings.findChildViewById(rootView, id);
      if (cardShop == null) {
        break missingId;
      }

      id = R.id.edt_city_name;
      EditText edtCityName = ViewBindings.findChildViewById(rootView, id);
      if (edtCityName == null) {
        break missingId;
      }

      id = R.id.edt_feeback;
      EditText edtFeeback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeeback == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_nxt_visit;
      EditText edtNxtVisit = ViewBindings.findChildViewById(rootView, id);
      if (edtNxtVisit == null) {
        break missingId;
      }

      id = R.id.edt_owner;
      EditText edtOwner = ViewBindings.findChildViewById(rootView, id);
      if (edtOwner == null) {
        break missingId;
      }

      id = R.id.edt_qty;
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      id = R.id.edt_shop;
      EditText edtShop = ViewBindings.findChildViewById(rootView, id);
      if (edtShop == null) {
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

      id = R.id.switch_visit_order;
      SwitchCompat switchVisitOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchVisitOrder == null) {
        break missingId;
      }

      id = R.id.tb_add_shop;
      Toolbar tbAddShop = ViewBindings.findChildViewById(rootView, id);
      if (tbAddShop == null) {
        break missingId;
      }

      // The root itself is not looked up by id, only cast. Binding a view whose class is not
      // NestedScrollView throws ClassCastException, even if all child ids are present.
      return new ActivityAddBinding((NestedScrollView) rootView, actProducts, btnShopSubmit,
          cardShop, edtCityName, edtFeeback, edtMobile, edtNxtVisit, edtOwner, edtQty, edtShop,
          pbAddShopp, spnArea, spnOrderType, spnRoute, switchVisitOrder, tbAddShop);
    }
    // The message uses the resource name rather than the raw integer id, so the missing view can
    // be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

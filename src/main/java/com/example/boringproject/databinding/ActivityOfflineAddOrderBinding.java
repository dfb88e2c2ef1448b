/*
 * Wraps the offline add-order screen's view tree and gives typed references to ten required views:
 * two auto-complete fields, two buttons, a quantity input, a progress bar, three spinners and a
 * toolbar. inflate creates the tree from the layout and passes it to bind, which can also take a
 * root inflated elsewhere. bind checks each view in turn and builds the object only when all ten
 * are present, so no public field of an instance is null. Unlike the other screens here, the root
 * must be a LinearLayout.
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

public final class ActivityOfflineAddOrderBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actProducts;

  @NonNull
  public final AutoCompleteTextView actShops;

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

  /**
   * Private, so instances come only from bind; the argument order matches the lookup order there.
   */
  private ActivityOfflineAddOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actProducts, @NonNull AutoCompleteTextView actShops,
      @NonNull AppCompatButton btnPlace, @NonNull AppCompatButton btnPlaceOrder,
      @NonNull EditText edtQty, @NonNull ProgressBar pbAddOrder, @NonNull Spinner spnArea,
      @NonNull Spinner spnOrderType, @NonNull Spinner spnRoute, @NonNull Toolbar tbAddOrder) {
    this.rootView = rootView;
    this.actProducts = actProducts;
    this.actShops = actShops;
    this.btnPlace = btnPlace;
    this.btnPlaceOrder = btnPlaceOrder;
    this.edtQty = edtQty;
    this.pbAddOrder = pbAddOrder;
    this.spnArea = spnArea;
    this.spnOrderType = spnOrderType;
    this.spnRoute = spnRoute;
    this.tbAddOrder = tbAddOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attachment; the root's layout params are then not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineAddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but without attaching, then adds the root by hand; when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_offline_add_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineAddOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from act_products to tb_add_order; both btn_place and btn_place_order are
    // required, and when several views are absent the earliest one in this order is reported.
    missingId: {
      id = R.id.act_products;
      AutoCompleteTextView actProducts = ViewBindings.findChildViewById(rootView, id);
      if (actProducts == null) {
        break missingId;
      }

      id = R.id.act_shops;
      AutoCompleteTextView actShops = ViewBindings.findChildViewById(rootView, id);
      if (actShops == null) {
        break missingId;
      }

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

      // Reached only after all ten lookups succeed; the cast is to LinearLayout, so a root of any
      // other type throws ClassCastException.
      return new ActivityOfflineAddOrderBinding((LinearLayout) rootView, actProducts, actShops,
          btnPlace, btnPlaceOrder, edtQty, pbAddOrder, spnArea, spnOrderType, spnRoute, tbAddOrder);
    }
    // Example: if edt_qty is absent, the two auto-complete fields and both buttons are found, id
    // is left as R.id.edt_qty, and the message ends with its full resource name, of the form
    // package:id/edt_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the shop details layout onto nineteen public view fields: four AppCompatButtons, four
 * CardViews, three ImageViews, a ProgressBar, a RecyclerView, a Toolbar and five TextViews.
 * inflate creates the tree and passes its root to bind, which queries each id in a fixed order and
 * stops at the first one not found, throwing with that id's resource name. Only when all nineteen
 * are found does bind call the private constructor, so every field of a returned binding refers to
 * a view in the same tree.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityShopDetailsBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the tree; private so callers reach it only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddOrder;

  @NonNull
  public final AppCompatButton btnAddPayment;

  @NonNull
  public final AppCompatButton btnAddPlot;

  @NonNull
  public final AppCompatButton btnAddVisit;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView ivCallShop;

  @NonNull
  public final ImageView ivEditShop;

  @NonNull
  public final ImageView ivShowMap;

  @NonNull
  public final ProgressBar pbViewVisits;

  @NonNull
  public final RecyclerView rvVisits;

  @NonNull
  public final Toolbar tbShopDetails;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final TextView tvShopDetails;

  @NonNull
  public final TextView tvShopName;

  /**
   * Held as a TextView, as is viewVisits.
   */
  @NonNull
  public final TextView viewOrders;

  @NonNull
  public final TextView viewVisits;

  /**
   * Twenty positional parameters with runs of the same type, four AppCompatButtons then four
   * CardViews, so a reordered argument list in bind would compile yet attach the wrong views to
   * fields.
   */
  private ActivityShopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddOrder, @NonNull AppCompatButton btnAddPayment,
      @NonNull AppCompatButton btnAddPlot, @NonNull AppCompatButton btnAddVisit,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull CardView cardView4, @NonNull ImageView ivCallShop, @NonNull ImageView ivEditShop,
      @NonNull ImageView ivShowMap, @NonNull ProgressBar pbViewVisits,
      @NonNull RecyclerView rvVisits, @NonNull Toolbar tbShopDetails,
      @NonNull TextView tvNoRecordFound, @NonNull TextView tvShopDetails,
      @NonNull TextView tvShopName, @NonNull TextView viewOrders, @NonNull TextView viewVisits) {
    // Assignments mirror the parameter list one to one; fields are final, so this constructor is
    // the only place they are set.
    this.rootView = rootView;
    this.btnAddOrder = btnAddOrder;
    this.btnAddPayment = btnAddPayment;
    this.btnAddPlot = btnAddPlot;
    this.btnAddVisit = btnAddVisit;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.ivCallShop = ivCallShop;
    this.ivEditShop = ivEditShop;
    this.ivShowMap = ivShowMap;
    this.pbViewVisits = pbViewVisits;
    this.rvVisits = rvVisits;
    this.tbShopDetails = tbShopDetails;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvShopDetails = tvShopDetails;
    this.tvShopName = tvShopName;
    this.viewOrders = viewOrders;
    this.viewVisits = viewVisits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no parent: nothing is attached and no container layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; a non-null parent still supplies
    // layout params for root.
    View root = inflater.inflate(R.layout.activity_shop_details, parent, false);
    // True with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nineteen lookups follow, each storing its id first; the label lets any failed check jump
    // straight to the error path without nested ifs.
    missingId: {
      id = R.id.btn_add_order;
      AppCompatButton btnAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOrder == null) {
        break missingId;
      }

      id = R.id.btn_add_payment;
      AppCompatButton btnAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPayment == null) {
        break missingId;
      }

      id = R.id.btn_add_plot;
      AppCompatButton btnAddPlot = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlot == null) {
        break missingId;
      }

      id = R.id.btn_add_visit;
      AppCompatButton btnAddVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVisit == null) {
        break missingId;
      }

      // The four cards are checked in numeric order; if card_view2 and card_view4 are both absent,
      // the message names card_view2.
      id = R.id.card_view1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.card_view3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.card_view4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.iv_call_shop;
      ImageView ivCallShop = ViewBindings.findChildViewById(rootView, id);
      if (ivCallShop == null) {
        break missingId;
      }

      id = R.id.iv_edit_shop;
      ImageView ivEditShop = ViewBindings.findChildViewById(rootView, id);
      if (ivEditShop == null) {
        break missingId;
      }

      id = R.id.iv_show_map;
      ImageView ivShowMap = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMap == null) {
        break missingId;
      }

      // The progress bar and RecyclerView are checked back to back; a layout lacking both reports
      // pb_view_visits first.
      id = R.id.pb_view_visits;
      ProgressBar pbViewVisits = ViewBindings.findChildViewById(rootView, id);
      if (pbViewVisits == null) {
        break missingId;
      }

      id = R.id.rv_visits;
      RecyclerView rvVisits = ViewBindings.findChildViewById(rootView, id);
      if (rvVisits == null) {
        break missingId;
      }

      id = R.id.tb_shop_details;
      Toolbar tbShopDetails = ViewBindings.findChildViewById(rootView, id);
      if (tbShopDetails == null) {
        break missingId;
      }

      // This id name also appears in the shop list binding; the lookup is confined to this
      // rootView, so a view with the same id in another layout never satisfies it.
      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = R.id.tv_shop_details;
      TextView tvShopDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvShopDetails == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.view_orders;
      TextView viewOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewOrders == null) {
        break missingId;
      }

      id = R.id.view_visits;
      TextView viewVisits = ViewBindings.findChildViewById(rootView, id);
      if (viewVisits == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityShopDetailsBinding((ConstraintLayout) rootView, btnAddOrder,
          btnAddPayment, btnAddPlot, btnAddVisit, cardView1, cardView2, cardView3, cardView4,
          ivCallShop, ivEditShop, ivShowMap, pbViewVisits, rvVisits, tbShopDetails, tvNoRecordFound,
          tvShopDetails, tvShopName, viewOrders, viewVisits);
    }
    // id still holds the last value assigned before the break, so this names exactly the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absence as a NullPointerException whose text carries the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

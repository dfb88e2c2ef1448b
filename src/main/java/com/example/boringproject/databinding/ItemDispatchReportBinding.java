/*
 * Binds the item_dispatch_report layout to five TextViews for a dispatch row: dispatch date, order
 * date, order quantity, product name and shop name, under a CardView root. Callers inflate through
 * either overload or pass an existing root to bind. bind is the only constructor caller; it checks
 * each child in order and throws naming the first missing one.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

/**
 * Every TextView field is non-null once bind returns, so adapters can set text on them directly.
 */
public final class ItemDispatchReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDispatchDate;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderQuantity;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvShopName;

  private ItemDispatchReportBinding(@NonNull CardView rootView,
      @NonNull TextView tvDispatchDate, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderQuantity, @NonNull TextView tvProductName,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.tvDispatchDate = tvDispatchDate;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderQuantity = tvOrderQuantity;
    this.tvProductName = tvProductName;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDispatchReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDispatchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater size the row with matching layout params while leaving it
    // unattached.
    View root = inflater.inflate(R.layout.item_dispatch_report, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a true flag with null throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDispatchReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_dispatch_date;
      TextView tvDispatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchDate == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      // Quantity is held in a TextView, so any number shown must be turned into text by the
      // caller.
      id = R.id.tv_order_quantity;
      TextView tvOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQuantity == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast requires a CardView at the layout root; any other root throws ClassCastException.
      return new ItemDispatchReportBinding((CardView) rootView, tvDispatchDate, tvOrderDate,
          tvOrderQuantity, tvProductName, tvShopName);
    }
    // With tv_dispatch_date present but tv_order_date absent, the block breaks at the second
    // lookup and the message names tv_order_date, leaving the later three unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_cart layout to typed fields for a cart row: a delete control and text for
 * product, rate, quantity and weight, all TextViews under a CardView root. The inflate overloads
 * inflate the layout and hand its root to bind. bind checks the five children one after another
 * and either constructs the holder or throws naming the first absent one.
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
 * A returned instance always has all five TextViews present, because construction happens only
 * after every lookup succeeds.
 */
public final class ItemCartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The delete control is a TextView, so click handling is attached to this text view.
   */
  @NonNull
  public final TextView deleteCartItem;

  @NonNull
  public final TextView tvCartProdRate;

  @NonNull
  public final TextView tvCartProduct;

  @NonNull
  public final TextView tvCartQuantity;

  @NonNull
  public final TextView tvCartWeight;

  private ItemCartBinding(@NonNull CardView rootView, @NonNull TextView deleteCartItem,
      @NonNull TextView tvCartProdRate, @NonNull TextView tvCartProduct,
      @NonNull TextView tvCartQuantity, @NonNull TextView tvCartWeight) {
    this.rootView = rootView;
    this.deleteCartItem = deleteCartItem;
    this.tvCartProdRate = tvCartProdRate;
    this.tvCartProduct = tvCartProduct;
    this.tvCartQuantity = tvCartQuantity;
    this.tvCartWeight = tvCartWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root itself.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.delete_cart_item;
      TextView deleteCartItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteCartItem == null) {
        break missingId;
      }

      // The resource is named tv_cart_prodRate, with mixed case, and must match the layout id
      // exactly.
      id = R.id.tv_cart_prodRate;
      TextView tvCartProdRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProdRate == null) {
        break missingId;
      }

      id = R.id.tv_cart_product;
      TextView tvCartProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProduct == null) {
        break missingId;
      }

      id = R.id.tv_cart_quantity;
      TextView tvCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCartQuantity == null) {
        break missingId;
      }

      id = R.id.tv_cart_weight;
      TextView tvCartWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCartWeight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new ItemCartBinding((CardView) rootView, deleteCartItem, tvCartProdRate, tvCartProduct,
          tvCartQuantity, tvCartWeight);
    }
    // Order matters: if both tv_cart_product and tv_cart_weight are absent, the block breaks at
    // tv_cart_product first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives direct, typed access to the four TextViews of the item_marchandise card layout. An inflate
 * overload inflates the layout and passes the root to bind. bind searches for tv_added_by,
 * tv_march_name, tv_quantity and tv_shop_name in that order and builds the holder only if all four
 * are present. The private constructor only stores the references.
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

public final class ItemMarchandiseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAddedBy;

  @NonNull
  public final TextView tvMarchName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvShopName;

  private ItemMarchandiseBinding(@NonNull CardView rootView, @NonNull TextView tvAddedBy,
      @NonNull TextView tvMarchName, @NonNull TextView tvQuantity, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.tvAddedBy = tvAddedBy;
    this.tvMarchName = tvMarchName;
    this.tvQuantity = tvQuantity;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarchandiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the CardView root that bind needs; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_marchandise, parent, false);
    // attachToParent true with a parent adds the view here, after it has been inflated on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarchandiseBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching. The first null result breaks to the error
    // code with that ID still set; for example, a missing tv_quantity stops the search before
    // tv_shop_name is tried.
    missingId: {
      id = R.id.tv_added_by;
      TextView tvAddedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedBy == null) {
        break missingId;
      }

      id = R.id.tv_march_name;
      TextView tvMarchName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarchName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemMarchandiseBinding((CardView) rootView, tvAddedBy, tvMarchName, tvQuantity,
          tvShopName);
    }
    // Reports the missing view by resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

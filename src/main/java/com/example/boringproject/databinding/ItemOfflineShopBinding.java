/*
 * Holds the views of the item_offline_shop card: an AppCompatButton named btn_update_shop and five
 * TextViews with the off_ prefix. An inflate overload inflates the layout and calls bind on the
 * root. bind resolves every child by ID in a set order and throws on the first that is missing, so
 * a returned instance always has all six views.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ItemOfflineShopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Kept as AppCompatButton, so callers can attach a click listener without a cast.
   */
  @NonNull
  public final AppCompatButton btnUpdateShop;

  @NonNull
  public final TextView offArea;

  @NonNull
  public final TextView offContact;

  @NonNull
  public final TextView offOwner;

  @NonNull
  public final TextView offRoute;

  @NonNull
  public final TextView offShop;

  private ItemOfflineShopBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnUpdateShop, @NonNull TextView offArea,
      @NonNull TextView offContact, @NonNull TextView offOwner, @NonNull TextView offRoute,
      @NonNull TextView offShop) {
    this.rootView = rootView;
    this.btnUpdateShop = btnUpdateShop;
    this.offArea = offArea;
    this.offContact = offContact;
    this.offOwner = offOwner;
    this.offRoute = offRoute;
    this.offShop = offShop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CardView root itself comes back; a non-null parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.item_offline_shop, parent, false);
    // This is the only place where the new root joins the parent, and only when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineShopBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor. Since id is set just before each lookup,
    // it names the first absent view; for example, a layout lacking off_owner fails at that step,
    // even if off_route and off_shop are also missing.
    missingId: {
      id = R.id.btn_update_shop;
      AppCompatButton btnUpdateShop = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateShop == null) {
        break missingId;
      }

      id = R.id.off_area;
      TextView offArea = ViewBindings.findChildViewById(rootView, id);
      if (offArea == null) {
        break missingId;
      }

      id = R.id.off_contact;
      TextView offContact = ViewBindings.findChildViewById(rootView, id);
      if (offContact == null) {
        break missingId;
      }

      id = R.id.off_owner;
      TextView offOwner = ViewBindings.findChildViewById(rootView, id);
      if (offOwner == null) {
        break missingId;
      }

      id = R.id.off_route;
      TextView offRoute = ViewBindings.findChildViewById(rootView, id);
      if (offRoute == null) {
        break missingId;
      }

      id = R.id.off_shop;
      TextView offShop = ViewBindings.findChildViewById(rootView, id);
      if (offShop == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. Casting the root assumes the layout is rooted at
      // a CardView.
      return new ItemOfflineShopBinding((CardView) rootView, btnUpdateShop, offArea, offContact,
          offOwner, offRoute, offShop);
    }
    // Uses the resource name of the failing id so the error points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the layout_customer card to typed fields for four text views and one plain view. Either
 * inflate overload yields the tree and calls bind. bind locates tv_contact, tv_count, tv_customer,
 * tv_target and view_shop_status in turn and constructs the binding only when none is missing. The
 * finished object exposes these views as final fields alongside the card root from getRoot.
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

public final class LayoutCustomerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvTarget;

  /**
   * Typed as plain View, so a widget of any class with this id binds without a cast failure; only
   * its absence stops bind.
   */
  @NonNull
  public final View viewShopStatus;

  private LayoutCustomerBinding(@NonNull CardView rootView, @NonNull TextView tvContact,
      @NonNull TextView tvCount, @NonNull TextView tvCustomer, @NonNull TextView tvTarget,
      @NonNull View viewShopStatus) {
    this.rootView = rootView;
    this.tvContact = tvContact;
    this.tvCount = tvCount;
    this.tvCustomer = tvCustomer;
    this.tvTarget = tvTarget;
    this.viewShopStatus = viewShopStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here, which keeps the card as the return value. Attaching, when
   * asked, is an explicit addView that needs a non-null parent.
   */
  @NonNull
  public static LayoutCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.view_shop_status;
      View viewShopStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewShopStatus == null) {
        break missingId;
      }

      return new LayoutCustomerBinding((CardView) rootView, tvContact, tvCount, tvCustomer, tvTarget,
          viewShopStatus);
    }
    // Resolves the id to its full resource name, so the thrown NullPointerException names the
    // first child not found, for example tv_count when tv_contact was found but tv_count was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

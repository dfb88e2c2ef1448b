/*
 * Binds the item_order card layout: four TextViews for contact number, date, owner name and shop
 * name. Either inflate overload inflates the layout and passes the root to bind. bind verifies
 * each child in a fixed order and creates the holder only when none is missing, so its final
 * fields are never null.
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

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvShopName;

  private ItemOrderBinding(@NonNull CardView rootView, @NonNull TextView tvContactNumber,
      @NonNull TextView tvDate, @NonNull TextView tvOwnerName, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.tvContactNumber = tvContactNumber;
    this.tvDate = tvDate;
    this.tvOwnerName = tvOwnerName;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form produces an unattached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the CardView root. The parent, if any, is
    // used only to build its layout params.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // When attaching is requested, the view is added here after inflation, so it is attached
    // exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched for, so on a break it identifies the first missing child,
    // checked from tv_contact_number to tv_shop_name.
    missingId: {
      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a CardView.
      return new ItemOrderBinding((CardView) rootView, tvContactNumber, tvDate, tvOwnerName,
          tvShopName);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

public final class ItemStockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtAddedBy;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDistriName;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtQuantity;

  private ItemStockBinding(@NonNull CardView rootView, @NonNull TextView txtAddedBy,
      @NonNull TextView txtDate, @NonNull TextView txtDistriName, @NonNull TextView txtProductName,
      @NonNull TextView txtQuantity) {
    this.rootView = rootView;
    this.txtAddedBy = txtAddedBy;
    this.txtDate = txtDate;
    this.txtDistriName = txtDistriName;
    this.txtProductName = txtProductName;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false for attaching; the card joins parent only through the
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one. If both txt_date and
    // txt_quantity are missing, id holds R.id.txt_date at the break, and that is the name
    // reported.
    missingId: {
      id = R.id.txt_added_by;
      TextView txtAddedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtAddedBy == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_distri_name;
      TextView txtDistriName = ViewBindings.findChildViewById(rootView, id);
      if (txtDistriName == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root has another type fails here with
      // ClassCastException instead of the missing-view exception.
      return new ItemStockBinding((CardView) rootView, txtAddedBy, txtDate, txtDistriName,
          txtProductName, txtQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

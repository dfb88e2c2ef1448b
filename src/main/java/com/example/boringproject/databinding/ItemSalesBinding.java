/*
 * Maps the item_sales layout, a CardView root holding four TextViews, onto typed fields. Both
 * inflate overloads inflate the layout and pass its root to bind, which is the only place
 * instances are built. bind looks up each TextView by id in a fixed order and either constructs
 * the binding with all four or throws. The constructor is private and bind never passes null, so
 * every public field of an instance is non-null.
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

public final class ItemSalesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvSalesName;

  @NonNull
  public final TextView tvSalesRetail;

  @NonNull
  public final TextView tvSalesTotal;

  @NonNull
  public final TextView tvSalesWh;

  private ItemSalesBinding(@NonNull CardView rootView, @NonNull TextView tvSalesName,
      @NonNull TextView tvSalesRetail, @NonNull TextView tvSalesTotal,
      @NonNull TextView tvSalesWh) {
    this.rootView = rootView;
    this.tvSalesName = tvSalesName;
    this.tvSalesRetail = tvSalesRetail;
    this.tvSalesTotal = tvSalesTotal;
    this.tvSalesWh = tvSalesWh;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the card without layout params from a parent, so the layout_
    // attributes on its root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and attaching
    // is done by the addView below. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found. For
    // example, with tv_sales_retail absent, id ends as R.id.tv_sales_retail and the last two
    // lookups never run.
    missingId: {
      id = R.id.tv_sales_name;
      TextView tvSalesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesName == null) {
        break missingId;
      }

      id = R.id.tv_sales_retail;
      TextView tvSalesRetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesRetail == null) {
        break missingId;
      }

      id = R.id.tv_sales_total;
      TextView tvSalesTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTotal == null) {
        break missingId;
      }

      id = R.id.tv_sales_wh;
      TextView tvSalesWh = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesWh == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type fails here with
      // ClassCastException.
      return new ItemSalesBinding((CardView) rootView, tvSalesName, tvSalesRetail, tvSalesTotal,
          tvSalesWh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

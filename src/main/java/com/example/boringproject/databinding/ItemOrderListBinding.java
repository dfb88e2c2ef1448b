/*
 * Provides typed access to the item_order_list card, which has three TextViews for a name, a
 * quantity and a weight. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by ID in turn and throws on the first that is missing.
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

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvPName;

  @NonNull
  public final TextView tvPQty;

  @NonNull
  public final TextView tvWeight;

  private ItemOrderListBinding(@NonNull CardView rootView, @NonNull TextView tvPName,
      @NonNull TextView tvPQty, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvPName = tvPName;
    this.tvPQty = tvPQty;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the CardView root comes back directly; the parent only
    // affects layout params.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, after a break, it names the view that was
    // missing. tv_p_name is checked first and tv_weight last.
    missingId: {
      id = R.id.tv_p_name;
      TextView tvPName = ViewBindings.findChildViewById(rootView, id);
      if (tvPName == null) {
        break missingId;
      }

      id = R.id.tv_p_qty;
      TextView tvPQty = ViewBindings.findChildViewById(rootView, id);
      if (tvPQty == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Built only when all three children exist; the cast needs a CardView root.
      return new ItemOrderListBinding((CardView) rootView, tvPName, tvPQty, tvWeight);
    }
    // Reports the missing child by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

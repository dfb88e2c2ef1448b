/*
 * Wraps the item_view_prob card layout with typed handles to its four text views, which callers
 * read directly after inflation or binding. The inflate overloads create the tree and delegate to
 * bind. bind resolves tvCustName, tvOwnerMobile, tvOwnerName and tvOwnerType in that order and
 * builds the binding only when all four are found.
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

public final class ItemViewProbBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvOwnerMobile;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvOwnerType;

  private ItemViewProbBinding(@NonNull CardView rootView, @NonNull TextView tvCustName,
      @NonNull TextView tvOwnerMobile, @NonNull TextView tvOwnerName,
      @NonNull TextView tvOwnerType) {
    this.rootView = rootView;
    this.tvCustName = tvCustName;
    this.tvOwnerMobile = tvOwnerMobile;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerType = tvOwnerType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so layout attributes set
   * on the card root are dropped.
   */
  @NonNull
  public static ItemViewProbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewProbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_prob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent id, so if tvOwnerName and
   * tvOwnerType are both missing, only tvOwnerName is named in the exception.
   */
  @NonNull
  public static ItemViewProbBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.tvCustName;
      TextView tvCustName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tvOwnerMobile;
      TextView tvOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerMobile == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvOwnerType;
      TextView tvOwnerType = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerType == null) {
        break missingId;
      }

      return new ItemViewProbBinding((CardView) rootView, tvCustName, tvOwnerMobile, tvOwnerName,
          tvOwnerType);
    }
    // getResourceName yields the full package:type/entry name of the failing id, which is appended
    // to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_visit card layout to typed fields for imageView and five text views. Both inflate
 * overloads produce the tree and call bind. bind resolves the six children in a fixed order and
 * calls the private constructor only once every one is found, so each public field is final and
 * non-null for the binding's life.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ItemVisitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtNextDate;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtVisitDate;

  @NonNull
  public final TextView txtVisitName;

  @NonNull
  public final TextView txtVisitShopName;

  private ItemVisitBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull TextView txtNextDate, @NonNull TextView txtNote, @NonNull TextView txtVisitDate,
      @NonNull TextView txtVisitName, @NonNull TextView txtVisitShopName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtNextDate = txtNextDate;
    this.txtNote = txtNote;
    this.txtVisitDate = txtVisitDate;
    this.txtVisitName = txtVisitName;
    this.txtVisitShopName = txtVisitShopName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the card root are dropped; the
   * three-argument form keeps them by passing the parent.
   */
  @NonNull
  public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If a child with the right id exists but has a different class, the implicit cast at the
   * assignment of the generic lookup throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public static ItemVisitBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txt_next_date;
      TextView txtNextDate = ViewBindings.findChildViewById(rootView, id);
      if (txtNextDate == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_visit_date;
      TextView txtVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitDate == null) {
        break missingId;
      }

      id = R.id.txt_visit_name;
      TextView txtVisitName = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitName == null) {
        break missingId;
      }

      id = R.id.txt_visit_shop_name;
      TextView txtVisitShopName = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitShopName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException for a
      // non-CardView root.
      return new ItemVisitBinding((CardView) rootView, imageView, txtNextDate, txtNote, txtVisitDate,
          txtVisitName, txtVisitShopName);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. For example,
    // a missing txt_note after imageView and txt_next_date were found reports txt_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

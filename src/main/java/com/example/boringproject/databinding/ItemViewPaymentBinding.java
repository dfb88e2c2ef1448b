/*
 * Binds the item_view_payment layout, a CardView root holding an image and a note text, to typed
 * fields. Both inflate overloads build the view tree and pass it to bind. bind looks up every
 * required child and only then calls the private constructor, so a returned binding never holds a
 * null view. Callers read img and txtNote directly and use getRoot to place the card.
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

public final class ItemViewPaymentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtNote;

  private ItemViewPaymentBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.img = img;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root rather than the
   * parent. addView then attaches it when asked, and a null parent with attachToParent true throws
   * NullPointerException there.
   */
  @NonNull
  public static ItemViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPaymentBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      return new ItemViewPaymentBinding((CardView) rootView, img, txtNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_product_select layout, whose root is itself a CheckedTextView, so bind does no
 * child lookups and only casts the root.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.boringproject.R;

public final class ItemProductSelectBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private ItemProductSelectBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSelectBinding bind(@NonNull View rootView) {
    // In Java, casting null succeeds, so without this check a null root would produce a binding
    // whose two fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the root are the same object. The cast throws ClassCastException if the inflated
    // root is not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new ItemProductSelectBinding((CheckedTextView) rootView, text1);
  }
}

/*
 * Binds the activity_cart_page layout to typed fields: two buttons, a LinearLayout, a progress
 * bar, a list, a toolbar and an empty-cart text view. Callers either use inflate, which builds the
 * tree and calls bind, or call bind directly on a root they inflated themselves. bind looks the
 * views up in a fixed order. It either returns an object whose fields are all non-null or throws,
 * naming the first absent ID, and the object keeps no other state.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityCartPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClearCart;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar pbCart;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final Toolbar tbCart;

  @NonNull
  public final TextView tvEmptyCart;

  private ActivityCartPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClearCart, @NonNull AppCompatButton btnConfirm,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar pbCart,
      @NonNull RecyclerView rvCart, @NonNull Toolbar tbCart, @NonNull TextView tvEmptyCart) {
    this.rootView = rootView;
    this.btnClearCart = btnClearCart;
    this.btnConfirm = btnConfirm;
    this.linearLayout = linearLayout;
    this.pbCart = pbCart;
    this.rvCart = rvCart;
    this.tbCart = tbCart;
    this.tvEmptyCart = tvEmptyCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the layout root; when attachToParent is
    // true the root is added afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_cart_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID.
    int id;
    missingId: {
      id = R.id.btn_clear_cart;
      // Searches the children of rootView and their subtrees but not rootView itself, so the
      // buttons may sit at any depth below the root.
      AppCompatButton btnClearCart = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCart == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pb_cart;
      ProgressBar pbCart = ViewBindings.findChildViewById(rootView, id);
      if (pbCart == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.tb_cart;
      Toolbar tbCart = ViewBindings.findChildViewById(rootView, id);
      if (tbCart == null) {
        break missingId;
      }

      id = R.id.tv_empty_cart;
      TextView tvEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCart == null) {
        break missingId;
      }

      // The root's type is checked only here: if it is not a ConstraintLayout, this throws
      // ClassCastException after all seven lookups have succeeded.
      return new ActivityCartPageBinding((ConstraintLayout) rootView, btnClearCart, btnConfirm,
          linearLayout, pbCart, rvCart, tbCart, tvEmptyCart);
    }
    // With btn_confirm absent, btn_clear_cart is found, id is left at btn_confirm and the
    // exception message ends in id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

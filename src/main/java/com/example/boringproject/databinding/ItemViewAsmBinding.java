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

public final class ItemViewAsmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtShopName;

  @NonNull
  public final TextView txtSoName;

  private ItemViewAsmBinding(@NonNull CardView rootView, @NonNull TextView txtAddress,
      @NonNull TextView txtContact, @NonNull TextView txtOwnerName, @NonNull TextView txtShopName,
      @NonNull TextView txtSoName) {
    this.rootView = rootView;
    this.txtAddress = txtAddress;
    this.txtContact = txtContact;
    this.txtOwnerName = txtOwnerName;
    this.txtShopName = txtShopName;
    this.txtSoName = txtSoName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAsmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no parent layout params are applied to the
    // card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build layout params, and false keeps the inflater from attaching.
    // Attaching happens through addView below when attachToParent is true; with a null parent that
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_asm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAsmBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking it up, so a break leaves id on the first absent
    // view. If txt_owner_name is missing, the message names txt_owner_name, and txt_shop_name and
    // txt_so_name are never looked up.
    missingId: {
      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_owner_name;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txt_shop_name;
      TextView txtShopName = ViewBindings.findChildViewById(rootView, id);
      if (txtShopName == null) {
        break missingId;
      }

      id = R.id.txt_so_name;
      TextView txtSoName = ViewBindings.findChildViewById(rootView, id);
      if (txtSoName == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast requires the layout root to be a CardView,
      // or it throws ClassCastException.
      return new ItemViewAsmBinding((CardView) rootView, txtAddress, txtContact, txtOwnerName,
          txtShopName, txtSoName);
    }
    // The failing id is converted to its resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

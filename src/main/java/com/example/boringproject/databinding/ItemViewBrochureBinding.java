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

public final class ItemViewBrochureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBrochure;

  @NonNull
  public final TextView txtNote;

  private ItemViewBrochureBinding(@NonNull CardView rootView, @NonNull ImageView imgBrochure,
      @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.imgBrochure = imgBrochure;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBrochureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card is inflated without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBrochureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_brochure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBrochureBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. If
    // img_brochure is absent, txt_note is never looked up.
    missingId: {
      id = R.id.img_brochure;
      ImageView imgBrochure = ViewBindings.findChildViewById(rootView, id);
      if (imgBrochure == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // The root is cast to CardView. A different root type throws ClassCastException here.
      return new ItemViewBrochureBinding((CardView) rootView, imgBrochure, txtNote);
    }
    // The resource name of the failing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

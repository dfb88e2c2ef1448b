/*
 * Binds the so_dialog card layout to its submit button and spinner. The inflate overloads inflate
 * and then call bind, which looks up btn_submit before spinner_so and constructs the binding only
 * if both are present.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class SoDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Spinner spinnerSo;

  private SoDialogBinding(@NonNull CardView rootView, @NonNull Button btnSubmit,
      @NonNull Spinner spinnerSo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.spinnerSo = spinnerSo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the card root is returned and attached only by addView;
   * attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static SoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.so_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoDialogBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.spinner_so;
      Spinner spinnerSo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSo == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast even though both
      // children were found.
      return new SoDialogBinding((CardView) rootView, btnSubmit, spinnerSo);
    }
    // If btn_submit is missing, the message names it even when spinner_so is missing too, since
    // the check stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

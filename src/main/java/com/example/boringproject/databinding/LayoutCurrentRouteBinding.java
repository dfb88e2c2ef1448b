/*
 * Binds the layout_current_route card, which holds three spinners, a submit button and two text
 * views, to typed fields. The inflate overloads build the tree and pass it to bind. bind fetches
 * btn_submit, rttitlt, spinner_area, spinner_bits, spinner_route and tv_bits in that order, and
 * the private constructor stores them only when all six were found.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class LayoutCurrentRouteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView rttitlt;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerBits;

  @NonNull
  public final Spinner spinnerRoute;

  @NonNull
  public final TextView tvBits;

  private LayoutCurrentRouteBinding(@NonNull CardView rootView, @NonNull Button btnSubmit,
      @NonNull TextView rttitlt, @NonNull Spinner spinnerArea, @NonNull Spinner spinnerBits,
      @NonNull Spinner spinnerRoute, @NonNull TextView tvBits) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rttitlt = rttitlt;
    this.spinnerArea = spinnerArea;
    this.spinnerBits = spinnerBits;
    this.spinnerRoute = spinnerRoute;
    this.tvBits = tvBits;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the returned view is the card root and
   * the parent only supplies layout params. With attachToParent true, the root is added after
   * inflation and before binding, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static LayoutCurrentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_current_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The Spinner locals are typed by assignment, so a view with one of these ids that is not a
   * Spinner throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static LayoutCurrentRouteBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rttitlt;
      TextView rttitlt = ViewBindings.findChildViewById(rootView, id);
      if (rttitlt == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_bits;
      Spinner spinnerBits = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBits == null) {
        break missingId;
      }

      id = R.id.spinner_route;
      Spinner spinnerRoute = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoute == null) {
        break missingId;
      }

      id = R.id.tv_bits;
      TextView tvBits = ViewBindings.findChildViewById(rootView, id);
      if (tvBits == null) {
        break missingId;
      }

      return new LayoutCurrentRouteBinding((CardView) rootView, btnSubmit, rttitlt, spinnerArea,
          spinnerBits, spinnerRoute, tvBits);
    }
    // When a check breaks out of the block, id names the first absent child; with spinner_bits and
    // tv_bits both absent, only spinner_bits appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

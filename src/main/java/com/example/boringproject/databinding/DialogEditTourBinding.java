/*
 * Binds the dialog_edit_tour layout, rooted in a CardView, to eight views: two Spinners, a Button,
 * an EditText and four TextViews. inflate creates the tree and hands it to bind, which looks up
 * all eight ids in turn. bind builds the object only when each id resolves; otherwise it throws
 * with the name of the first id not found. The views are held as final public fields.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class DialogEditTourBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Spinner tpAreaSpinner;

  @NonNull
  public final Spinner tpRouteSpinner;

  @NonNull
  public final Button tpSubmit;

  @NonNull
  public final EditText tpTarget;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvUpdateTp;

  /**
   * Reached only from bind, which guarantees every argument is non-null.
   */
  private DialogEditTourBinding(@NonNull CardView rootView, @NonNull Spinner tpAreaSpinner,
      @NonNull Spinner tpRouteSpinner, @NonNull Button tpSubmit, @NonNull EditText tpTarget,
      @NonNull TextView tvArea, @NonNull TextView tvRoute, @NonNull TextView tvTarget,
      @NonNull TextView tvUpdateTp) {
    this.rootView = rootView;
    this.tpAreaSpinner = tpAreaSpinner;
    this.tpRouteSpinner = tpRouteSpinner;
    this.tpSubmit = tpSubmit;
    this.tpTarget = tpTarget;
    this.tvArea = tvArea;
    this.tvRoute = tvRoute;
    this.tvTarget = tvTarget;
    this.tvUpdateTp = tvUpdateTp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves root detached, so this call returns it rather than the parent; any
    // parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_edit_tour, parent, false);
    // Needs a non-null parent when true; the single-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTourBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Order matters only for the message: tp_area_spinner is tried first and tv_update_tp last, so
    // with both missing the error names tp_area_spinner.
    missingId: {
      id = R.id.tp_area_spinner;
      Spinner tpAreaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tpAreaSpinner == null) {
        break missingId;
      }

      id = R.id.tp_route_spinner;
      Spinner tpRouteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tpRouteSpinner == null) {
        break missingId;
      }

      id = R.id.tp_submit;
      Button tpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tpSubmit == null) {
        break missingId;
      }

      id = R.id.tp_target;
      EditText tpTarget = ViewBindings.findChildViewById(rootView, id);
      if (tpTarget == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_update_tp;
      TextView tvUpdateTp = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTp == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a CardView, even though all eight
      // children were found.
      return new DialogEditTourBinding((CardView) rootView, tpAreaSpinner, tpRouteSpinner, tpSubmit,
          tpTarget, tvArea, tvRoute, tvTarget, tvUpdateTp);
    }
    // Reached only by a break, so id is the failed lookup; getResourceName renders it as a name
    // such as <package>:id/tp_target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

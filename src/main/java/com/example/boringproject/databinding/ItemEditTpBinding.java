/*
 * Holds typed references to the views of the item_edit_tp layout: a CardView root with five
 * TextViews and two AppCompatButtons. Both inflate overloads end in bind, which finds every child
 * by ID and then either builds the holder or throws. The fields are final and set once in the
 * private constructor, so an instance stays tied to the one view tree it was bound to.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ItemEditTpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView etArea;

  @NonNull
  public final TextView etDate;

  @NonNull
  public final AppCompatButton etDelete;

  @NonNull
  public final AppCompatButton etEdit;

  @NonNull
  public final TextView etRoute;

  @NonNull
  public final TextView etTarget;

  @NonNull
  public final TextView etUser;

  private ItemEditTpBinding(@NonNull CardView rootView, @NonNull TextView etArea,
      @NonNull TextView etDate, @NonNull AppCompatButton etDelete,
      @NonNull AppCompatButton etEdit, @NonNull TextView etRoute, @NonNull TextView etTarget,
      @NonNull TextView etUser) {
    this.rootView = rootView;
    this.etArea = etArea;
    this.etDate = etDate;
    this.etDelete = etDelete;
    this.etEdit = etEdit;
    this.etRoute = etRoute;
    this.etTarget = etTarget;
    this.etUser = etUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent; a given parent still supplies the layout params, and attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.item_edit_tp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTpBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path. id is set before each
    // lookup, so after a break it holds the ID that was not found. The lookups run from et_area to
    // et_user, so only the first missing view is reported.
    missingId: {
      id = R.id.et_area;
      TextView etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_date;
      TextView etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_delete;
      AppCompatButton etDelete = ViewBindings.findChildViewById(rootView, id);
      if (etDelete == null) {
        break missingId;
      }

      id = R.id.et_edit;
      AppCompatButton etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.et_route;
      TextView etRoute = ViewBindings.findChildViewById(rootView, id);
      if (etRoute == null) {
        break missingId;
      }

      id = R.id.et_target;
      TextView etTarget = ViewBindings.findChildViewById(rootView, id);
      if (etTarget == null) {
        break missingId;
      }

      id = R.id.et_user;
      TextView etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is handed a view that is not a CardView, such
      // as one of the children.
      return new ItemEditTpBinding((CardView) rootView, etArea, etDate, etDelete, etEdit, etRoute,
          etTarget, etUser);
    }
    // Turns the numeric ID into its resource name, so the message names the missing view and not
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

public final class ItemTargetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtQuarter;

  @NonNull
  public final TextView txtTarget;

  @NonNull
  public final TextView txtTargetName;

  @NonNull
  public final TextView txtYear;

  private ItemTargetBinding(@NonNull CardView rootView, @NonNull TextView txtMonth,
      @NonNull TextView txtQuarter, @NonNull TextView txtTarget, @NonNull TextView txtTargetName,
      @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.txtMonth = txtMonth;
    this.txtQuarter = txtQuarter;
    this.txtTarget = txtTarget;
    this.txtTargetName = txtTargetName;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the card is inflated without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but false keeps it
    // from attaching. If attachToParent is true, the addView below attaches instead and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break carries the failing id out of the block. If
    // txt_target_name is the first absent view, the message names it, and txt_year is never looked
    // up.
    missingId: {
      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_quarter;
      TextView txtQuarter = ViewBindings.findChildViewById(rootView, id);
      if (txtQuarter == null) {
        break missingId;
      }

      id = R.id.txt_target;
      TextView txtTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtTarget == null) {
        break missingId;
      }

      id = R.id.txt_target_name;
      TextView txtTargetName = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetName == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The cast requires the layout root to
      // be a CardView.
      return new ItemTargetBinding((CardView) rootView, txtMonth, txtQuarter, txtTarget,
          txtTargetName, txtYear);
    }
    // Builds the message from the resource name of the failing id and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

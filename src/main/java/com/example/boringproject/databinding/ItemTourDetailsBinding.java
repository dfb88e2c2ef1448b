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

public final class ItemTourDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderBy;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvTarget;

  private ItemTourDetailsBinding(@NonNull CardView rootView, @NonNull TextView tvAreaName,
      @NonNull TextView tvDate, @NonNull TextView tvOrderBy, @NonNull TextView tvRouteName,
      @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.tvAreaName = tvAreaName;
    this.tvDate = tvDate;
    this.tvOrderBy = tvOrderBy;
    this.tvRouteName = tvRouteName;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTourDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the card no parent-derived layout params, so its root layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The addView below does it when attachToParent
    // is true, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_tour_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever lookup is running. When a lookup returns null, the break exits with that
    // id, so only the first missing view is reported. For example, with tv_date and tv_target both
    // absent, only tv_date is named.
    missingId: {
      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_by;
      TextView tvOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBy == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // All five views are non-null here. The root must be a CardView, or the cast throws
      // ClassCastException.
      return new ItemTourDetailsBinding((CardView) rootView, tvAreaName, tvDate, tvOrderBy,
          tvRouteName, tvTarget);
    }
    // Turns the failing id into its resource name for the message of the NullPointerException
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

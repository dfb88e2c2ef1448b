/*
 * Wraps the activity_all_visits layout in a typed holder. inflate builds the view tree and hands
 * its root to bind, which finds a progress bar, a list, a toolbar and two text views by ID and
 * stores them in final fields. A caller can go through inflate or pass an already inflated root
 * straight to bind. Either way, every field is set before the object exists, or bind throws.
 * getRoot returns the ConstraintLayout that the layout's top element must be, since bind casts to
 * it.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityAllVisitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbVisits;

  @NonNull
  public final RecyclerView rvAllVisits;

  @NonNull
  public final Toolbar tbAllVisits;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final TextView tvSoName;

  private ActivityAllVisitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbVisits, @NonNull RecyclerView rvAllVisits,
      @NonNull Toolbar tbAllVisits, @NonNull TextView tvNoRecordFound,
      @NonNull TextView tvSoName) {
    this.rootView = rootView;
    this.pbVisits = pbVisits;
    this.rvAllVisits = rvAllVisits;
    this.tbAllVisits = tbAllVisits;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvSoName = tvSoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityAllVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root; attaching is then done by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllVisitsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID.
    int id;
    missingId: {
      id = R.id.pb_visits;
      // Each lookup searches the children of rootView and their subtrees but not rootView itself,
      // so an ID placed on the root would not match.
      ProgressBar pbVisits = ViewBindings.findChildViewById(rootView, id);
      if (pbVisits == null) {
        break missingId;
      }

      id = R.id.rv_all_visits;
      RecyclerView rvAllVisits = ViewBindings.findChildViewById(rootView, id);
      if (rvAllVisits == null) {
        break missingId;
      }

      id = R.id.tb_all_visits;
      Toolbar tbAllVisits = ViewBindings.findChildViewById(rootView, id);
      if (tbAllVisits == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = R.id.tv_so_name;
      TextView tvSoName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityAllVisitsBinding((ConstraintLayout) rootView, pbVisits, rvAllVisits,
          tbAllVisits, tvNoRecordFound, tvSoName);
    }
    // id still holds the lookup that failed: if tv_so_name is absent, the four earlier views are
    // found and the message names that entry in the form package:id/tv_so_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

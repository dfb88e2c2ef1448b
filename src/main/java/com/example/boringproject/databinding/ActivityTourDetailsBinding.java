/*
 * Exposes the activity_tour_details layout's plan list, toolbar and a view with id "view" through
 * one binding with a ConstraintLayout root. inflate creates the tree and passes its root to bind.
 * bind finds the three children by id in order and returns a binding only when all of them exist;
 * otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityTourDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTourPlans;

  @NonNull
  public final Toolbar tbTour;

  @NonNull
  public final View view;

  private ActivityTourDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTourPlans, @NonNull Toolbar tbTour, @NonNull View view) {
    this.rootView = rootView;
    this.rvTourPlans = rvTourPlans;
    this.tbTour = tbTour;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the root, and not the parent, comes back for bind. When
    // a parent is given, it is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_tour_details, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    // rv_tour_plans is tried first, then tb_tour, then view. The first id to return null ends the
    // block.
    missingId: {
      id = R.id.rv_tour_plans;
      RecyclerView rvTourPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvTourPlans == null) {
        break missingId;
      }

      id = R.id.tb_tour;
      Toolbar tbTour = ViewBindings.findChildViewById(rootView, id);
      if (tbTour == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a
      // ConstraintLayout.
      return new ActivityTourDetailsBinding((ConstraintLayout) rootView, rvTourPlans, tbTour, view);
    }
    // id is still the id of the failed lookup, and it is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

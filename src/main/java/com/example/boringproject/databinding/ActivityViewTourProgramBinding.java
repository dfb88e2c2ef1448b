/*
 * Binds the activity_view_tour_program layout's two required children, a button and a list, to
 * typed fields. The inflate methods inflate the layout and pass the root to bind. bind looks up
 * both children and throws naming the first one missing, so a returned binding always holds both.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityViewTourProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitTours;

  @NonNull
  public final RecyclerView rvEditTours;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private ActivityViewTourProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitTours, @NonNull RecyclerView rvEditTours) {
    this.rootView = rootView;
    this.btnSubmitTours = btnSubmitTours;
    this.rvEditTours = rvEditTours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTourProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewTourProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.activity_view_tour_program, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTourProgramBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup; if btn_submit_tours is absent, id stays R.id.btn_submit_tours
    // and rv_edit_tours is never checked.
    missingId: {
      id = R.id.btn_submit_tours;
      AppCompatButton btnSubmitTours = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTours == null) {
        break missingId;
      }

      id = R.id.rv_edit_tours;
      RecyclerView rvEditTours = ViewBindings.findChildViewById(rootView, id);
      if (rvEditTours == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException after both
      // children are found.
      return new ActivityViewTourProgramBinding((ConstraintLayout) rootView, btnSubmitTours,
          rvEditTours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

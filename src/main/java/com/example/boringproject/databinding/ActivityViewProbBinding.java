/*
 * Binds the views of the activity_view_prob layout, including a search view, to typed fields.
 * Either inflate method inflates the layout and returns the result of bind, which callers can also
 * use on an existing root. bind checks seven required children in order and uses the root as main.
 * It constructs the binding only when every lookup succeeds and throws with the first missing id
 * otherwise. A returned instance therefore never holds a null view.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityViewProbBinding implements ViewBinding {
  /**
   * Backing value for getRoot; main is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddProb;

  @NonNull
  public final SearchView imgSearch;

  /**
   * Filled by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBarPlot;

  @NonNull
  public final RecyclerView rvProb;

  @NonNull
  public final Toolbar tbViewProb;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final View view3;

  /**
   * Only bind calls this, and only after each view has been found.
   */
  private ActivityViewProbBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddProb, @NonNull SearchView imgSearch,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBarPlot,
      @NonNull RecyclerView rvProb, @NonNull Toolbar tbViewProb, @NonNull TextView txtNoData,
      @NonNull View view3) {
    this.rootView = rootView;
    this.fabAddProb = fabAddProb;
    this.imgSearch = imgSearch;
    this.main = main;
    this.progressBarPlot = progressBarPlot;
    this.rvProb = rvProb;
    this.tbViewProb = tbViewProb;
    this.txtNoData = txtNoData;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewProbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewProbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_view_prob, parent, false);
    // When attachToParent is true, parent must be supplied, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewProbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id. For
    // example, if fab_add_prob is found but imgSearch is not, id ends as R.id.imgSearch, the root
    // cast to main never runs, and nothing later is checked.
    missingId: {
      id = R.id.fab_add_prob;
      FloatingActionButton fabAddProb = ViewBindings.findChildViewById(rootView, id);
      if (fabAddProb == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      SearchView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this is reached only
      // after both earlier lookups succeed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar_plot;
      ProgressBar progressBarPlot = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlot == null) {
        break missingId;
      }

      id = R.id.rv_prob;
      RecyclerView rvProb = ViewBindings.findChildViewById(rootView, id);
      if (rvProb == null) {
        break missingId;
      }

      id = R.id.tb_view_prob;
      Toolbar tbViewProb = ViewBindings.findChildViewById(rootView, id);
      if (tbViewProb == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new ActivityViewProbBinding((ConstraintLayout) rootView, fabAddProb, imgSearch, main,
          progressBarPlot, rvProb, tbViewProb, txtNoData, view3);
    }
    // Looks up the full resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

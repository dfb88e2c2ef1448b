/*
 * Binds the views of the activity_view_plot layout to typed fields. Both inflate methods inflate
 * the layout and finish in bind, which can also wrap an already inflated root. bind checks six
 * required children in a fixed order. It uses the root itself as main and constructs the binding
 * only after every child is found. Otherwise it throws naming the first missing id, so all fields
 * of a returned object are non-null.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityViewPlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddPlot;

  /**
   * Refers to the same view as the private root and getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBarPlot;

  @NonNull
  public final RecyclerView rvPlots;

  @NonNull
  public final Toolbar tbViewPlot;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final View view3;

  /**
   * Private; bind calls it only after all lookups returned non-null.
   */
  private ActivityViewPlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddPlot, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressBarPlot, @NonNull RecyclerView rvPlots,
      @NonNull Toolbar tbViewPlot, @NonNull TextView txtNoData, @NonNull View view3) {
    this.rootView = rootView;
    this.fabAddPlot = fabAddPlot;
    this.main = main;
    this.progressBarPlot = progressBarPlot;
    this.rvPlots = rvPlots;
    this.tbViewPlot = tbViewPlot;
    this.txtNoData = txtNoData;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPlotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back for bind; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_view_plot, parent, false);
    // A null parent with attachToParent true fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPlotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records id before its lookup, so a break leaves id on the first absent view. For
    // example, if fab_add_plot is found but progressBar_plot is not, the root is already cast to
    // main, id ends as R.id.progressBar_plot, and rv_plots and later ids are skipped.
    missingId: {
      id = R.id.fab_add_plot;
      FloatingActionButton fabAddPlot = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPlot == null) {
        break missingId;
      }

      // Taken from the root, not searched for; throws ClassCastException if the root is another
      // type, and only after fab_add_plot has been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar_plot;
      ProgressBar progressBarPlot = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlot == null) {
        break missingId;
      }

      id = R.id.rv_plots;
      RecyclerView rvPlots = ViewBindings.findChildViewById(rootView, id);
      if (rvPlots == null) {
        break missingId;
      }

      id = R.id.tb_view_plot;
      Toolbar tbViewPlot = ViewBindings.findChildViewById(rootView, id);
      if (tbViewPlot == null) {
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

      return new ActivityViewPlotBinding((ConstraintLayout) rootView, fabAddPlot, main,
          progressBarPlot, rvPlots, tbViewPlot, txtNoData, view3);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

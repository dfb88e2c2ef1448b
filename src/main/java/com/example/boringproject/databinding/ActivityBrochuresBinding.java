/*
 * Holds typed references to the views of the activity_brochures layout. inflate creates the tree
 * and passes its root to bind, which finds a progress bar, a list, a toolbar, a text view and a
 * plain View by ID. The ConstraintLayout root is stored twice: as the private root returned by
 * getRoot and as the public field main. bind either returns a fully populated object or throws,
 * naming the first view it could not find.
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

public final class ActivityBrochuresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar pbExpense;

  @NonNull
  public final RecyclerView rvExpense;

  @NonNull
  public final Toolbar tbExpense;

  @NonNull
  public final TextView tvNoRecordFound;

  /**
   * Typed as a plain View, so callers get only View methods from it.
   */
  @NonNull
  public final View view;

  private ActivityBrochuresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ProgressBar pbExpense,
      @NonNull RecyclerView rvExpense, @NonNull Toolbar tbExpense,
      @NonNull TextView tvNoRecordFound, @NonNull View view) {
    this.rootView = rootView;
    this.main = main;
    this.pbExpense = pbExpense;
    this.rvExpense = rvExpense;
    this.tbExpense = tbExpense;
    this.tvNoRecordFound = tvNoRecordFound;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrochuresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrochuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; passing false makes inflate return the layout
    // root, not the parent, and attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_brochures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrochuresBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pb_expense;
      // Lookups cover the descendants of rootView, never rootView itself.
      ProgressBar pbExpense = ViewBindings.findChildViewById(rootView, id);
      if (pbExpense == null) {
        break missingId;
      }

      id = R.id.rv_expense;
      RecyclerView rvExpense = ViewBindings.findChildViewById(rootView, id);
      if (rvExpense == null) {
        break missingId;
      }

      id = R.id.tb_expense;
      Toolbar tbExpense = ViewBindings.findChildViewById(rootView, id);
      if (tbExpense == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityBrochuresBinding((ConstraintLayout) rootView, main, pbExpense, rvExpense,
          tbExpense, tvNoRecordFound, view);
    }
    // Reached only through a break; for example, with tb_expense absent, pb_expense and rv_expense
    // are found first and the message names tb_expense.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

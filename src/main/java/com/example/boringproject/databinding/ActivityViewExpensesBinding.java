/*
 * Binds the views of the activity_view_expenses layout to typed fields. Both inflate methods
 * inflate the layout and then call bind, which is also the entry point for an existing root. bind
 * checks eight required children in a fixed order and constructs the binding only when all are
 * present. Otherwise it throws with the name of the first missing id. Every field of a returned
 * object is therefore non-null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityViewExpensesBinding implements ViewBinding {
  /**
   * Returned by getRoot; this layout has no separate main field, so the root is reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabAddExpense;

  @NonNull
  public final ProgressBar pbExpense;

  @NonNull
  public final RecyclerView rvExpense;

  @NonNull
  public final Toolbar tbExpense;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtToDate;

  /**
   * Reached only from bind after every lookup has succeeded.
   */
  private ActivityViewExpensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull FloatingActionButton fabAddExpense,
      @NonNull ProgressBar pbExpense, @NonNull RecyclerView rvExpense, @NonNull Toolbar tbExpense,
      @NonNull TextView tvNoRecordFound, @NonNull TextView txtFromDate,
      @NonNull TextView txtToDate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fabAddExpense = fabAddExpense;
    this.pbExpense = pbExpense;
    this.rvExpense = rvExpense;
    this.tbExpense = tbExpense;
    this.tvNoRecordFound = tvNoRecordFound;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back; attachment is
    // handled separately so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_view_expenses, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewExpensesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it names the first view found missing.
    // For example, if card_view and fab_add_expense exist but pb_expense does not, id ends as
    // R.id.pb_expense and no later ids are checked.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fab_add_expense;
      FloatingActionButton fabAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (fabAddExpense == null) {
        break missingId;
      }

      id = R.id.pb_expense;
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

      id = R.id.txt_from_date;
      TextView txtFromDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFromDate == null) {
        break missingId;
      }

      id = R.id.txt_to_date;
      TextView txtToDate = ViewBindings.findChildViewById(rootView, id);
      if (txtToDate == null) {
        break missingId;
      }

      // Unlike layouts that fill a main field from the root, the root is cast only here, so a
      // non-ConstraintLayout root raises ClassCastException only after all eight lookups succeed.
      return new ActivityViewExpensesBinding((ConstraintLayout) rootView, cardView, fabAddExpense,
          pbExpense, rvExpense, tbExpense, tvNoRecordFound, txtFromDate, txtToDate);
    }
    // Resolves the missing id to its full resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

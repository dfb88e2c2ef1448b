/*
 * Gives typed access to the activity_edit_expense layout under a ConstraintLayout root: a
 * CardView, two EditTexts, a Toolbar, a Spinner, a button, a ProgressBar, a RecyclerView and a
 * TextView. Both inflate overloads inflate the layout and pass the result to bind; bind can also
 * be called on its own with an existing tree. bind looks up the nine children one by one and
 * builds the instance only when all are present. Otherwise it throws with the first absent id, so
 * a holder of an instance can use every field without null checks.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityEditExpenseBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText editExpenseAmount;

  @NonNull
  public final Toolbar editExpenseTb;

  @NonNull
  public final Spinner editSpnTypes;

  @NonNull
  public final AppCompatButton editSubmitExpense;

  @NonNull
  public final EditText editTvDate;

  @NonNull
  public final ProgressBar pbAddExpense;

  @NonNull
  public final RecyclerView rvAddExpense;

  @NonNull
  public final TextView tvNoRecordFound;

  private ActivityEditExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull EditText editExpenseAmount,
      @NonNull Toolbar editExpenseTb, @NonNull Spinner editSpnTypes,
      @NonNull AppCompatButton editSubmitExpense, @NonNull EditText editTvDate,
      @NonNull ProgressBar pbAddExpense, @NonNull RecyclerView rvAddExpense,
      @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editExpenseAmount = editExpenseAmount;
    this.editExpenseTb = editExpenseTb;
    this.editSpnTypes = editSpnTypes;
    this.editSubmitExpense = editSubmitExpense;
    this.editTvDate = editTvDate;
    this.pbAddExpense = pbAddExpense;
    this.rvAddExpense = rvAddExpense;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static ActivityEditExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the explicit addView below does any attaching, so bind receives
    // the layout's own root in both cases rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditExpenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field-name order, not layout order, so when both the spinner and the
    // RecyclerView are absent the error reports edit_spn_types, the earlier check.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edit_expense_amount;
      EditText editExpenseAmount = ViewBindings.findChildViewById(rootView, id);
      if (editExpenseAmount == null) {
        break missingId;
      }

      id = R.id.edit_expense_tb;
      Toolbar editExpenseTb = ViewBindings.findChildViewById(rootView, id);
      if (editExpenseTb == null) {
        break missingId;
      }

      id = R.id.edit_spn_types;
      Spinner editSpnTypes = ViewBindings.findChildViewById(rootView, id);
      if (editSpnTypes == null) {
        break missingId;
      }

      id = R.id.edit_submit_expense;
      AppCompatButton editSubmitExpense = ViewBindings.findChildViewById(rootView, id);
      if (editSubmitExpense == null) {
        break missingId;
      }

      id = R.id.edit_tv_date;
      EditText editTvDate = ViewBindings.findChildViewById(rootView, id);
      if (editTvDate == null) {
        break missingId;
      }

      id = R.id.pb_add_expense;
      ProgressBar pbAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (pbAddExpense == null) {
        break missingId;
      }

      id = R.id.rv_add_expense;
      RecyclerView rvAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (rvAddExpense == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the layout root to
      // be a ConstraintLayout.
      return new ActivityEditExpenseBinding((ConstraintLayout) rootView, cardView,
          editExpenseAmount, editExpenseTb, editSpnTypes, editSubmitExpense, editTvDate,
          pbAddExpense, rvAddExpense, tvNoRecordFound);
    }
    // Reached only through a break, so id holds the first missing view's id; the message is the
    // fixed prefix followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

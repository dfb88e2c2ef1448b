/*
 * Gives typed access to the views of the activity_add_expense layout. Both inflate overloads build
 * the view tree and hand its root to bind, which looks up eight child views by id in a fixed
 * order. If all are found, the private constructor stores them with the root, so every field of a
 * returned instance is set. The first absent view instead ends bind with a NullPointerException
 * naming it.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

/**
 * Each field is final and set once by the private constructor, which only bind calls, so an
 * instance never changes after creation.
 */
public final class ActivityAddExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddExpense;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText edtDa;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final EditText edtFa;

  @NonNull
  public final EditText edtOther;

  @NonNull
  public final ProgressBar pbAddExpense;

  @NonNull
  public final Toolbar tbAddExpense;

  private ActivityAddExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddExpense, @NonNull CardView cardView, @NonNull EditText edtDa,
      @NonNull EditText edtDate, @NonNull EditText edtFa, @NonNull EditText edtOther,
      @NonNull ProgressBar pbAddExpense, @NonNull Toolbar tbAddExpense) {
    this.rootView = rootView;
    this.btnAddExpense = btnAddExpense;
    this.cardView = cardView;
    this.edtDa = edtDa;
    this.edtDate = edtDate;
    this.edtFa = edtFa;
    this.edtOther = edtOther;
    this.pbAddExpense = pbAddExpense;
    this.tbAddExpense = tbAddExpense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters, and attaching
    // is done by hand just below.
    View root = inflater.inflate(R.layout.activity_add_expense, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddExpenseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw after this block; reaching the return means all eight
    // views exist.
    missingId: {
      id = R.id.btnAddExpense;
      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead of being treated as missing.
      AppCompatButton btnAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnAddExpense == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edtDa;
      EditText edtDa = ViewBindings.findChildViewById(rootView, id);
      if (edtDa == null) {
        break missingId;
      }

      id = R.id.edtDate;
      EditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtFa;
      EditText edtFa = ViewBindings.findChildViewById(rootView, id);
      if (edtFa == null) {
        break missingId;
      }

      id = R.id.edtOther;
      EditText edtOther = ViewBindings.findChildViewById(rootView, id);
      if (edtOther == null) {
        break missingId;
      }

      id = R.id.pb_add_expense;
      ProgressBar pbAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (pbAddExpense == null) {
        break missingId;
      }

      id = R.id.tb_add_expense;
      Toolbar tbAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (tbAddExpense == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new ActivityAddExpenseBinding((ConstraintLayout) rootView, btnAddExpense, cardView,
          edtDa, edtDate, edtFa, edtOther, pbAddExpense, tbAddExpense);
    }
    // Example: with btnAddExpense and card_view present but edtDa absent, id still holds
    // R.id.edtDa here, so the message names that resource in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

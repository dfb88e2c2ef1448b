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

public final class ItemViewExpenseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deleteExpense;

  @NonNull
  public final TextView editExpense;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  private ItemViewExpenseBinding(@NonNull CardView rootView, @NonNull TextView deleteExpense,
      @NonNull TextView editExpense, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.deleteExpense = deleteExpense;
    this.editExpense = editExpense;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent inflates the card without parent-derived layout params, so its root
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the addView below
    // attaches the card, and a null parent makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.item_view_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewExpenseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from delete_expense through text4, and id is set before each one so a break
    // exits with the failing id. For example, if text2 and text4 are both absent, the message
    // names text2, and text3 and text4 are never looked up.
    missingId: {
      id = R.id.delete_expense;
      TextView deleteExpense = ViewBindings.findChildViewById(rootView, id);
      if (deleteExpense == null) {
        break missingId;
      }

      id = R.id.edit_expense;
      TextView editExpense = ViewBindings.findChildViewById(rootView, id);
      if (editExpense == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // All six views were found. The cast requires the inflated root to be a CardView and throws
      // ClassCastException otherwise.
      return new ItemViewExpenseBinding((CardView) rootView, deleteExpense, editExpense, text1,
          text2, text3, text4);
    }
    // Resolves the failing id to its resource name so the NullPointerException thrown next names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

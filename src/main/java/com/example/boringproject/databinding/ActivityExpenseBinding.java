/*
 * Inflates the activity_expense layout, or wraps a tree inflated elsewhere, and returns typed
 * references to nineteen views under a ConstraintLayout root. These are mostly EditText fields,
 * plus two spinners, two buttons, a RecyclerView, a card, a progress bar, a toolbar and a
 * TextView. Both inflate overloads end in bind. bind checks every id in a fixed order before
 * building the object, so a returned binding never holds a null view. The fields are final and
 * tied to the one tree they were found in.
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

public final class ActivityExpenseBinding implements ViewBinding {
  /**
   * Root of the tree. getRoot returns it, and bind casts the incoming root view to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addExpense;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText date;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtDaily;

  @NonNull
  public final EditText edtDistance;

  @NonNull
  public final EditText edtFare;

  @NonNull
  public final EditText edtLodge;

  @NonNull
  public final EditText edtMisc;

  @NonNull
  public final EditText edtPhoneCalls;

  @NonNull
  public final EditText edtTransport;

  @NonNull
  public final ProgressBar pbAddExpense;

  @NonNull
  public final RecyclerView rvAddExpense;

  @NonNull
  public final Spinner spnModesOfTransport;

  @NonNull
  public final Spinner spnType;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final Toolbar tbAddExpense;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final EditText tvvDate;

  /**
   * Private, so bind is the only way to construct one. Every argument has already passed its null
   * check, and the order matches the lookups in bind.
   */
  private ActivityExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addExpense, @NonNull CardView cardView, @NonNull EditText date,
      @NonNull EditText edtAmount, @NonNull EditText edtDaily, @NonNull EditText edtDistance,
      @NonNull EditText edtFare, @NonNull EditText edtLodge, @NonNull EditText edtMisc,
      @NonNull EditText edtPhoneCalls, @NonNull EditText edtTransport,
      @NonNull ProgressBar pbAddExpense, @NonNull RecyclerView rvAddExpense,
      @NonNull Spinner spnModesOfTransport, @NonNull Spinner spnType,
      @NonNull AppCompatButton submit, @NonNull Toolbar tbAddExpense,
      @NonNull TextView tvNoRecordFound, @NonNull EditText tvvDate) {
    this.rootView = rootView;
    this.addExpense = addExpense;
    this.cardView = cardView;
    this.date = date;
    this.edtAmount = edtAmount;
    this.edtDaily = edtDaily;
    this.edtDistance = edtDistance;
    this.edtFare = edtFare;
    this.edtLodge = edtLodge;
    this.edtMisc = edtMisc;
    this.edtPhoneCalls = edtPhoneCalls;
    this.edtTransport = edtTransport;
    this.pbAddExpense = pbAddExpense;
    this.rvAddExpense = rvAddExpense;
    this.spnModesOfTransport = spnModesOfTransport;
    this.spnType = spnType;
    this.submit = submit;
    this.tbAddExpense = tbAddExpense;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvvDate = tvvDate;
  }

  /**
   * Returns the same ConstraintLayout on every call. It is the view to attach to a window or
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload: the root is inflated without parent LayoutParams and is attached nowhere.
   */
  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root instead of the
    // parent. The parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_expense, parent, false);
    // Attaching happens here instead. A true flag with a null parent throws a NullPointerException
    // on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing tree. The root must be a ConstraintLayout and must contain all nineteen ids,
   * or this method throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that was not
    // found. The block's final return keeps the success path from reaching the throw below.
    missingId: {
      // Lookups stop at the first missing view in this order. If add_expense and submit were both
      // absent, the error would name only add_expense.
      id = R.id.add_expense;
      AppCompatButton addExpense = ViewBindings.findChildViewById(rootView, id);
      if (addExpense == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The field is named date, while the view at the end of this list is tvvDate; both are
      // EditText and are bound independently of each other.
      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edt_daily;
      EditText edtDaily = ViewBindings.findChildViewById(rootView, id);
      if (edtDaily == null) {
        break missingId;
      }

      id = R.id.edt_distance;
      EditText edtDistance = ViewBindings.findChildViewById(rootView, id);
      if (edtDistance == null) {
        break missingId;
      }

      id = R.id.edt_fare;
      EditText edtFare = ViewBindings.findChildViewById(rootView, id);
      if (edtFare == null) {
        break missingId;
      }

      id = R.id.edt_lodge;
      EditText edtLodge = ViewBindings.findChildViewById(rootView, id);
      if (edtLodge == null) {
        break missingId;
      }

      id = R.id.edt_misc;
      EditText edtMisc = ViewBindings.findChildViewById(rootView, id);
      if (edtMisc == null) {
        break missingId;
      }

      id = R.id.edt_phone_calls;
      EditText edtPhoneCalls = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneCalls == null) {
        break missingId;
      }

      id = R.id.edt_transport;
      EditText edtTransport = ViewBindings.findChildViewById(rootView, id);
      if (edtTransport == null) {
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

      id = R.id.spn_modes_of_transport;
      Spinner spnModesOfTransport = ViewBindings.findChildViewById(rootView, id);
      if (spnModesOfTransport == null) {
        break missingId;
      }

      id = R.id.spn_type;
      Spinner spnType = ViewBindings.findChildViewById(rootView, id);
      if (spnType == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tb_add_expense;
      Toolbar tbAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (tbAddExpense == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = R.id.tvv_date;
      EditText tvvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvvDate == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException,
      // even after every child was found.
      return new ActivityExpenseBinding((ConstraintLayout) rootView, addExpense, cardView, date,
          edtAmount, edtDaily, edtDistance, edtFare, edtLodge, edtMisc, edtPhoneCalls, edtTransport,
          pbAddExpense, rvAddExpense, spnModesOfTransport, spnType, submit, tbAddExpense,
          tvNoRecordFound, tvvDate);
    }
    // Converts the integer id left in id into its full resource name, so the exception names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

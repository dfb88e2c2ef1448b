/*
 * Turns the sales report layout into typed references: inflate builds the view tree and passes its
 * root to bind, which looks up seven required children by id and hands them, with the root, to the
 * private constructor. Because bind throws before constructing when any child is absent, every
 * public field holds a non-null view once an instance exists, and getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;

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

public final class ActivitySalesReportBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitSales;

  @NonNull
  public final CardView cardPqr;

  @NonNull
  public final ProgressBar pbMa;

  @NonNull
  public final RecyclerView rvSales;

  @NonNull
  public final Spinner spnMonth;

  @NonNull
  public final Spinner spnYear;

  @NonNull
  public final Toolbar tbThree;

  private ActivitySalesReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitSales, @NonNull CardView cardPqr,
      @NonNull ProgressBar pbMa, @NonNull RecyclerView rvSales, @NonNull Spinner spnMonth,
      @NonNull Spinner spnYear, @NonNull Toolbar tbThree) {
    this.rootView = rootView;
    this.btnSubmitSales = btnSubmitSales;
    this.cardPqr = cardPqr;
    this.pbMa = pbMa;
    this.rvSales = rvSales;
    this.spnMonth = spnMonth;
    this.spnYear = spnYear;
    this.tbThree = tbThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens on the next lines and only on request, and a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_sales_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves id naming the failed view; with both
      // card_pqr and rv_sales absent, card_pqr is reported because it is checked first.
      id = R.id.btn_submit_sales;
      AppCompatButton btnSubmitSales = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSales == null) {
        break missingId;
      }

      id = R.id.card_pqr;
      CardView cardPqr = ViewBindings.findChildViewById(rootView, id);
      if (cardPqr == null) {
        break missingId;
      }

      id = R.id.pb_ma;
      ProgressBar pbMa = ViewBindings.findChildViewById(rootView, id);
      if (pbMa == null) {
        break missingId;
      }

      id = R.id.rv_sales;
      RecyclerView rvSales = ViewBindings.findChildViewById(rootView, id);
      if (rvSales == null) {
        break missingId;
      }

      id = R.id.spn_month;
      Spinner spnMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnMonth == null) {
        break missingId;
      }

      id = R.id.spn_year;
      Spinner spnYear = ViewBindings.findChildViewById(rootView, id);
      if (spnYear == null) {
        break missingId;
      }

      id = R.id.tb_three;
      Toolbar tbThree = ViewBindings.findChildViewById(rootView, id);
      if (tbThree == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivitySalesReportBinding((ConstraintLayout) rootView, btnSubmitSales, cardPqr,
          pbMa, rvSales, spnMonth, spnYear, tbThree);
    }
    // Converts the numeric id into its package:type/entry name so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

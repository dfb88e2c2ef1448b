package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

/**
 * Holds the views of activity_march_report. Every field is non-null once an instance exists,
 * because only bind creates one and it throws first.
 */
public final class ActivityMarchReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitMarch;

  @NonNull
  public final ProgressBar pbMa;

  @NonNull
  public final RecyclerView rvMar;

  @NonNull
  public final Spinner spnMonth;

  @NonNull
  public final Spinner spnYear;

  @NonNull
  public final Toolbar tbFour;

  private ActivityMarchReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitMarch,
      @NonNull ProgressBar pbMa, @NonNull RecyclerView rvMar, @NonNull Spinner spnMonth,
      @NonNull Spinner spnYear, @NonNull Toolbar tbFour) {
    this.rootView = rootView;
    this.btnSubmitMarch = btnSubmitMarch;
    this.pbMa = pbMa;
    this.rvMar = rvMar;
    this.spnMonth = spnMonth;
    this.spnYear = spnYear;
    this.tbFour = tbFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarchReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the inflated root rather than parent.
    // parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_march_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarchReportBinding bind(@NonNull View rootView) {
    // On the first missing view, control jumps out with id still holding that view's id, which the
    // error below reports.
    int id;
    missingId: {
      id = R.id.btn_submit_march;
      Button btnSubmitMarch = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitMarch == null) {
        break missingId;
      }

      // pb_ma is also declared by the other report layouts; only this layout's view is found here.
      id = R.id.pb_ma;
      ProgressBar pbMa = ViewBindings.findChildViewById(rootView, id);
      if (pbMa == null) {
        break missingId;
      }

      id = R.id.rv_mar;
      RecyclerView rvMar = ViewBindings.findChildViewById(rootView, id);
      if (rvMar == null) {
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

      id = R.id.tb_four;
      Toolbar tbFour = ViewBindings.findChildViewById(rootView, id);
      if (tbFour == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a missing view is reported before a
      // wrong root type.
      return new ActivityMarchReportBinding((LinearLayout) rootView, btnSubmitMarch, pbMa, rvMar,
          spnMonth, spnYear, tbFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the monthly-attendance screen's view tree and gives typed references to seven required
 * views: a submit button, a card, a progress bar, a RecyclerView, two spinners and a toolbar.
 * inflate builds the tree from the layout and then calls bind, and bind can also be called on a
 * root inflated elsewhere. An instance exists only once every view has been found, and the root
 * must be a ConstraintLayout.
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

public final class ActivityMonthlyAttendanceBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitMa;

  @NonNull
  public final CardView cardXyz;

  @NonNull
  public final ProgressBar pbMa;

  @NonNull
  public final RecyclerView rvMa;

  @NonNull
  public final Spinner spnMonth;

  @NonNull
  public final Spinner spnYear;

  @NonNull
  public final Toolbar tbOne;

  /**
   * Private, so the only way to get an instance is through bind, which supplies non-null views.
   */
  private ActivityMonthlyAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitMa, @NonNull CardView cardXyz, @NonNull ProgressBar pbMa,
      @NonNull RecyclerView rvMa, @NonNull Spinner spnMonth, @NonNull Spinner spnYear,
      @NonNull Toolbar tbOne) {
    this.rootView = rootView;
    this.btnSubmitMa = btnSubmitMa;
    this.cardXyz = cardXyz;
    this.pbMa = pbMa;
    this.rvMa = rvMa;
    this.spnMonth = spnMonth;
    this.spnYear = spnYear;
    this.tbOne = tbOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthlyAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards; a true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_monthly_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from btn_submit_ma to tb_one; when more than one view is absent, the earliest in
    // this order is the one reported.
    missingId: {
      id = R.id.btn_submit_ma;
      AppCompatButton btnSubmitMa = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitMa == null) {
        break missingId;
      }

      id = R.id.card_xyz;
      CardView cardXyz = ViewBindings.findChildViewById(rootView, id);
      if (cardXyz == null) {
        break missingId;
      }

      id = R.id.pb_ma;
      ProgressBar pbMa = ViewBindings.findChildViewById(rootView, id);
      if (pbMa == null) {
        break missingId;
      }

      id = R.id.rv_ma;
      RecyclerView rvMa = ViewBindings.findChildViewById(rootView, id);
      if (rvMa == null) {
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

      id = R.id.tb_one;
      Toolbar tbOne = ViewBindings.findChildViewById(rootView, id);
      if (tbOne == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new ActivityMonthlyAttendanceBinding((ConstraintLayout) rootView, btnSubmitMa, cardXyz,
          pbMa, rvMa, spnMonth, spnYear, tbOne);
    }
    // Example: with spn_year absent, the first five lookups succeed, id stays R.id.spn_year, and
    // the message names it as package:id/spn_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

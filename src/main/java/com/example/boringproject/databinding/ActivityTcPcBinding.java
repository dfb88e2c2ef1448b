/*
 * Binds the activity_tc_pc layout's submit button, card, progress bar, list, month and year
 * spinners and toolbar to typed fields of one object. inflate builds the view tree and passes its
 * root to bind; bind can also be called on a tree that already exists. bind looks each child up by
 * id in a fixed order and calls the constructor only after all seven lookups succeed, so no field
 * of a returned binding is null.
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

public final class ActivityTcPcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitTc;

  @NonNull
  public final CardView cardAbc;

  @NonNull
  public final ProgressBar pbMa;

  @NonNull
  public final RecyclerView rvTc;

  @NonNull
  public final Spinner spnMonth;

  @NonNull
  public final Spinner spnYear;

  @NonNull
  public final Toolbar tbTwo;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityTcPcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitTc, @NonNull CardView cardAbc, @NonNull ProgressBar pbMa,
      @NonNull RecyclerView rvTc, @NonNull Spinner spnMonth, @NonNull Spinner spnYear,
      @NonNull Toolbar tbTwo) {
    this.rootView = rootView;
    this.btnSubmitTc = btnSubmitTc;
    this.cardAbc = cardAbc;
    this.pbMa = pbMa;
    this.rvTc = rvTc;
    this.spnMonth = spnMonth;
    this.spnYear = spnYear;
    this.tbTwo = tbTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTcPcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTcPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching it through the inflater would make it
    // return the parent instead of the root, and bind needs the root. Passing parent still lets
    // the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_tc_pc, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTcPcBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    // If several ids are absent, only the first one in this order is reported. For example, with
    // both card_abc and spn_year missing, the exception names card_abc.
    missingId: {
      id = R.id.btn_submit_tc;
      AppCompatButton btnSubmitTc = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTc == null) {
        break missingId;
      }

      id = R.id.card_abc;
      CardView cardAbc = ViewBindings.findChildViewById(rootView, id);
      if (cardAbc == null) {
        break missingId;
      }

      id = R.id.pb_ma;
      ProgressBar pbMa = ViewBindings.findChildViewById(rootView, id);
      if (pbMa == null) {
        break missingId;
      }

      id = R.id.rv_tc;
      RecyclerView rvTc = ViewBindings.findChildViewById(rootView, id);
      if (rvTc == null) {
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

      id = R.id.tb_two;
      Toolbar tbTwo = ViewBindings.findChildViewById(rootView, id);
      if (tbTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // even after all seven children were found.
      return new ActivityTcPcBinding((ConstraintLayout) rootView, btnSubmitTc, cardAbc, pbMa,
          rvTc, spnMonth, spnYear, tbTwo);
    }
    // This line is reached only by a break, so id still holds the id whose lookup returned null.
    // getResourceName turns that id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

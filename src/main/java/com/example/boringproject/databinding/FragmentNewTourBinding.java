/*
 * Binds the fragment_new_tour layout, rooted in a LinearLayout, to ten views: an
 * AutoCompleteTextView, two AppCompatButtons, two EditTexts, two Spinners, a SwitchCompat, a
 * Toolbar and a TextView. inflate creates the tree and delegates to bind, which looks up the ten
 * ids in the order the fields are declared. bind returns a binding only when every lookup finds
 * its view, so callers never see a null field. The first missing id ends the call with an
 * exception that names it. The binding keeps no state beyond these references.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class FragmentNewTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actEmp;

  @NonNull
  public final AppCompatButton btnAddTour;

  @NonNull
  public final AppCompatButton btnViewTour;

  @NonNull
  public final EditText edtTotalCalls;

  @NonNull
  public final EditText edtTourDate;

  @NonNull
  public final Spinner spnArea;

  @NonNull
  public final Spinner spnRoute;

  @NonNull
  public final SwitchCompat swTp;

  @NonNull
  public final Toolbar tbAddTourPlan;

  @NonNull
  public final TextView txtOutput;

  /**
   * Private and reached only after bind has resolved all ten views, so no argument is null.
   */
  private FragmentNewTourBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actEmp, @NonNull AppCompatButton btnAddTour,
      @NonNull AppCompatButton btnViewTour, @NonNull EditText edtTotalCalls,
      @NonNull EditText edtTourDate, @NonNull Spinner spnArea, @NonNull Spinner spnRoute,
      @NonNull SwitchCompat swTp, @NonNull Toolbar tbAddTourPlan, @NonNull TextView txtOutput) {
    this.rootView = rootView;
    this.actEmp = actEmp;
    this.btnAddTour = btnAddTour;
    this.btnViewTour = btnViewTour;
    this.edtTotalCalls = edtTotalCalls;
    this.edtTourDate = edtTourDate;
    this.spnArea = spnArea;
    this.spnRoute = spnRoute;
    this.swTp = swTp;
    this.tbAddTourPlan = tbAddTourPlan;
    this.txtOutput = txtOutput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but not attached, so the returned view is the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_new_tour, parent, false);
    // Taken only when the caller asks for it; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTourBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id tracks the lookup in progress; if act_emp and btn_add_tour resolve but btn_view_tour does
    // not, the block exits with id set to btn_view_tour and the seven later ids are never tried.
    missingId: {
      id = R.id.act_emp;
      AutoCompleteTextView actEmp = ViewBindings.findChildViewById(rootView, id);
      if (actEmp == null) {
        break missingId;
      }

      id = R.id.btn_add_tour;
      AppCompatButton btnAddTour = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTour == null) {
        break missingId;
      }

      id = R.id.btn_view_tour;
      AppCompatButton btnViewTour = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTour == null) {
        break missingId;
      }

      id = R.id.edt_total_calls;
      EditText edtTotalCalls = ViewBindings.findChildViewById(rootView, id);
      if (edtTotalCalls == null) {
        break missingId;
      }

      id = R.id.edt_tour_date;
      EditText edtTourDate = ViewBindings.findChildViewById(rootView, id);
      if (edtTourDate == null) {
        break missingId;
      }

      id = R.id.spn_area;
      Spinner spnArea = ViewBindings.findChildViewById(rootView, id);
      if (spnArea == null) {
        break missingId;
      }

      id = R.id.spn_route;
      Spinner spnRoute = ViewBindings.findChildViewById(rootView, id);
      if (spnRoute == null) {
        break missingId;
      }

      id = R.id.sw_tp;
      SwitchCompat swTp = ViewBindings.findChildViewById(rootView, id);
      if (swTp == null) {
        break missingId;
      }

      id = R.id.tb_add_tour_plan;
      Toolbar tbAddTourPlan = ViewBindings.findChildViewById(rootView, id);
      if (tbAddTourPlan == null) {
        break missingId;
      }

      id = R.id.txt_output;
      TextView txtOutput = ViewBindings.findChildViewById(rootView, id);
      if (txtOutput == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentNewTourBinding((LinearLayout) rootView, actEmp, btnAddTour, btnViewTour,
          edtTotalCalls, edtTourDate, spnArea, spnRoute, swTp, tbAddTourPlan, txtOutput);
    }
    // Maps the int id to a full resource name for the message, such as <package>:id/sw_tp when the
    // switch is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

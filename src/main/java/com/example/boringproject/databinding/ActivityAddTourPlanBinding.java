/*
 * Wraps the add-tour-plan layout in an object holding its views. Its LinearLayout root is exposed
 * both through getRoot and through the field main. inflate builds activity_add_tour_plan and
 * always passes the root to bind. bind looks up five child views by id and reuses the root for
 * main, constructing the holder only when every lookup succeeds.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityAddTourPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddTour;

  @NonNull
  public final EditText edtTotalCalls;

  @NonNull
  public final EditText edtTourDate;

  /**
   * Holds the same object as rootView, so getRoot() and main always refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Spinner spnArea;

  @NonNull
  public final Spinner spnRoute;

  @NonNull
  public final Toolbar tbAddTourPlan;

  /**
   * Private, so instances come only from bind; main and rootView receive the same root object.
   */
  private ActivityAddTourPlanBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddTour, @NonNull EditText edtTotalCalls,
      @NonNull EditText edtTourDate, @NonNull LinearLayout main, @NonNull Spinner spnArea,
      @NonNull Spinner spnRoute, @NonNull Toolbar tbAddTourPlan) {
    this.rootView = rootView;
    this.btnAddTour = btnAddTour;
    this.edtTotalCalls = edtTotalCalls;
    this.edtTourDate = edtTourDate;
    this.main = main;
    this.spnArea = spnArea;
    this.spnRoute = spnRoute;
    this.tbAddTourPlan = tbAddTourPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTourPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root with addView afterwards, so it requires a non-null parent.
   */
  @NonNull
  public static ActivityAddTourPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the LinearLayout root, not the parent; bind
    // depends on that for its casts.
    View root = inflater.inflate(R.layout.activity_add_tour_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in a fixed order, with main taken from the root between them. The first null
   * result stops the scan and leaves id naming that view.
   */
  @NonNull
  public static ActivityAddTourPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add_tour;
      AppCompatButton btnAddTour = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTour == null) {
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

      // main comes from casting the root rather than from a lookup, so this step cannot break and
      // leaves id untouched. If spn_area is absent, for example, the message names spn_area, not
      // main.
      LinearLayout main = (LinearLayout) rootView;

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

      id = R.id.tb_add_tour_plan;
      Toolbar tbAddTourPlan = ViewBindings.findChildViewById(rootView, id);
      if (tbAddTourPlan == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast a second time here for the
      // rootView field.
      return new ActivityAddTourPlanBinding((LinearLayout) rootView, btnAddTour, edtTotalCalls,
          edtTourDate, main, spnArea, spnRoute, tbAddTourPlan);
    }
    // The resource name from getResourceName makes the NullPointerException message identify which
    // layout view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

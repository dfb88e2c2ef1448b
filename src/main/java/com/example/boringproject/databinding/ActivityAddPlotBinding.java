/*
 * Collects the views of the activity_add_plot layout into fifteen final fields: the LinearLayout
 * root, the same root again as main, and thirteen children found by id. Either inflate overload
 * produces the tree and calls bind. bind checks the children one at a time in a fixed order and
 * constructs the binding only when none is absent. The first absent child aborts bind with a
 * NullPointerException naming its id, so callers never receive a partly filled binding.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

/**
 * Instances come only from bind through the private constructor and never change afterwards.
 */
public final class ActivityAddPlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddCrop;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btnViewCrop;

  @NonNull
  public final EditText edtCropAcers;

  @NonNull
  public final EditText edtPlotName;

  @NonNull
  public final EditText edtTotalAcer;

  /**
   * Refers to the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progressBarPlot;

  @NonNull
  public final Spinner spnCrop;

  @NonNull
  public final Spinner spnCropType;

  @NonNull
  public final Spinner spnWater;

  @NonNull
  public final Toolbar tbAddPlot;

  @NonNull
  public final TextView txtAddress;

  /**
   * Typed as plain View, so any view class with id view3 satisfies the lookup.
   */
  @NonNull
  public final View view3;

  /**
   * Parameters mirror the field order; main and rootView receive the same object from bind.
   */
  private ActivityAddPlotBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddCrop, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatButton btnViewCrop, @NonNull EditText edtCropAcers,
      @NonNull EditText edtPlotName, @NonNull EditText edtTotalAcer, @NonNull LinearLayout main,
      @NonNull ProgressBar progressBarPlot, @NonNull Spinner spnCrop, @NonNull Spinner spnCropType,
      @NonNull Spinner spnWater, @NonNull Toolbar tbAddPlot, @NonNull TextView txtAddress,
      @NonNull View view3) {
    this.rootView = rootView;
    this.btnAddCrop = btnAddCrop;
    this.btnSubmit = btnSubmit;
    this.btnViewCrop = btnViewCrop;
    this.edtCropAcers = edtCropAcers;
    this.edtPlotName = edtPlotName;
    this.edtTotalAcer = edtTotalAcer;
    this.main = main;
    this.progressBarPlot = progressBarPlot;
    this.spnCrop = spnCrop;
    this.spnCropType = spnCropType;
    this.spnWater = spnWater;
    this.tbAddPlot = tbAddPlot;
    this.txtAddress = txtAddress;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPlotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent contributes layout parameters only, and the
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_add_plot, parent, false);
    if (attachToParent) {
      // parent is required to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPlotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup result leaves this block for the throw; only the return at its end yields a
    // binding.
    missingId: {
      id = R.id.btn_add_crop;
      AppCompatButton btnAddCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCrop == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_view_crop;
      AppCompatButton btnViewCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCrop == null) {
        break missingId;
      }

      id = R.id.edt_crop_acers;
      EditText edtCropAcers = ViewBindings.findChildViewById(rootView, id);
      if (edtCropAcers == null) {
        break missingId;
      }

      id = R.id.edt_plot_name;
      EditText edtPlotName = ViewBindings.findChildViewById(rootView, id);
      if (edtPlotName == null) {
        break missingId;
      }

      id = R.id.edt_total_acer;
      EditText edtTotalAcer = ViewBindings.findChildViewById(rootView, id);
      if (edtTotalAcer == null) {
        break missingId;
      }

      // main is the root itself, and the children search would not reach the root's own id, so it
      // is taken by cast. With no id assigned, it is never the view named in an error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progressBar_plot;
      ProgressBar progressBarPlot = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlot == null) {
        break missingId;
      }

      id = R.id.spn_crop;
      // A Spinner lookup whose id is found on a non-Spinner view throws ClassCastException at this
      // assignment rather than reporting a missing view.
      Spinner spnCrop = ViewBindings.findChildViewById(rootView, id);
      if (spnCrop == null) {
        break missingId;
      }

      id = R.id.spn_crop_type;
      Spinner spnCropType = ViewBindings.findChildViewById(rootView, id);
      if (spnCropType == null) {
        break missingId;
      }

      id = R.id.spn_water;
      Spinner spnWater = ViewBindings.findChildViewById(rootView, id);
      if (spnWater == null) {
        break missingId;
      }

      id = R.id.tb_add_plot;
      Toolbar tbAddPlot = ViewBindings.findChildViewById(rootView, id);
      if (tbAddPlot == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // This cast cannot fail here, since the identical cast for main already succeeded above.
      return new ActivityAddPlotBinding((LinearLayout) rootView, btnAddCrop, btnSubmit, btnViewCrop,
          edtCropAcers, edtPlotName, edtTotalAcer, main, progressBarPlot, spnCrop, spnCropType,
          spnWater, tbAddPlot, txtAddress, view3);
    }
    // Example: with all views present except txt_address, lookups through tb_add_plot succeed, id
    // is left at R.id.txt_address, and the message reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the add-visit layout, a LinearLayout with a submit button, two EditText inputs, a progress
 * bar and a toolbar. inflate turns activity_add_visit into a view tree and hands its root to bind.
 * bind finds each view by id and builds the holder, or throws naming the first view it could not
 * find.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityAddVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitVisit;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final EditText edtFeedback;

  @NonNull
  public final ProgressBar pbAddVisit;

  @NonNull
  public final Toolbar tbAddVisit;

  /**
   * Private, so bind is the only constructor caller; the two EditText parameters share a type, so
   * their order must match bind's call or the fields get swapped silently.
   */
  private ActivityAddVisitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmitVisit, @NonNull EditText edtDate,
      @NonNull EditText edtFeedback, @NonNull ProgressBar pbAddVisit,
      @NonNull Toolbar tbAddVisit) {
    this.rootView = rootView;
    this.btnSubmitVisit = btnSubmitVisit;
    this.edtDate = edtDate;
    this.edtFeedback = edtFeedback;
    this.pbAddVisit = pbAddVisit;
    this.tbAddVisit = tbAddVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. attachToParent true adds the root through addView
   * afterwards and needs a non-null parent.
   */
  @NonNull
  public static ActivityAddVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own LinearLayout root, which bind casts.
    View root = inflater.inflate(R.layout.activity_add_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks five ids in order. Example: btn_submit_visit and edtDate resolve but edtFeedback does
   * not, so the scan stops at the third step with id set to R.id.edtFeedback.
   */
  @NonNull
  public static ActivityAddVisitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit_visit;
      AppCompatButton btnSubmitVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitVisit == null) {
        break missingId;
      }

      id = R.id.edtDate;
      EditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtFeedback;
      EditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.pb_add_visit;
      ProgressBar pbAddVisit = ViewBindings.findChildViewById(rootView, id);
      if (pbAddVisit == null) {
        break missingId;
      }

      id = R.id.tb_add_visit;
      Toolbar tbAddVisit = ViewBindings.findChildViewById(rootView, id);
      if (tbAddVisit == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityAddVisitBinding((LinearLayout) rootView, btnSubmitVisit, edtDate,
          edtFeedback, pbAddVisit, tbAddVisit);
    }
    // Converts the id to its package:id/name form so the NullPointerException message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_offline_add_visit layout, whose root is a LinearLayout, to typed
 * fields. Both inflate overloads end in bind. bind resolves eight child views by ID in a fixed
 * order and stops at the first one it cannot find. When every lookup succeeds, the views are
 * passed to the private constructor, which stores them in final fields. When a lookup fails, bind
 * throws an exception naming the missing ID instead.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityOfflineAddVisitBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout; getRoot returns it for setContentView or
   * for adding to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actShopName;

  @NonNull
  public final AppCompatButton btnSubmitVisit;

  @NonNull
  public final EditText edtFeeback;

  @NonNull
  public final EditText edtNxtVisit;

  @NonNull
  public final ProgressBar pbAddVisit;

  @NonNull
  public final Spinner spnArea;

  @NonNull
  public final Spinner spnRoute;

  @NonNull
  public final Toolbar tbAddVisit;

  private ActivityOfflineAddVisitBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actShopName, @NonNull AppCompatButton btnSubmitVisit,
      @NonNull EditText edtFeeback, @NonNull EditText edtNxtVisit, @NonNull ProgressBar pbAddVisit,
      @NonNull Spinner spnArea, @NonNull Spinner spnRoute, @NonNull Toolbar tbAddVisit) {
    this.rootView = rootView;
    this.actShopName = actShopName;
    this.btnSubmitVisit = btnSubmitVisit;
    this.edtFeeback = edtFeeback;
    this.edtNxtVisit = edtNxtVisit;
    this.pbAddVisit = pbAddVisit;
    this.spnArea = spnArea;
    this.spnRoute = spnRoute;
    this.tbAddVisit = tbAddVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineAddVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineAddVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters from it, but attachToRoot stays
    // false so that root is the layout's top view. The manual addView below then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_offline_add_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineAddVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it while id
    // keeps the last ID tried. The lookup order, from act_shop_name to tb_add_visit, decides which
    // ID is reported when several are missing.
    missingId: {
      id = R.id.act_shop_name;
      AutoCompleteTextView actShopName = ViewBindings.findChildViewById(rootView, id);
      if (actShopName == null) {
        break missingId;
      }

      id = R.id.btn_submit_visit;
      AppCompatButton btnSubmitVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitVisit == null) {
        break missingId;
      }

      id = R.id.edt_feeback;
      EditText edtFeeback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeeback == null) {
        break missingId;
      }

      id = R.id.edt_nxt_visit;
      EditText edtNxtVisit = ViewBindings.findChildViewById(rootView, id);
      if (edtNxtVisit == null) {
        break missingId;
      }

      id = R.id.pb_add_visit;
      ProgressBar pbAddVisit = ViewBindings.findChildViewById(rootView, id);
      if (pbAddVisit == null) {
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

      id = R.id.tb_add_visit;
      Toolbar tbAddVisit = ViewBindings.findChildViewById(rootView, id);
      if (tbAddVisit == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is given a view of another
      // type.
      return new ActivityOfflineAddVisitBinding((LinearLayout) rootView, actShopName,
          btnSubmitVisit, edtFeeback, edtNxtVisit, pbAddVisit, spnArea, spnRoute, tbAddVisit);
    }
    // Only reachable through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

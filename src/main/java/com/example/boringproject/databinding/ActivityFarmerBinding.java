/*
 * Inflates the activity_farmer layout, or wraps an existing tree, and returns typed references to
 * ten views under a ConstraintLayout root. These include a search EditText, a floating action
 * button, a RecyclerView, a progress bar, a toolbar, three TextViews, a LinearLayout and a plain
 * View. As in the other bindings, both inflate overloads end in bind. bind must find every id
 * before the private constructor runs.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityFarmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearchShop;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar pbShop;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final Toolbar tbShop;

  @NonNull
  public final TextView tvCurrentRoute;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final TextView tvShopStats;

  /**
   * Held only as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private constructor reached only from bind, with each argument already checked to be non-null.
   */
  private ActivityFarmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearchShop, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout linearLayout3, @NonNull ProgressBar pbShop,
      @NonNull RecyclerView rvShop, @NonNull Toolbar tbShop, @NonNull TextView tvCurrentRoute,
      @NonNull TextView tvNoRecordFound, @NonNull TextView tvShopStats, @NonNull View view) {
    this.rootView = rootView;
    this.edtSearchShop = edtSearchShop;
    this.fab = fab;
    this.linearLayout3 = linearLayout3;
    this.pbShop = pbShop;
    this.rvShop = rvShop;
    this.tbShop = tbShop;
    this.tvCurrentRoute = tvCurrentRoute;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvShopStats = tvShopStats;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: nothing is attached, and the root gets no parent LayoutParams.
   */
  @NonNull
  public static ActivityFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root. When attachToParent is true, the
    // next step adds the root to parent, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_farmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere whose root is a ConstraintLayout containing all ten ids.
   * The first id not found ends the lookups, and its name is reported in a NullPointerException.
   */
  @NonNull
  public static ActivityFarmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edt_search_shop;
      EditText edtSearchShop = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchShop == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.pb_shop;
      ProgressBar pbShop = ViewBindings.findChildViewById(rootView, id);
      if (pbShop == null) {
        break missingId;
      }

      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.tb_shop;
      Toolbar tbShop = ViewBindings.findChildViewById(rootView, id);
      if (tbShop == null) {
        break missingId;
      }

      id = R.id.tv_current_route;
      TextView tvCurrentRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRoute == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = R.id.tv_shop_stats;
      TextView tvShopStats = ViewBindings.findChildViewById(rootView, id);
      if (tvShopStats == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every lookup
      // succeeded.
      return new ActivityFarmerBinding((ConstraintLayout) rootView, edtSearchShop, fab,
          linearLayout3, pbShop, rvShop, tbShop, tvCurrentRoute, tvNoRecordFound, tvShopStats, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

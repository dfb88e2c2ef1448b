/*
 * Wraps the shop list layout in a binding that exposes ten required child views, among them a
 * search field, a RecyclerView, a progress bar, a FloatingActionButton and several text views.
 * inflate builds the tree and forwards the root to bind; bind resolves the children one id at a
 * time and either returns a fully populated instance or throws, naming the first absent id. Fields
 * are final and set only through the private constructor, so they stay fixed for the life of the
 * binding.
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

public final class ActivityShopBinding implements ViewBinding {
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
   * Declared as plain View, so the layout may put any widget type behind this id.
   */
  @NonNull
  public final View view;

  /**
   * Arguments are positional and three of them are TextViews, so swapping tvCurrentRoute,
   * tvNoRecordFound and tvShopStats in the call would still compile but wire the fields wrongly.
   */
  private ActivityShopBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, when non-null, only shapes the layout params of
    // root.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup jumps past the return to the code after this block, with id still holding
    // the value assigned just before it.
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

      // Because the local is typed View, this check fails only if nothing carries the id, never
      // because of the widget's type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new ActivityShopBinding((ConstraintLayout) rootView, edtSearchShop, fab,
          linearLayout3, pbShop, rvShop, tbShop, tvCurrentRoute, tvNoRecordFound, tvShopStats, view);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_offline_add_shop layout to typed fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up eight required child views by ID
 * and passes them to the private constructor, with the root cast to ConstraintLayout. A binding
 * exists only when every view was found; otherwise bind throws and no instance is created. All
 * fields are final, so a binding stays tied to one view tree.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityOfflineAddShopBinding implements ViewBinding {
  /**
   * Not looked up by ID: this is the exact view handed to bind, cast to ConstraintLayout, and
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabAddOfflineShop;

  @NonNull
  public final ProgressBar pbOffline;

  @NonNull
  public final RecyclerView rvOfflineShops;

  @NonNull
  public final Toolbar tbbAddShop;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtToDate;

  private ActivityOfflineAddShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull FloatingActionButton fabAddOfflineShop,
      @NonNull ProgressBar pbOffline, @NonNull RecyclerView rvOfflineShops,
      @NonNull Toolbar tbbAddShop, @NonNull TextView tvNoRecordFound,
      @NonNull TextView txtFromDate, @NonNull TextView txtToDate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fabAddOfflineShop = fabAddOfflineShop;
    this.pbOffline = pbOffline;
    this.rvOfflineShops = rvOfflineShops;
    this.tbbAddShop = tbbAddShop;
    this.tvNoRecordFound = tvNoRecordFound;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineAddShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineAddShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root, not parent.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_offline_add_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineAddShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so when a lookup returns null and breaks
    // out, id still names the missing view. For example, if card_view is found but
    // fab_add_offline_shop is not, id equals R.id.fab_add_offline_shop at the break, and the later
    // views are never searched.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fab_add_offline_shop;
      FloatingActionButton fabAddOfflineShop = ViewBindings.findChildViewById(rootView, id);
      if (fabAddOfflineShop == null) {
        break missingId;
      }

      id = R.id.pb_offline;
      ProgressBar pbOffline = ViewBindings.findChildViewById(rootView, id);
      if (pbOffline == null) {
        break missingId;
      }

      id = R.id.rv_offline_shops;
      RecyclerView rvOfflineShops = ViewBindings.findChildViewById(rootView, id);
      if (rvOfflineShops == null) {
        break missingId;
      }

      id = R.id.tbb_add_shop;
      Toolbar tbbAddShop = ViewBindings.findChildViewById(rootView, id);
      if (tbbAddShop == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = R.id.txt_from_date;
      TextView txtFromDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFromDate == null) {
        break missingId;
      }

      id = R.id.txt_to_date;
      TextView txtToDate = ViewBindings.findChildViewById(rootView, id);
      if (txtToDate == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // eight children were found.
      return new ActivityOfflineAddShopBinding((ConstraintLayout) rootView, cardView,
          fabAddOfflineShop, pbOffline, rvOfflineShops, tbbAddShop, tvNoRecordFound, txtFromDate,
          txtToDate);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_offline_order layout to typed fields. inflate creates the view
 * tree and hands its root to bind. bind looks up five required children by ID, in order, and
 * builds the binding only if all five exist. Otherwise it throws with the resource name of the
 * first missing one. The root is cast to ConstraintLayout and returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityOfflineOrderBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and never replaced, since it is final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddOfflineOrder;

  @NonNull
  public final ProgressBar pbOrders;

  @NonNull
  public final RecyclerView rvAllOrders;

  @NonNull
  public final Toolbar tbAllOrders;

  @NonNull
  public final TextView tvNoRecordFound;

  private ActivityOfflineOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddOfflineOrder, @NonNull ProgressBar pbOrders,
      @NonNull RecyclerView rvAllOrders, @NonNull Toolbar tbAllOrders,
      @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.fabAddOfflineOrder = fabAddOfflineOrder;
    this.pbOrders = pbOrders;
    this.rvAllOrders = rvAllOrders;
    this.tbAllOrders = tbAllOrders;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding root manually keeps the return value equal to
    // the layout root. The manual add needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_offline_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it holding the ID that could not be
    // found. If pb_orders is missing, for example, the search stops there and rv_all_orders is
    // never looked up.
    missingId: {
      id = R.id.fab_add_offline_order;
      FloatingActionButton fabAddOfflineOrder = ViewBindings.findChildViewById(rootView, id);
      if (fabAddOfflineOrder == null) {
        break missingId;
      }

      id = R.id.pb_orders;
      ProgressBar pbOrders = ViewBindings.findChildViewById(rootView, id);
      if (pbOrders == null) {
        break missingId;
      }

      id = R.id.rv_all_orders;
      RecyclerView rvAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvAllOrders == null) {
        break missingId;
      }

      id = R.id.tb_all_orders;
      Toolbar tbAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (tbAllOrders == null) {
        break missingId;
      }

      // The same R.id constant is used by other layouts. Because the lookup is confined to
      // rootView, only this tree's view with that ID is found.
      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      return new ActivityOfflineOrderBinding((ConstraintLayout) rootView, fabAddOfflineOrder,
          pbOrders, rvAllOrders, tbAllOrders, tvNoRecordFound);
    }
    // getResourceName converts the failing numeric ID into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

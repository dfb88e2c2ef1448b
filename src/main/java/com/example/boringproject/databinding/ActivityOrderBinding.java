/*
 * Binds the views of the activity_order layout to typed fields. inflate builds the tree and passes
 * its root to bind. bind finds six required children by ID and constructs the binding once all six
 * are present. If one is missing, bind throws instead, naming the first ID not found. The root is
 * kept as a ConstraintLayout.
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

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbOrder;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final Toolbar tbOrders;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final TextView tvSoName;

  /**
   * Typed as plain View, so any view class carrying the view2 ID satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private ActivityOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbOrder,
      @NonNull RecyclerView rvOrder, @NonNull Toolbar tbOrders, @NonNull TextView tvNoRecordFound,
      @NonNull TextView tvSoName, @NonNull View view2) {
    this.rootView = rootView;
    this.pbOrder = pbOrder;
    this.rvOrder = rvOrder;
    this.tbOrders = tbOrders;
    this.tvNoRecordFound = tvNoRecordFound;
    this.tvSoName = tvSoName;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's top view; attaching happens below and
    // dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID being searched, so when a null result breaks out of the block, the code
    // after it knows which view was missing. For example, with tv_so_name absent, id holds
    // R.id.tv_so_name and view2 is not searched.
    missingId: {
      id = R.id.pb_order;
      ProgressBar pbOrder = ViewBindings.findChildViewById(rootView, id);
      if (pbOrder == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tb_orders;
      Toolbar tbOrders = ViewBindings.findChildViewById(rootView, id);
      if (tbOrders == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = R.id.tv_so_name;
      TextView tvSoName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoName == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here; another root type throws ClassCastException.
      return new ActivityOrderBinding((ConstraintLayout) rootView, pbOrder, rvOrder, tbOrders,
          tvNoRecordFound, tvSoName, view2);
    }
    // Only reached by a break. The integer ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_order_list layout to typed fields. inflate produces the tree,
 * and bind checks four required children by ID in order. If all four are found, bind builds the
 * binding around a ConstraintLayout root. Otherwise it throws with the first missing ID's name.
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

public final class ActivityOrderListBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbOrderList;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final Toolbar tbOrderList;

  @NonNull
  public final TextView tvNoRecordFound;

  private ActivityOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbOrderList, @NonNull RecyclerView rvOrderList,
      @NonNull Toolbar tbOrderList, @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.pbOrderList = pbOrderList;
    this.rvOrderList = rvOrderList;
    this.tbOrderList = tbOrderList;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root itself. The optional addView
    // afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each lookup means a break leaves it set to the view that was not found.
    // For example, if rv_order_list is missing, id is R.id.rv_order_list and tb_order_list is
    // never checked.
    missingId: {
      id = R.id.pb_order_list;
      ProgressBar pbOrderList = ViewBindings.findChildViewById(rootView, id);
      if (pbOrderList == null) {
        break missingId;
      }

      id = R.id.rv_order_list;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.tb_order_list;
      Toolbar tbOrderList = ViewBindings.findChildViewById(rootView, id);
      if (tbOrderList == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      return new ActivityOrderListBinding((ConstraintLayout) rootView, pbOrderList, rvOrderList,
          tbOrderList, tvNoRecordFound);
    }
    // Executed only after a failed lookup; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

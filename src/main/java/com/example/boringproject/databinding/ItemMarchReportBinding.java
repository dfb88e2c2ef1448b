/*
 * Wraps the item_march_report card layout, which has two TextViews, tv_mr_name and tv_mr_sum. The
 * inflate overloads inflate the layout and hand its root to bind, and bind resolves both children
 * or throws.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ItemMarchReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMrName;

  @NonNull
  public final TextView tvMrSum;

  private ItemMarchReportBinding(@NonNull CardView rootView, @NonNull TextView tvMrName,
      @NonNull TextView tvMrSum) {
    this.rootView = rootView;
    this.tvMrName = tvMrName;
    this.tvMrSum = tvMrSum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarchReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView itself; a parent, when given, is used
    // only for layout params unless attachToParent adds it.
    View root = inflater.inflate(R.layout.item_march_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarchReportBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the child that was absent.
    // tv_mr_name is checked before tv_mr_sum.
    missingId: {
      id = R.id.tv_mr_name;
      TextView tvMrName = ViewBindings.findChildViewById(rootView, id);
      if (tvMrName == null) {
        break missingId;
      }

      id = R.id.tv_mr_sum;
      TextView tvMrSum = ViewBindings.findChildViewById(rootView, id);
      if (tvMrSum == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a CardView; otherwise ClassCastException is
      // thrown.
      return new ItemMarchReportBinding((CardView) rootView, tvMrName, tvMrSum);
    }
    // The missing view is reported by resource name, taken from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

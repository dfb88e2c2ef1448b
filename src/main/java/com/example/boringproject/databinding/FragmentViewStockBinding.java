/*
 * Binds the fragment_view_stock layout to typed fields for its progress bar, stock list and
 * empty-state text. Callers either inflate through an overload or bind an existing root; every
 * path reaches bind. bind looks up the three children in declaration order and constructs the
 * holder only when all are present, otherwise it throws naming the missing one.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

/**
 * Its progress bar field is pbStockAll and its list is rvStock; these point at the same view
 * objects found in the layout.
 */
public final class FragmentViewStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbStockAll;

  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final TextView tvNoRecordFound;

  private FragmentViewStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbStockAll, @NonNull RecyclerView rvStock,
      @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.pbStockAll = pbStockAll;
    this.rvStock = rvStock;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.fragment_view_stock, parent, false);
    if (attachToParent) {
      // The flag requires a non-null parent or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewStockBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pb_stock_all;
      ProgressBar pbStockAll = ViewBindings.findChildViewById(rootView, id);
      if (pbStockAll == null) {
        break missingId;
      }

      id = R.id.rv_stock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentViewStockBinding((ConstraintLayout) rootView, pbStockAll, rvStock,
          tvNoRecordFound);
    }
    // id keeps the last id tried, so when only tv_no_record_found is absent the message ends with
    // id/tv_no_record_found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

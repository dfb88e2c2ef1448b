/*
 * Binds the fragment_view_asm layout to typed fields named for stock: a progress bar, a list and
 * empty-state text. The inflate overloads inflate the layout and pass its root to bind. bind, the
 * only constructor caller, finds each child in order and builds the holder, or throws naming the
 * first child it could not find.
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
 * All three child fields are final and checked non-null in bind before construction.
 */
public final class FragmentViewAsmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbStock;

  @NonNull
  public final RecyclerView rvAllStock;

  @NonNull
  public final TextView tvNoRecordFound;

  private FragmentViewAsmBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbStock,
      @NonNull RecyclerView rvAllStock, @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.pbStock = pbStock;
    this.rvAllStock = rvAllStock;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAsmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater create matching layout params even though the root is not
    // attached yet.
    View root = inflater.inflate(R.layout.fragment_view_asm, parent, false);
    if (attachToParent) {
      // Attaching here with a null parent would throw, so pass a parent whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAsmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pb_stock;
      ProgressBar pbStock = ViewBindings.findChildViewById(rootView, id);
      if (pbStock == null) {
        break missingId;
      }

      id = R.id.rv_all_stock;
      RecyclerView rvAllStock = ViewBindings.findChildViewById(rootView, id);
      if (rvAllStock == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // Every lookup succeeded, so the holder is built; a non-ConstraintLayout root would fail
      // this cast.
      return new FragmentViewAsmBinding((ConstraintLayout) rootView, pbStock, rvAllStock,
          tvNoRecordFound);
    }
    // If rv_all_stock is the first child absent, id equals R.id.rv_all_stock and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

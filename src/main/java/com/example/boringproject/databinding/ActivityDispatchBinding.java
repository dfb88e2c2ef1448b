/*
 * Wraps the activity_dispatch layout, holding its ConstraintLayout root, a progress bar, a list, a
 * toolbar and a no-record text view. inflate builds the tree and calls bind. bind finds the four
 * children by ID in order and returns an object only when all exist; otherwise it throws, naming
 * the first missing one.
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

public final class ActivityDispatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbDispatch;

  @NonNull
  public final RecyclerView rvDispatch;

  @NonNull
  public final Toolbar tbDispatch;

  @NonNull
  public final TextView tvNoRecordFound;

  private ActivityDispatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbDispatch, @NonNull RecyclerView rvDispatch,
      @NonNull Toolbar tbDispatch, @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.pbDispatch = pbDispatch;
    this.rvDispatch = rvDispatch;
    this.tbDispatch = tbDispatch;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than the parent; the manual attach
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispatchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID.
    int id;
    missingId: {
      id = R.id.pb_dispatch;
      // Searches the descendants of rootView, not rootView itself, so an ID on the root would not
      // match.
      ProgressBar pbDispatch = ViewBindings.findChildViewById(rootView, id);
      if (pbDispatch == null) {
        break missingId;
      }

      id = R.id.rv_dispatch;
      RecyclerView rvDispatch = ViewBindings.findChildViewById(rootView, id);
      if (rvDispatch == null) {
        break missingId;
      }

      id = R.id.tb_dispatch;
      Toolbar tbDispatch = ViewBindings.findChildViewById(rootView, id);
      if (tbDispatch == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only here, after all four lookups; another root
      // type throws ClassCastException.
      return new ActivityDispatchBinding((ConstraintLayout) rootView, pbDispatch, rvDispatch,
          tbDispatch, tvNoRecordFound);
    }
    // Example: if rv_dispatch is absent, pb_dispatch is found, the break leaves id at rv_dispatch,
    // and the message ends in id/rv_dispatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

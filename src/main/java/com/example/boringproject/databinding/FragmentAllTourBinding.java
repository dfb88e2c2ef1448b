/*
 * Binds the fragment_all_tour layout to a ConstraintLayout root holding a ProgressBar, a
 * RecyclerView and the tv_no_record_found text. inflate builds the tree and delegates to bind,
 * which resolves the three ids in order. bind either returns a binding whose fields are all
 * non-null or throws naming the first id it could not find.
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

public final class FragmentAllTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbAllTours;

  @NonNull
  public final RecyclerView rvAllTours;

  @NonNull
  public final TextView tvNoRecordFound;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FragmentAllTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbAllTours, @NonNull RecyclerView rvAllTours,
      @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.pbAllTours = pbAllTours;
    this.rvAllTours = rvAllTours;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to during inflation, which keeps
    // root as the value returned here.
    View root = inflater.inflate(R.layout.fragment_all_tour, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllTourBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // If pb_all_tours is found but rv_all_tours is not, the block exits with id still set to
    // rv_all_tours, and tv_no_record_found is never looked up.
    missingId: {
      id = R.id.pb_all_tours;
      ProgressBar pbAllTours = ViewBindings.findChildViewById(rootView, id);
      if (pbAllTours == null) {
        break missingId;
      }

      id = R.id.rv_all_tours;
      RecyclerView rvAllTours = ViewBindings.findChildViewById(rootView, id);
      if (rvAllTours == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      return new FragmentAllTourBinding((ConstraintLayout) rootView, pbAllTours, rvAllTours,
          tvNoRecordFound);
    }
    // Yields the full resource name, such as <package>:id/rv_all_tours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

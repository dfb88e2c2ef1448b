/*
 * Turns the activity_visit layout into typed view references: inflate builds the view tree and
 * passes its root to bind. bind finds the progress bar, the RecyclerView, the toolbar and the
 * tv_no_record_found text by id and wraps them with the root. A missing view stops bind with an
 * exception naming it, so a built instance always holds four non-null children.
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

public final class ActivityVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvVisits;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoRecordFound;

  private ActivityVisitBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvVisits, @NonNull Toolbar toolbar, @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvVisits = rvVisits;
    this.toolbar = toolbar;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; passing false keeps root as the returned view,
    // and the attach, if asked for, happens next.
    View root = inflater.inflate(R.layout.activity_visit, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Lookups run in field order, so if rvVisits and toolbar are both absent the error names
    // rvVisits and toolbar is never looked up.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvVisits;
      RecyclerView rvVisits = ViewBindings.findChildViewById(rootView, id);
      if (rvVisits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityVisitBinding((ConstraintLayout) rootView, progressBar, rvVisits, toolbar,
          tvNoRecordFound);
    }
    // Gives a full name such as <package>:id/toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

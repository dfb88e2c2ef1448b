/*
 * Binds the views of the activity_offline_visit layout to typed fields. Both inflate overloads
 * funnel into bind. bind looks up five required children by ID and passes them to the private
 * constructor, with the root cast to ConstraintLayout. If any lookup fails, no binding is built
 * and bind throws with that view's resource name. The fields are final, so each binding is tied to
 * the one tree it was made from.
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

public final class ActivityOfflineVisitBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and exposed through getRoot rather than as a
   * public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddOfflineVisit;

  @NonNull
  public final ProgressBar pbVisits;

  @NonNull
  public final RecyclerView rvAllVisits;

  @NonNull
  public final Toolbar tbAllVisits;

  @NonNull
  public final TextView tvNoRecordFound;

  private ActivityOfflineVisitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddOfflineVisit, @NonNull ProgressBar pbVisits,
      @NonNull RecyclerView rvAllVisits, @NonNull Toolbar tbAllVisits,
      @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.fabAddOfflineVisit = fabAddOfflineVisit;
    this.pbVisits = pbVisits;
    this.rvAllVisits = rvAllVisits;
    this.tbAllVisits = tbAllVisits;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflate call returns it, and it is added to parent
    // afterwards only if asked. That step requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_offline_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its ID into id, so on a break id names the missing view. Lookups
    // run in declaration order and stop at the first null.
    missingId: {
      id = R.id.fab_add_offline_visit;
      FloatingActionButton fabAddOfflineVisit = ViewBindings.findChildViewById(rootView, id);
      if (fabAddOfflineVisit == null) {
        break missingId;
      }

      id = R.id.pb_visits;
      ProgressBar pbVisits = ViewBindings.findChildViewById(rootView, id);
      if (pbVisits == null) {
        break missingId;
      }

      id = R.id.rv_all_visits;
      RecyclerView rvAllVisits = ViewBindings.findChildViewById(rootView, id);
      if (rvAllVisits == null) {
        break missingId;
      }

      id = R.id.tb_all_visits;
      Toolbar tbAllVisits = ViewBindings.findChildViewById(rootView, id);
      if (tbAllVisits == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A rootView that is not a ConstraintLayout
      // still fails here with ClassCastException.
      return new ActivityOfflineVisitBinding((ConstraintLayout) rootView, fabAddOfflineVisit,
          pbVisits, rvAllVisits, tbAllVisits, tvNoRecordFound);
    }
    // Runs only after a break. The message uses the resource name, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

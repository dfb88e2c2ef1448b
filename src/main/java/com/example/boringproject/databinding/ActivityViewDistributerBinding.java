/*
 * Binds the views of the activity_view_distributer layout to typed final fields so callers can
 * reach them without repeated lookups. Both inflate methods end in bind, and callers may also pass
 * an already inflated root to bind directly. bind looks up every required child by id and calls
 * the private constructor only after all lookups succeed. A missing child makes it throw instead
 * of returning a partial object, so every public field of a returned instance is non-null.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityViewDistributerBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final SearchView imgSearch;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Not a looked-up child: bind fills it with the root view cast to ConstraintLayout, so it always
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar pbDistributor;

  @NonNull
  public final RecyclerView rvDistributor;

  @NonNull
  public final Toolbar tbDistributor;

  @NonNull
  public final TextView tvCurrentRoute;

  @NonNull
  public final TextView tvDistributorStats;

  @NonNull
  public final TextView tvNoRecordFound;

  @NonNull
  public final View view;

  /**
   * Private so that bind is the only way to build one, which means each argument was found before
   * the object exists.
   */
  private ActivityViewDistributerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull SearchView imgSearch,
      @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout main,
      @NonNull ProgressBar pbDistributor, @NonNull RecyclerView rvDistributor,
      @NonNull Toolbar tbDistributor, @NonNull TextView tvCurrentRoute,
      @NonNull TextView tvDistributorStats, @NonNull TextView tvNoRecordFound, @NonNull View view) {
    this.rootView = rootView;
    this.fab = fab;
    this.imgSearch = imgSearch;
    this.linearLayout3 = linearLayout3;
    this.main = main;
    this.pbDistributor = pbDistributor;
    this.rvDistributor = rvDistributor;
    this.tbDistributor = tbDistributor;
    this.tvCurrentRoute = tvCurrentRoute;
    this.tvDistributorStats = tvDistributorStats;
    this.tvNoRecordFound = tvNoRecordFound;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewDistributerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDistributerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent, which is what bind needs; parent is passed only so the inflater can build
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_view_distributer, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewDistributerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id holding
    // exactly that view's id; checks run top to bottom and stop at the first miss. For example, if
    // fab is found but imgSearch is not, id is R.id.imgSearch after the break and later ids are
    // never checked.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      SearchView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The root itself serves as main and is not searched for; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pb_distributor;
      ProgressBar pbDistributor = ViewBindings.findChildViewById(rootView, id);
      if (pbDistributor == null) {
        break missingId;
      }

      id = R.id.rv_distributor;
      RecyclerView rvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (rvDistributor == null) {
        break missingId;
      }

      id = R.id.tb_distributor;
      Toolbar tbDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tbDistributor == null) {
        break missingId;
      }

      id = R.id.tv_current_route;
      TextView tvCurrentRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRoute == null) {
        break missingId;
      }

      id = R.id.tv_distributor_stats;
      TextView tvDistributorStats = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorStats == null) {
        break missingId;
      }

      id = R.id.tv_no_record_found;
      TextView tvNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityViewDistributerBinding((ConstraintLayout) rootView, fab, imgSearch,
          linearLayout3, main, pbDistributor, rvDistributor, tbDistributor, tvCurrentRoute,
          tvDistributorStats, tvNoRecordFound, view);
    }
    // Turns the stored id into its full resource name so the thrown message names the required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_distributer_list, whose root is a RelativeLayout, to a submit button, a spinner and
 * a text view. The inflate overloads build the tree and delegate to bind. bind finds
 * btn_submit_dist, spn_distributor and textSpacerNoTitle in order and only then creates the
 * binding through the private constructor.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class LayoutDistributerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitDist;

  @NonNull
  public final Spinner spnDistributor;

  @NonNull
  public final TextView textSpacerNoTitle;

  private LayoutDistributerListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmitDist, @NonNull Spinner spnDistributor,
      @NonNull TextView textSpacerNoTitle) {
    this.rootView = rootView;
    this.btnSubmitDist = btnSubmitDist;
    this.spnDistributor = spnDistributor;
    this.textSpacerNoTitle = textSpacerNoTitle;
  }

  /**
   * Returns the root as RelativeLayout rather than the View the interface declares, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDistributerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDistributerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RelativeLayout root, not the parent, is returned.
    View root = inflater.inflate(R.layout.layout_distributer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDistributerListBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_submit_dist;
      // The button is typed AppCompatButton; a view with this id of another class makes the
      // assignment throw ClassCastException.
      AppCompatButton btnSubmitDist = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDist == null) {
        break missingId;
      }

      id = R.id.spn_distributor;
      Spinner spnDistributor = ViewBindings.findChildViewById(rootView, id);
      if (spnDistributor == null) {
        break missingId;
      }

      id = R.id.textSpacerNoTitle;
      TextView textSpacerNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSpacerNoTitle == null) {
        break missingId;
      }

      // Unlike the card layouts, this root is cast to RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutDistributerListBinding((RelativeLayout) rootView, btnSubmitDist, spnDistributor,
          textSpacerNoTitle);
    }
    // Builds the message from the full resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom_layout tree to five typed views under a LinearLayout root: one ImageView and
 * four TextViews. inflate produces the tree and passes its root to bind. bind finds each child by
 * id and fails fast on the first one that is absent, so every field of a built instance is
 * non-null.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class CustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDayDate;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvReading;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private CustomLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserProfile,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDayDate,
      @NonNull TextView tvEmployeeName, @NonNull TextView tvReading) {
    this.rootView = rootView;
    this.ivUserProfile = ivUserProfile;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDayDate = tvDayDate;
    this.tvEmployeeName = tvEmployeeName;
    this.tvReading = tvReading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method returns the layout root; addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed;
    // with ivUserProfile present but tvCurrentTime missing, the message names tvCurrentTime.
    missingId: {
      id = R.id.ivUserProfile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvDayDate;
      TextView tvDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDate == null) {
        break missingId;
      }

      id = R.id.tvEmployeeName;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tvReading;
      TextView tvReading = ViewBindings.findChildViewById(rootView, id);
      if (tvReading == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has a different type.
      return new CustomLayoutBinding((LinearLayout) rootView, ivUserProfile, tvCurrentTime,
          tvDayDate, tvEmployeeName, tvReading);
    }
    // Converts the numeric id to its resource name for the message, for example
    // <package>:id/tvReading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

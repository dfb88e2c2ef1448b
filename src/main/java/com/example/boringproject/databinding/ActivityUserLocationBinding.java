/*
 * Binds the activity_user_location layout's button and Google Maps MapView to fields of one object
 * under a RelativeLayout root. inflate builds the tree and passes its root to bind, which finds
 * both children by id. bind throws as soon as one of them is absent.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;
import com.google.android.gms.maps.MapView;

public final class ActivityUserLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDir;

  @NonNull
  public final MapView mapView;

  private ActivityUserLocationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDir,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.btnDir = btnDir;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so it returns the root for bind; the parent only
    // shapes layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLocationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    missingId: {
      // btnDir is checked before mapView, so if both are missing, the error names btnDir.
      id = R.id.btnDir;
      Button btnDir = ViewBindings.findChildViewById(rootView, id);
      if (btnDir == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The lookup only finds the view. Nothing here forwards lifecycle calls to the MapView, so a
      // caller must do that separately.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityUserLocationBinding((RelativeLayout) rootView, btnDir, mapView);
    }
    // id holds whichever of the two ids was last tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

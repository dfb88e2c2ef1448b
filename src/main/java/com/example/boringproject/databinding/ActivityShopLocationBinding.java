/*
 * Binds the shop location layout, a RelativeLayout holding a Button and a Google Maps MapView, to
 * public fields; bind looks up both by id and builds the instance only when both are present,
 * otherwise it throws naming the first absent id.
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

public final class ActivityShopLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDir;

  @NonNull
  public final MapView mapView;

  private ActivityShopLocationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDir,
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
  public static ActivityShopLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent, if any, only supplies layout params and is joined below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btnDir is checked before mapView, so a layout lacking both reports btnDir.
      id = R.id.btnDir;
      Button btnDir = ViewBindings.findChildViewById(rootView, id);
      if (btnDir == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new ActivityShopLocationBinding((RelativeLayout) rootView, btnDir, mapView);
    }
    // Resolves the int id to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

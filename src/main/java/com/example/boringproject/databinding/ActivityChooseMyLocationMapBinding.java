/*
 * Wraps the activity_choose_my_location_map layout, whose root must be a RelativeLayout containing
 * a Button with ID btnChooseMyLocation. inflate builds the tree and hands its root to bind, which
 * finds the button or throws naming its ID, and stores the button with the root.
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

public final class ActivityChooseMyLocationMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChooseMyLocation;

  private ActivityChooseMyLocationMapBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChooseMyLocation) {
    this.rootView = rootView;
    this.btnChooseMyLocation = btnChooseMyLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMyLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMyLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so inflate returns the layout root; the root is
    // attached by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_my_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMyLocationMapBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID.
    int id;
    missingId: {
      id = R.id.btnChooseMyLocation;
      // The search covers the root's descendants, not the root itself.
      Button btnChooseMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseMyLocation == null) {
        break missingId;
      }

      return new ActivityChooseMyLocationMapBinding((RelativeLayout) rootView,
          btnChooseMyLocation);
    }
    // Only one lookup exists, so the message always names btnChooseMyLocation; a found button with
    // a root of another type instead throws ClassCastException at the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the content_map layout, whose root is itself the FragmentContainerView. inflate builds the
 * tree, and bind only casts the root and exposes it twice: through getRoot and through map.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.example.boringproject.R;

public final class ContentMapBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView; no child lookup happens for it.
   */
  @NonNull
  public final FragmentContainerView map;

  private ContentMapBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so root stays the returned view; the parent, if any, still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.content_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMapBinding bind(@NonNull View rootView) {
    // Guards the @NonNull contract at run time, so a null root fails here rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView map = (FragmentContainerView) rootView;

    return new ContentMapBinding((FragmentContainerView) rootView, map);
  }
}

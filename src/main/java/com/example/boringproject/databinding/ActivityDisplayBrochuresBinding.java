/*
 * Wraps the activity_display_brochures layout, whose only bound view is its ConstraintLayout root,
 * exposed both through getRoot and as the field main. inflate creates the tree and passes the root
 * to bind, which performs no child lookups.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.boringproject.R;

public final class ActivityDisplayBrochuresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityDisplayBrochuresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayBrochuresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayBrochuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; it is attached afterwards when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_display_brochures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayBrochuresBinding bind(@NonNull View rootView) {
    // With no children to find there is no missing-ID path: a null root is reported by name here,
    // and a root that is not a ConstraintLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and rootView end up as the same object.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityDisplayBrochuresBinding((ConstraintLayout) rootView, main);
  }
}

/*
 * Binds the target layout, whose LinearLayout root holds a TabLayout, a Toolbar and a ViewPager,
 * to public fields. inflate creates the tree and calls bind, which resolves the three ids in order
 * and either returns a binding with all three set or throws naming the first one absent.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.boringproject.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTargetBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers get LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar tbTarget;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTargetBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull Toolbar tbTarget, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tbTarget = tbTarget;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_target, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and no parent, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked order is tabLayout, tb_target, viewPager; the value left in id at a break is the
      // one reported.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb_target;
      Toolbar tbTarget = ViewBindings.findChildViewById(rootView, id);
      if (tbTarget == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new ActivityTargetBinding((LinearLayout) rootView, tabLayout, tbTarget, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

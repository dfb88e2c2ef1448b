/*
 * Connects the activity_tour layout's add image, tab layout, toolbar and view pager to fields of a
 * single binding object under a LinearLayout root. Either inflate overload creates the tree and
 * hands its root to bind. bind resolves the four children in declaration order and builds the
 * binding only if every one is found. The tab layout comes from the Material Components library
 * and the pager from the AndroidX viewpager library; this class only exposes them and does not
 * link them to each other.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.boringproject.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar tbTourPrograms;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTourBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull TabLayout tabLayout, @NonNull Toolbar tbTourPrograms,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.tabLayout = tabLayout;
    this.tbTourPrograms = tbTourPrograms;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root is left detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed deliberately; with true, the inflater would return the parent rather than
    // the root that bind needs.
    View root = inflater.inflate(R.layout.activity_tour, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    // The order imgAdd, tabLayout, tb_tour_programs, viewPager decides which id is reported when
    // more than one is missing. For example, if tabLayout and viewPager are both absent, the
    // message names tabLayout.
    missingId: {
      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb_tour_programs;
      Toolbar tbTourPrograms = ViewBindings.findChildViewById(rootView, id);
      if (tbTourPrograms == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // children have already been found.
      return new ActivityTourBinding((LinearLayout) rootView, imgAdd, tabLayout, tbTourPrograms,
          viewPager);
    }
    // id holds the id whose lookup failed, and getResourceName converts it to a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

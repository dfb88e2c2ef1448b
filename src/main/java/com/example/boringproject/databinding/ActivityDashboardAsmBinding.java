/*
 * Binds the activity_dashboard_asm layout, whose root is a DrawerLayout, to typed fields for a
 * navigation view, a toolbar, a progress bar, three text views and a set of LinearLayout menu
 * entries. inflate builds the tree and passes the root to bind, which looks up each child by ID in
 * field order and returns only when all are present. The DrawerLayout appears twice, as the
 * private root from getRoot and as the public drawerLayout field, both the same object. Any
 * missing child makes bind throw with that child's resource name, so an instance never holds a
 * null view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityDashboardAsmBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout attendanceMenu;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it is set whenever the root is a
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout expenseMenu;

  @NonNull
  public final LinearLayout leavesMenu;

  @NonNull
  public final LinearLayout menuDispatch;

  @NonNull
  public final LinearLayout merchandiseMenu;

  /**
   * Found by ID like the other children, so it must sit inside the drawer rather than be the root.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout orderMenu;

  @NonNull
  public final ProgressBar pbDailyUpdate;

  @NonNull
  public final LinearLayout reportMenu;

  @NonNull
  public final LinearLayout shopMenu;

  @NonNull
  public final LinearLayout stockMenu;

  @NonNull
  public final LinearLayout targetMenu;

  @NonNull
  public final Toolbar tbDashboard;

  /**
   * title, title1 and top are three separate TextViews; each is required, so removing any one from
   * the layout makes bind throw.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView top;

  @NonNull
  public final LinearLayout tourMenu;

  @NonNull
  public final LinearLayout visitMenu;

  private ActivityDashboardAsmBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout attendanceMenu, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout expenseMenu, @NonNull LinearLayout leavesMenu,
      @NonNull LinearLayout menuDispatch, @NonNull LinearLayout merchandiseMenu,
      @NonNull NavigationView navView, @NonNull LinearLayout orderMenu,
      @NonNull ProgressBar pbDailyUpdate, @NonNull LinearLayout reportMenu,
      @NonNull LinearLayout shopMenu, @NonNull LinearLayout stockMenu,
      @NonNull LinearLayout targetMenu, @NonNull Toolbar tbDashboard, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView top, @NonNull LinearLayout tourMenu,
      @NonNull LinearLayout visitMenu) {
    this.rootView = rootView;
    this.attendanceMenu = attendanceMenu;
    this.drawerLayout = drawerLayout;
    this.expenseMenu = expenseMenu;
    this.leavesMenu = leavesMenu;
    this.menuDispatch = menuDispatch;
    this.merchandiseMenu = merchandiseMenu;
    this.navView = navView;
    this.orderMenu = orderMenu;
    this.pbDailyUpdate = pbDailyUpdate;
    this.reportMenu = reportMenu;
    this.shopMenu = shopMenu;
    this.stockMenu = stockMenu;
    this.targetMenu = targetMenu;
    this.tbDashboard = tbDashboard;
    this.title = title;
    this.title1 = title1;
    this.top = top;
    this.tourMenu = tourMenu;
    this.visitMenu = visitMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardAsmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is detached and has no container layout params until a
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardAsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the DrawerLayout root instead of the parent, and bind
    // needs that root to cast; attaching afterwards gives the same binding but needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_dashboard_asm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardAsmBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID.
    int id;
    missingId: {
      id = R.id.attendanceMenu;
      // Each lookup searches the children of rootView and their subtrees, but not rootView itself.
      LinearLayout attendanceMenu = ViewBindings.findChildViewById(rootView, id);
      if (attendanceMenu == null) {
        break missingId;
      }

      // The cast runs after the attendanceMenu lookup, so a layout missing that entry fails with
      // the missing-view message even if the root is not a DrawerLayout; otherwise a wrong root
      // type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.expenseMenu;
      LinearLayout expenseMenu = ViewBindings.findChildViewById(rootView, id);
      if (expenseMenu == null) {
        break missingId;
      }

      id = R.id.leavesMenu;
      LinearLayout leavesMenu = ViewBindings.findChildViewById(rootView, id);
      if (leavesMenu == null) {
        break missingId;
      }

      id = R.id.menuDispatch;
      LinearLayout menuDispatch = ViewBindings.findChildViewById(rootView, id);
      if (menuDispatch == null) {
        break missingId;
      }

      id = R.id.merchandiseMenu;
      LinearLayout merchandiseMenu = ViewBindings.findChildViewById(rootView, id);
      if (merchandiseMenu == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.orderMenu;
      LinearLayout orderMenu = ViewBindings.findChildViewById(rootView, id);
      if (orderMenu == null) {
        break missingId;
      }

      id = R.id.pb_daily_update;
      ProgressBar pbDailyUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pbDailyUpdate == null) {
        break missingId;
      }

      id = R.id.reportMenu;
      LinearLayout reportMenu = ViewBindings.findChildViewById(rootView, id);
      if (reportMenu == null) {
        break missingId;
      }

      id = R.id.shopMenu;
      LinearLayout shopMenu = ViewBindings.findChildViewById(rootView, id);
      if (shopMenu == null) {
        break missingId;
      }

      id = R.id.stockMenu;
      LinearLayout stockMenu = ViewBindings.findChildViewById(rootView, id);
      if (stockMenu == null) {
        break missingId;
      }

      id = R.id.targetMenu;
      LinearLayout targetMenu = ViewBindings.findChildViewById(rootView, id);
      if (targetMenu == null) {
        break missingId;
      }

      id = R.id.tb_dashboard;
      Toolbar tbDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDashboard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tourMenu;
      LinearLayout tourMenu = ViewBindings.findChildViewById(rootView, id);
      if (tourMenu == null) {
        break missingId;
      }

      id = R.id.visitMenu;
      LinearLayout visitMenu = ViewBindings.findChildViewById(rootView, id);
      if (visitMenu == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root argument and drawerLayout are
      // the same DrawerLayout.
      return new ActivityDashboardAsmBinding((DrawerLayout) rootView, attendanceMenu, drawerLayout,
          expenseMenu, leavesMenu, menuDispatch, merchandiseMenu, navView, orderMenu, pbDailyUpdate,
          reportMenu, shopMenu, stockMenu, targetMenu, tbDashboard, title, title1, top, tourMenu,
          visitMenu);
    }
    // id is the last value assigned before the break; for example, a layout without nav_view
    // passes the first five checks and the message names nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

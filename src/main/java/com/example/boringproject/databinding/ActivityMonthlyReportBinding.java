/*
 * Wraps the monthly-report screen's view tree and gives typed references to fifteen required
 * views: five cards, five image views, four text views and a toolbar. inflate creates the tree
 * from the layout and hands it to bind; bind may also be given a root that was inflated elsewhere.
 * bind looks up each view once, in a fixed order, and builds the object only when all of them
 * exist, so every public field of an instance is non-null. The root must be a ConstraintLayout,
 * which getRoot returns with that type.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityMonthlyReportBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardMaReport;

  @NonNull
  public final CardView cardMarchReport;

  @NonNull
  public final CardView cardSalesReport;

  @NonNull
  public final CardView cardTcReport;

  @NonNull
  public final ImageView departmentinfo;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgevents;

  @NonNull
  public final CardView maincard;

  @NonNull
  public final Toolbar tbReport;

  @NonNull
  public final TextView txtDepart;

  @NonNull
  public final TextView txtevents;

  @NonNull
  public final TextView txtuserinfo;

  @NonNull
  public final TextView txtvisit;

  @NonNull
  public final ImageView userinfo;

  @NonNull
  public final ImageView visiticon;

  /**
   * Private constructor taking all fifteen views in the same order bind finds them, so each
   * argument must line up with the field of the same name.
   */
  private ActivityMonthlyReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardMaReport, @NonNull CardView cardMarchReport,
      @NonNull CardView cardSalesReport, @NonNull CardView cardTcReport,
      @NonNull ImageView departmentinfo, @NonNull ImageView imageView8,
      @NonNull ImageView imgevents, @NonNull CardView maincard, @NonNull Toolbar tbReport,
      @NonNull TextView txtDepart, @NonNull TextView txtevents, @NonNull TextView txtuserinfo,
      @NonNull TextView txtvisit, @NonNull ImageView userinfo, @NonNull ImageView visiticon) {
    this.rootView = rootView;
    this.cardMaReport = cardMaReport;
    this.cardMarchReport = cardMarchReport;
    this.cardSalesReport = cardSalesReport;
    this.cardTcReport = cardTcReport;
    this.departmentinfo = departmentinfo;
    this.imageView8 = imageView8;
    this.imgevents = imgevents;
    this.maincard = maincard;
    this.tbReport = tbReport;
    this.txtDepart = txtDepart;
    this.txtevents = txtevents;
    this.txtuserinfo = txtuserinfo;
    this.txtvisit = txtvisit;
    this.userinfo = userinfo;
    this.visiticon = visiticon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthlyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment; the root's layout params are then not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved; attachment is always
    // done by hand, so attachToParent set to true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.activity_monthly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Fifteen lookups share one id variable; the order decides which missing view is reported, so
    // with both card_tc_report and visiticon absent only card_tc_report appears in the exception.
    missingId: {
      id = R.id.card_ma_report;
      CardView cardMaReport = ViewBindings.findChildViewById(rootView, id);
      if (cardMaReport == null) {
        break missingId;
      }

      id = R.id.card_march_report;
      CardView cardMarchReport = ViewBindings.findChildViewById(rootView, id);
      if (cardMarchReport == null) {
        break missingId;
      }

      id = R.id.card_sales_report;
      CardView cardSalesReport = ViewBindings.findChildViewById(rootView, id);
      if (cardSalesReport == null) {
        break missingId;
      }

      id = R.id.card_tc_report;
      CardView cardTcReport = ViewBindings.findChildViewById(rootView, id);
      if (cardTcReport == null) {
        break missingId;
      }

      id = R.id.departmentinfo;
      ImageView departmentinfo = ViewBindings.findChildViewById(rootView, id);
      if (departmentinfo == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgevents;
      ImageView imgevents = ViewBindings.findChildViewById(rootView, id);
      if (imgevents == null) {
        break missingId;
      }

      // maincard is looked up after the four report cards and the three image views before it, so
      // it is reported only if those seven were all found.
      id = R.id.maincard;
      CardView maincard = ViewBindings.findChildViewById(rootView, id);
      if (maincard == null) {
        break missingId;
      }

      // The toolbar is checked in the same pass as the cards and images; a layout lacking
      // tb_report fails here like any other missing view.
      id = R.id.tb_report;
      Toolbar tbReport = ViewBindings.findChildViewById(rootView, id);
      if (tbReport == null) {
        break missingId;
      }

      id = R.id.txtDepart;
      TextView txtDepart = ViewBindings.findChildViewById(rootView, id);
      if (txtDepart == null) {
        break missingId;
      }

      id = R.id.txtevents;
      TextView txtevents = ViewBindings.findChildViewById(rootView, id);
      if (txtevents == null) {
        break missingId;
      }

      id = R.id.txtuserinfo;
      TextView txtuserinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtuserinfo == null) {
        break missingId;
      }

      id = R.id.txtvisit;
      TextView txtvisit = ViewBindings.findChildViewById(rootView, id);
      if (txtvisit == null) {
        break missingId;
      }

      id = R.id.userinfo;
      ImageView userinfo = ViewBindings.findChildViewById(rootView, id);
      if (userinfo == null) {
        break missingId;
      }

      id = R.id.visiticon;
      ImageView visiticon = ViewBindings.findChildViewById(rootView, id);
      if (visiticon == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityMonthlyReportBinding((ConstraintLayout) rootView, cardMaReport,
          cardMarchReport, cardSalesReport, cardTcReport, departmentinfo, imageView8, imgevents,
          maincard, tbReport, txtDepart, txtevents, txtuserinfo, txtvisit, userinfo, visiticon);
    }
    // Example: if maincard is absent, the seven earlier lookups succeed, id is left as
    // R.id.maincard, and the message ends with its full name, of the form package:id/maincard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

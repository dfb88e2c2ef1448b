package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ItemTcpcBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tcName;

  @NonNull
  public final TextView tcNewCall;

  @NonNull
  public final TextView tcProductCall;

  @NonNull
  public final TextView tcTotalCall;

  @NonNull
  public final TextView tcVisitCall;

  private ItemTcpcBinding(@NonNull CardView rootView, @NonNull TextView tcName,
      @NonNull TextView tcNewCall, @NonNull TextView tcProductCall, @NonNull TextView tcTotalCall,
      @NonNull TextView tcVisitCall) {
    this.rootView = rootView;
    this.tcName = tcName;
    this.tcNewCall = tcNewCall;
    this.tcProductCall = tcProductCall;
    this.tcTotalCall = tcTotalCall;
    this.tcVisitCall = tcVisitCall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTcpcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the card's root-level layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTcpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater; attaching happens only through the addView below.
    // That call throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_tcpc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTcpcBinding bind(@NonNull View rootView) {
    int id;
    // id must be assigned before each lookup so that breaking out leaves it on the id that failed.
    // With tc_product_call absent, for example, the exception names tc_product_call, and
    // tc_total_call and tc_visit_call are never searched.
    missingId: {
      id = R.id.tc_name;
      TextView tcName = ViewBindings.findChildViewById(rootView, id);
      if (tcName == null) {
        break missingId;
      }

      id = R.id.tc_new_call;
      TextView tcNewCall = ViewBindings.findChildViewById(rootView, id);
      if (tcNewCall == null) {
        break missingId;
      }

      id = R.id.tc_product_call;
      TextView tcProductCall = ViewBindings.findChildViewById(rootView, id);
      if (tcProductCall == null) {
        break missingId;
      }

      id = R.id.tc_total_call;
      TextView tcTotalCall = ViewBindings.findChildViewById(rootView, id);
      if (tcTotalCall == null) {
        break missingId;
      }

      id = R.id.tc_visit_call;
      TextView tcVisitCall = ViewBindings.findChildViewById(rootView, id);
      if (tcVisitCall == null) {
        break missingId;
      }

      // Requires the inflated root to be a CardView; any other root type throws ClassCastException
      // at this cast.
      return new ItemTcpcBinding((CardView) rootView, tcName, tcNewCall, tcProductCall, tcTotalCall,
          tcVisitCall);
    }
    // The int id is resolved to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

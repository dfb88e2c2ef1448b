/*
 * Binds the layout_leave layout, a LinearLayout root with three editable fields and a submit
 * button, to typed fields. Inflation always ends in bind, which checks btn_submit_leave, tv_from,
 * tv_reason and tv_to in order. The private constructor runs only when all four exist, so callers
 * can read every field without null checks.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class LayoutLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitLeave;

  /**
   * tvFrom, tvReason and tvTo are EditText, so a plain TextView carrying one of these ids fails
   * the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final EditText tvFrom;

  @NonNull
  public final EditText tvReason;

  @NonNull
  public final EditText tvTo;

  private LayoutLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmitLeave, @NonNull EditText tvFrom,
      @NonNull EditText tvReason, @NonNull EditText tvTo) {
    this.rootView = rootView;
    this.btnSubmitLeave = btnSubmitLeave;
    this.tvFrom = tvFrom;
    this.tvReason = tvReason;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. When attachToParent is false the
   * caller must add getRoot itself, and when it is true a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static LayoutLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeaveBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_submit_leave;
      AppCompatButton btnSubmitLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitLeave == null) {
        break missingId;
      }

      id = R.id.tv_from;
      EditText tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      EditText tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_to;
      EditText tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new LayoutLeaveBinding((LinearLayout) rootView, btnSubmitLeave, tvFrom, tvReason, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

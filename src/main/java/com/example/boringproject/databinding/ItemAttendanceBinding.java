/*
 * Binds the item_attendance layout, whose root CardView doubles as the cvAttendance field, plus a
 * status TextView. The inflate overloads inflate the layout and pass its root to bind, which
 * builds the holder or throws if the status text is missing.
 */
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

/**
 * getRoot and cvAttendance refer to the same CardView object.
 */
public final class ItemAttendanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvAttendance;

  @NonNull
  public final TextView tvUserStatus;

  private ItemAttendanceBinding(@NonNull CardView rootView, @NonNull CardView cvAttendance,
      @NonNull TextView tvUserStatus) {
    this.rootView = rootView;
    this.cvAttendance = cvAttendance;
    this.tvUserStatus = tvUserStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params; attaching waits for the flag below.
    View root = inflater.inflate(R.layout.item_attendance, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is the attendance card itself, so it needs no lookup and can never trigger the
      // missing-view exception; a root that is not a CardView throws ClassCastException instead.
      CardView cvAttendance = (CardView) rootView;

      id = R.id.tv_user_status;
      // tv_user_status is the only lookup, so it is the only id the exception can report.
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      // Passes the same root object twice, once as the root and once as cvAttendance.
      return new ItemAttendanceBinding((CardView) rootView, cvAttendance, tvUserStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

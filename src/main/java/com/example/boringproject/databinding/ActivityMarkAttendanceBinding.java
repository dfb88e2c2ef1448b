/*
 * Wraps the mark-attendance screen's view tree and gives typed references to its eight required
 * child views: a button, a card, a text input, a progress bar and four text views. Callers either
 * inflate the layout through inflate, which then calls bind, or pass a root they inflated
 * themselves to bind. bind checks every view before it builds the object, so an instance always
 * holds all eight references. The root must be a ConstraintLayout.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityMarkAttendanceBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDayIn;

  @NonNull
  public final CardView cardDayIn;

  @NonNull
  public final EditText etReading;

  @NonNull
  public final ProgressBar pbDayIn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDayDate;

  @NonNull
  public final TextView tvEmployeeName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityMarkAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDayIn, @NonNull CardView cardDayIn, @NonNull EditText etReading,
      @NonNull ProgressBar pbDayIn, @NonNull TextView title, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDayDate, @NonNull TextView tvEmployeeName) {
    this.rootView = rootView;
    this.btnDayIn = btnDayIn;
    this.cardDayIn = cardDayIn;
    this.etReading = etReading;
    this.pbDayIn = pbDayIn;
    this.title = title;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDayDate = tvDayDate;
    this.tvEmployeeName = tvEmployeeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false, so the parent only supplies layout params for the root;
    // attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_mark_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in a fixed order, and that order decides which id is reported when several
    // views are absent: if both btnDayIn and tvEmployeeName are missing, only btnDayIn is named.
    missingId: {
      id = R.id.btnDayIn;
      AppCompatButton btnDayIn = ViewBindings.findChildViewById(rootView, id);
      if (btnDayIn == null) {
        break missingId;
      }

      id = R.id.card_day_in;
      CardView cardDayIn = ViewBindings.findChildViewById(rootView, id);
      if (cardDayIn == null) {
        break missingId;
      }

      id = R.id.et_reading;
      EditText etReading = ViewBindings.findChildViewById(rootView, id);
      if (etReading == null) {
        break missingId;
      }

      id = R.id.pb_day_in;
      ProgressBar pbDayIn = ViewBindings.findChildViewById(rootView, id);
      if (pbDayIn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvDayDate;
      TextView tvDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDate == null) {
        break missingId;
      }

      id = R.id.tvEmployeeName;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityMarkAttendanceBinding((ConstraintLayout) rootView, btnDayIn, cardDayIn,
          etReading, pbDayIn, title, tvCurrentTime, tvDayDate, tvEmployeeName);
    }
    // Example: if et_reading is absent, btnDayIn and card_day_in are found, id is left as
    // R.id.et_reading, and the message ends with its full resource name, of the form
    // package:id/et_reading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

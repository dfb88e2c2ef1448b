/*
 * Gives typed access to the toolbar and response text view of the activity_team2 layout, whose
 * root is a ScrollView. inflate creates the views and passes the root to bind, which finds both
 * children by id before building the binding. If either child is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityTeam2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Toolbar tbTeam;

  @NonNull
  public final TextView txtResponse;

  private ActivityTeam2Binding(@NonNull ScrollView rootView, @NonNull Toolbar tbTeam,
      @NonNull TextView txtResponse) {
    this.rootView = rootView;
    this.tbTeam = tbTeam;
    this.txtResponse = txtResponse;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeam2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeam2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so bind always receives the inflated ScrollView and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_team2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeam2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    // tb_team is looked up before txt_response. If both are absent, the message names tb_team.
    missingId: {
      id = R.id.tb_team;
      Toolbar tbTeam = ViewBindings.findChildViewById(rootView, id);
      if (tbTeam == null) {
        break missingId;
      }

      id = R.id.txt_response;
      TextView txtResponse = ViewBindings.findChildViewById(rootView, id);
      if (txtResponse == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a ScrollView.
      return new ActivityTeam2Binding((ScrollView) rootView, tbTeam, txtResponse);
    }
    // id is still the id that was last tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

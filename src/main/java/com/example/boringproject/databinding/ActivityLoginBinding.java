package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of activity_login. The two fields are TextInputLayouts, so callers read the
 * typed text through their getEditText().
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final TextInputLayout editPassword;

  @NonNull
  public final TextInputLayout editUsername;

  @NonNull
  public final ProgressBar pbLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button buttonLogin,
      @NonNull TextInputLayout editPassword, @NonNull TextInputLayout editUsername,
      @NonNull ProgressBar pbLogin) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.pbLogin = pbLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the new root, which bind then searches.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      // The layout, not its inner TextInputEditText, carries this id.
      id = R.id.edit_password;
      TextInputLayout editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_username;
      TextInputLayout editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.pb_login;
      ProgressBar pbLogin = ViewBindings.findChildViewById(rootView, id);
      if (pbLogin == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of this layout.
      return new ActivityLoginBinding((LinearLayout) rootView, buttonLogin, editPassword,
          editUsername, pbLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

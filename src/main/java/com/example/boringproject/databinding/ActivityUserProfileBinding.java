/*
 * Gives typed access to the activity_user_profile layout's user image, progress bar, toolbar and
 * three text views under a LinearLayout root. inflate creates the tree and hands its root to bind.
 * bind resolves all six children by id in a fixed order and constructs the binding only after
 * every lookup succeeds. The first id found missing is reported in a NullPointerException, and no
 * partial binding is ever returned.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar tbProfile;

  @NonNull
  public final TextView tvApplyLeave;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so every instance comes from bind with all six views already resolved.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserImage, @NonNull ProgressBar progressBar,
      @NonNull Toolbar tbProfile, @NonNull TextView tvApplyLeave, @NonNull TextView tvLogout,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.progressBar = progressBar;
    this.tbProfile = tbProfile;
    this.tvApplyLeave = tvApplyLeave;
    this.tvLogout = tvLogout;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below, so bind always receives the inflated root. When a
    // parent is given, the inflater still uses it to build layout params.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // addView is called on parent without a check, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    // The lookup order is iv_user_image, progressBar, tb_profile, tv_apply_leave, tv_logout,
    // tv_user. For example, if tv_logout and tv_user are both absent, only tv_logout appears in
    // the message.
    missingId: {
      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tb_profile;
      Toolbar tbProfile = ViewBindings.findChildViewById(rootView, id);
      if (tbProfile == null) {
        break missingId;
      }

      id = R.id.tv_apply_leave;
      TextView tvApplyLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLeave == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all six
      // children were found.
      return new ActivityUserProfileBinding((LinearLayout) rootView, ivUserImage, progressBar,
          tbProfile, tvApplyLeave, tvLogout, tvUser);
    }
    // id is left at the failing lookup's value when the block is exited by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

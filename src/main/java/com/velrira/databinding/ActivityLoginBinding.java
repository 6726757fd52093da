/*
 * Binds the activity_login layout, rooted in a RelativeLayout, to ten typed fields, some of which
 * use the classes ASBB, APRET and APRTV from the ui.customView package. The inflate overloads
 * build the tree and pass its root to bind. bind looks up each id in field order and either
 * returns a binding holding every view or throws, naming the first absent id. Two fields share
 * APRET and two share APRTV, so only the ids tell those pairs apart.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.ui.customView.APRET;
import com.velrira.ui.customView.APRTV;
import com.velrira.ui.customView.ASBB;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ASBB btnLogin;

  @NonNull
  public final APRET email;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGmail;

  @NonNull
  public final LinearLayout llSignUp;

  @NonNull
  public final APRET password;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final APRTV tvForgetPass;

  @NonNull
  public final APRTV tvSignUp;

  /**
   * Declared as plain View, so any view class under R.id.viewDivider satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private so that instances come only from bind, after all ten references have been checked for
   * null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ASBB btnLogin,
      @NonNull APRET email, @NonNull ImageView ivFacebook, @NonNull ImageView ivGmail,
      @NonNull LinearLayout llSignUp, @NonNull APRET password, @NonNull RelativeLayout rlBtn,
      @NonNull APRTV tvForgetPass, @NonNull APRTV tvSignUp, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.email = email;
    this.ivFacebook = ivFacebook;
    this.ivGmail = ivGmail;
    this.llSignUp = llSignUp;
    this.password = password;
    this.rlBtn = rlBtn;
    this.tvForgetPass = tvForgetPass;
    this.tvSignUp = tvSignUp;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so no layout parameters
    // come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the returned view is the login layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching by hand afterwards requires a non-null parent when the flag is true.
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
      // btnLogin must be an ASBB; a view of a different class under this id throws
      // ClassCastException at this assignment, not the missing-view error.
      id = R.id.btnLogin;
      ASBB btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.email;
      APRET email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivGmail;
      ImageView ivGmail = ViewBindings.findChildViewById(rootView, id);
      if (ivGmail == null) {
        break missingId;
      }

      id = R.id.llSignUp;
      LinearLayout llSignUp = ViewBindings.findChildViewById(rootView, id);
      if (llSignUp == null) {
        break missingId;
      }

      // email and password share the APRET type, so swapping their ids in the layout would not
      // fail here.
      id = R.id.password;
      APRET password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.rlBtn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.tvForgetPass;
      APRTV tvForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPass == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      APRTV tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups returned null; the cast requires the layout root
      // to be a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, email, ivFacebook,
          ivGmail, llSignUp, password, rlBtn, tvForgetPass, tvSignUp, viewDivider);
    }
    // For example, if every view up to password exists but rlBtn does not, id is R.id.rlBtn and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.dialog_error_n, a RelativeLayout root with two ASBB buttons, an ImageView, an
 * APRTV and an APMTV. inflate creates the tree unattached and adds it to parent if asked. bind
 * resolves btn_left, btn_right, ivImage, tv_message and tv_top_message in that order and stops
 * with a NullPointerException at the first absent id.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.ui.customView.APMTV;
import com.velrira.ui.customView.APRTV;
import com.velrira.ui.customView.ASBB;

public final class DialogErrorNBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ASBB btnLeft;

  @NonNull
  public final ASBB btnRight;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final APRTV tvMessage;

  @NonNull
  public final APMTV tvTopMessage;

  /**
   * Instances come only from bind, after every lookup succeeds. btnLeft and btnRight share a type,
   * so swapping them here or at the call would still compile but bind the buttons to the wrong
   * fields.
   */
  private DialogErrorNBinding(@NonNull RelativeLayout rootView, @NonNull ASBB btnLeft,
      @NonNull ASBB btnRight, @NonNull ImageView ivImage, @NonNull APRTV tvMessage,
      @NonNull APMTV tvTopMessage) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivImage = ivImage;
    this.tvMessage = tvMessage;
    this.tvTopMessage = tvTopMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_error_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorNBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids use underscores while fields use camel case, so btn_left maps to btnLeft and so on,
      // and the exception message reports the underscore resource name.
      id = R.id.btn_left;
      ASBB btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ASBB btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      APRTV tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_top_message;
      APMTV tvTopMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMessage == null) {
        break missingId;
      }

      return new DialogErrorNBinding((RelativeLayout) rootView, btnLeft, btnRight, ivImage,
          tvMessage, tvTopMessage);
    }
    // This is reached only through a break, so id holds the first missing view. For a layout
    // lacking tv_message, the message ends with id/tv_message after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

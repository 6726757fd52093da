/*
 * Binds the no_data_found layout: a LinearLayout root with an image and an APRTV text view. bind
 * checks the two children in order and throws naming the first absent ID. inflate routes through
 * bind, so both entry points fail the same way.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.ui.customView.APRTV;

public final class NoDataFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; it is a public field, while rootView is reached
   * only through getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final APRTV tvNoData;

  private NoDataFoundBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivNoData, @NonNull APRTV tvNoData) {
    this.rootView = rootView;
    this.container = container;
    this.ivNoData = ivNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_data_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataFoundBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing view.
    int id;
    missingId: {
      // container is the root itself, taken by a cast rather than looked up, so it never triggers
      // the missing-ID path; a root that is not a LinearLayout throws ClassCastException here,
      // before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      // The target type APRTV decides the cast, so a view with this ID but of another class throws
      // ClassCastException instead of the missing-view error.
      APRTV tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new NoDataFoundBinding((LinearLayout) rootView, container, ivNoData, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

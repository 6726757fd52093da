/*
 * Binds the layout from R.layout.header: a CardView root with one ImageView and two text views,
 * all required. It is used both on its own through inflate and from FragmentStoreBinding, to bind
 * a header included inside another layout.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.ui.customView.APMTV;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final APMTV tvHeader;

  @NonNull
  public final APMTV tvRight;

  /**
   * Private: only bind creates instances, after checking each child.
   */
  private HeaderBinding(@NonNull CardView rootView, @NonNull ImageView ivBack,
      @NonNull APMTV tvHeader, @NonNull APMTV tvRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvHeader = tvHeader;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that bind gets the CardView itself. The parent, if given, only
    // supplies layout params, and attaching is done by addView.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivBack, tvHeader and tvRight in that order and stops at the first absent one. The same
   * method binds an included header, and then rootView is that included view rather than one
   * produced by inflate.
   */
  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      APMTV tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvRight;
      APMTV tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Casting to CardView means a root of any other type throws ClassCastException instead of
      // the missing-view error.
      return new HeaderBinding((CardView) rootView, ivBack, tvHeader, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.banner_item, a RelativeLayout root with two ImageViews, one under the underscore
 * id iv_auto_image_slider and one under ivBannerCross. inflate creates the tree without attaching
 * it and adds it to parent if asked, and bind resolves both ids in that order.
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

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAutoImageSlider;

  @NonNull
  public final ImageView ivBannerCross;

  private BannerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAutoImageSlider,
      @NonNull ImageView ivBannerCross) {
    this.rootView = rootView;
    this.ivAutoImageSlider = ivAutoImageSlider;
    this.ivBannerCross = ivBannerCross;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup to fail leaves id at that view's id. For example, if only ivBannerCross is
    // missing, the first lookup succeeds and the exception names the ivBannerCross resource.
    missingId: {
      id = R.id.iv_auto_image_slider;
      ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider == null) {
        break missingId;
      }

      id = R.id.ivBannerCross;
      ImageView ivBannerCross = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerCross == null) {
        break missingId;
      }

      // Both children are required to be non-null, and the root must be a RelativeLayout or the
      // cast throws.
      return new BannerItemBinding((RelativeLayout) rootView, ivAutoImageSlider, ivBannerCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

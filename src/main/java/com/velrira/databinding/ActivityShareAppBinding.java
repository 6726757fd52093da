/*
 * Binds the share screen from R.layout.activity_share_app, covering the root RelativeLayout, an
 * included ad layout wrapped in AddsViewBinding, an ASBB button and an included header wrapped in
 * HeaderBinding. inflate builds the tree unattached and adds it to parent if asked. bind then
 * resolves adView, btnInvite and header in that order and throws a NullPointerException naming the
 * first one missing.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.ui.customView.ASBB;

public final class ActivityShareAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddsViewBinding adView;

  @NonNull
  public final ASBB btnInvite;

  @NonNull
  public final HeaderBinding header;

  private ActivityShareAppBinding(@NonNull RelativeLayout rootView, @NonNull AddsViewBinding adView,
      @NonNull ASBB btnInvite, @NonNull HeaderBinding header) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnInvite = btnInvite;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      // R.id.adView is looked up at two levels. Here it finds the include among the activity
      // root's descendants, and AddsViewBinding.bind then searches that include's children for the
      // same id.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      AddsViewBinding binding_adView = AddsViewBinding.bind(adView);

      id = R.id.btnInvite;
      ASBB btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Both included bindings run their own checks, so a fault inside the ad layout throws before
      // btnInvite or header is examined.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      return new ActivityShareAppBinding((RelativeLayout) rootView, binding_adView, btnInvite,
          binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the notification screen's views, built from
 * R.layout.activity_notification. inflate creates the view tree without attaching it, adds it to
 * the parent itself if asked, and then hands the tree to bind. bind looks up each required child
 * by id and wraps the included header in its own HeaderBinding. A missing child stops bind with a
 * NullPointerException that names that id.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.ui.customView.APRTV;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView rvNotify;

  @NonNull
  public final APRTV tvNoData;

  private ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header,
      @NonNull RecyclerView rvNotify, @NonNull APRTV tvNoData) {
    this.rootView = rootView;
    this.header = header;
    this.rvNotify = rvNotify;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that bind receives the layout's own root, and parent only
    // supplies layout params. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id at the first missing
    // view. For example, a layout without rvNotify reaches the throw with R.id.rvNotify.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HeaderBinding.bind checks the included layout's own children and can throw before rvNotify
      // is looked up.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.rvNotify;
      RecyclerView rvNotify = ViewBindings.findChildViewById(rootView, id);
      if (rvNotify == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      APRTV tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((LinearLayout) rootView, binding_header, rvNotify,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

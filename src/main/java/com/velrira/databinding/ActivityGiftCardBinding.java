/*
 * Binds the activity_gift_card layout, rooted in a RelativeLayout, to the included header, a
 * ProgressBar and a WebView. inflate builds the tree and calls bind. bind checks header, pvLoader
 * and webView in that order, so an error names the earliest absent id.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;

public final class ActivityGiftCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ProgressBar pvLoader;

  @NonNull
  public final WebView webView;

  /**
   * Private; only bind calls it, once every argument is known to be non-null.
   */
  private ActivityGiftCardBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBinding header, @NonNull ProgressBar pvLoader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.pvLoader = pvLoader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root; the parent
    // only informs its layout parameters.
    View root = inflater.inflate(R.layout.activity_gift_card, parent, false);
    // Attaching afterwards needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Bound before pvLoader is looked up, so a broken header fails first, even when later views
      // are also missing.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.pvLoader;
      ProgressBar pvLoader = ViewBindings.findChildViewById(rootView, id);
      if (pvLoader == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, else ClassCastException.
      return new ActivityGiftCardBinding((RelativeLayout) rootView, binding_header, pvLoader,
          webView);
    }
    // For example, with header and pvLoader present but webView absent, id is R.id.webView and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_forum layout. Three included layouts (the ad view, header and no-data view)
 * become nested bindings, while the ShimmerFrameLayout and WebView are kept as plain views. Both
 * inflate overloads end in bind, which resolves the ids in a fixed order, binds each included
 * layout as soon as its view is found, and throws naming the first absent id.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velrira.R;

public final class ActivityForumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding of the layout included under R.id.adView, not the view itself; its root view
   * is reached through adView.getRoot().
   */
  @NonNull
  public final AddsViewBinding adView;

  @NonNull
  public final HeaderBinding header;

  /**
   * Also a nested binding; callers toggle or read it through its own fields rather than through a
   * view here.
   */
  @NonNull
  public final NoDataFoundBinding noDataFound;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final WebView webView;

  private ActivityForumBinding(@NonNull RelativeLayout rootView, @NonNull AddsViewBinding adView,
      @NonNull HeaderBinding header, @NonNull NoDataFoundBinding noDataFound,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.adView = adView;
    this.header = header;
    this.noDataFound = noDataFound;
    this.shimmerLayout = shimmerLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the forum layout's root; a
    // non-null parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_forum, parent, false);
    // Attaching is done after inflation, which requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // Nested binds run in the middle of the sequence, so a failure inside the ad layout is
      // raised before the header or any later id is checked.
      AddsViewBinding binding_adView = AddsViewBinding.bind(adView);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.noDataFound;
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      NoDataFoundBinding binding_noDataFound = NoDataFoundBinding.bind(noDataFound);

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityForumBinding((RelativeLayout) rootView, binding_adView, binding_header,
          binding_noDataFound, shimmerLayout, webView);
    }
    // For example, with adView, header and noDataFound present but shimmerLayout absent, id is
    // R.id.shimmerLayout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

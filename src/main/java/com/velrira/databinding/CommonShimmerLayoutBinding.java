/*
 * Binds R.layout.common_shimmer_layout, a FrameLayout root holding two ShimmerFrameLayouts under
 * shimmerLayoutGrid and shimmerLayoutLinear. inflate builds the tree unattached and adds it to
 * parent if asked, and bind then finds both in that order.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velrira.R;

public final class CommonShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutGrid;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutLinear;

  private CommonShimmerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayoutGrid,
      @NonNull ShimmerFrameLayout shimmerLayoutLinear) {
    this.rootView = rootView;
    this.shimmerLayoutGrid = shimmerLayoutGrid;
    this.shimmerLayoutLinear = shimmerLayoutLinear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.common_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before its null check, and the grid layout is checked first. So when
    // both are missing, the thrown message names shimmerLayoutGrid.
    missingId: {
      id = R.id.shimmerLayoutGrid;
      ShimmerFrameLayout shimmerLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutGrid == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutLinear;
      ShimmerFrameLayout shimmerLayoutLinear = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutLinear == null) {
        break missingId;
      }

      // Both shimmer layouts must exist, and the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new CommonShimmerLayoutBinding((FrameLayout) rootView, shimmerLayoutGrid,
          shimmerLayoutLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_daily_deal layout, including a nested
 * binding for the view under shimmerRoot. inflate creates the layout and hands the root to bind,
 * or a caller binds an existing root directly. bind finds the twelve required children one after
 * another, wraps shimmerRoot in CommonShimmerLayoutBinding, and throws with the resource name of
 * the first ID it cannot find. The constructor is private, so every field is set once bind
 * returns.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velrira.R;
import com.velrira.ui.customView.APMTV;
import com.velrira.ui.customView.ASBB;

public final class FragmentDailyDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ASBB btnInternet;

  @NonNull
  public final FloatingActionButton fabGoToTop;

  /**
   * Bound from R.id.iv_filter; the layout ID and the field name differ in form.
   */
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivInternet;

  @NonNull
  public final LinearLayout llNoInternet;

  /**
   * Bound from R.id.pb_loader_next.
   */
  @NonNull
  public final ProgressBar pbLoaderNext;

  /**
   * A CardView bound from R.id.rl_scroll.
   */
  @NonNull
  public final CardView rlScroll;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Holds a binding object rather than a view; bind builds it from the view found under
   * R.id.shimmerRoot.
   */
  @NonNull
  public final CommonShimmerLayoutBinding shimmerRoot;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final APMTV tvError;

  @NonNull
  public final APMTV tvNoDeal;

  private FragmentDailyDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ASBB btnInternet, @NonNull FloatingActionButton fabGoToTop,
      @NonNull ImageView ivFilter, @NonNull ImageView ivInternet,
      @NonNull LinearLayout llNoInternet, @NonNull ProgressBar pbLoaderNext,
      @NonNull CardView rlScroll, @NonNull RecyclerView rvData,
      @NonNull CommonShimmerLayoutBinding shimmerRoot, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull APMTV tvError, @NonNull APMTV tvNoDeal) {
    this.rootView = rootView;
    this.btnInternet = btnInternet;
    this.fabGoToTop = fabGoToTop;
    this.ivFilter = ivFilter;
    this.ivInternet = ivInternet;
    this.llNoInternet = llNoInternet;
    this.pbLoaderNext = pbLoaderNext;
    this.rlScroll = rlScroll;
    this.rvData = rvData;
    this.shimmerRoot = shimmerRoot;
    this.swipeRefresh = swipeRefresh;
    this.tvError = tvError;
    this.tvNoDeal = tvNoDeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means parent only shapes layout params; when attachToParent is true the root is
    // added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_daily_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyDealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the missing view for the
    // message after this block.
    missingId: {
      id = R.id.btnInternet;
      ASBB btnInternet = ViewBindings.findChildViewById(rootView, id);
      if (btnInternet == null) {
        break missingId;
      }

      id = R.id.fabGoToTop;
      // The variable's type sets the result type; a view of another class under this ID throws
      // ClassCastException here instead of breaking out.
      FloatingActionButton fabGoToTop = ViewBindings.findChildViewById(rootView, id);
      if (fabGoToTop == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivInternet;
      ImageView ivInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivInternet == null) {
        break missingId;
      }

      id = R.id.llNoInternet;
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = R.id.pb_loader_next;
      ProgressBar pbLoaderNext = ViewBindings.findChildViewById(rootView, id);
      if (pbLoaderNext == null) {
        break missingId;
      }

      id = R.id.rl_scroll;
      CardView rlScroll = ViewBindings.findChildViewById(rootView, id);
      if (rlScroll == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.shimmerRoot;
      // Looked up as a plain View because only the nested binding needs it.
      View shimmerRoot = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRoot == null) {
        break missingId;
      }
      // The nested bind runs before swipeRefresh, tvError and tvNoDeal are looked up, so it sees
      // shimmerRoot only after the first nine lookups succeeded.
      CommonShimmerLayoutBinding binding_shimmerRoot = CommonShimmerLayoutBinding.bind(shimmerRoot);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvError;
      APMTV tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvNoDeal;
      APMTV tvNoDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDeal == null) {
        break missingId;
      }

      return new FragmentDailyDealBinding((ConstraintLayout) rootView, btnInternet, fabGoToTop,
          ivFilter, ivInternet, llNoInternet, pbLoaderNext, rlScroll, rvData, binding_shimmerRoot,
          swipeRefresh, tvError, tvNoDeal);
    }
    // For example, if every lookup through rvData succeeded but shimmerRoot was absent, id is
    // R.id.shimmerRoot and the message ends with "<package>:id/shimmerRoot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

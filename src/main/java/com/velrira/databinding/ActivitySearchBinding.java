/*
 * Gives typed access to the search screen's sixteen child views from R.layout.activity_search.
 * These are several custom views, three ImageViews, two LinearLayouts, an included progress
 * layout, a ProgressBar, two RecyclerViews and a SwipeRefreshLayout. inflate creates the tree
 * unattached, adds it to parent if asked, and passes it to bind, which resolves every child by id
 * in a fixed order. The first view that cannot be found ends binding with a NullPointerException
 * that carries its resource name, so every id must exist in the layout before the binding can be
 * built.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.ui.customView.APMTV;
import com.velrira.ui.customView.APRET;
import com.velrira.ui.customView.ASBB;

/**
 * Instances come only from bind, through the private constructor, so every public field refers to
 * a view that was actually found.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ASBB btnInternet;

  @NonNull
  public final APRET edSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llNoInternet;

  @NonNull
  public final LinearLayout llRecent;

  /**
   * This field holds the binding of an included layout rather than a view, so the views inside it
   * are reached through this object.
   */
  @NonNull
  public final ProgressDialogBinding pbLoader;

  @NonNull
  public final ProgressBar pbLoaderNext;

  @NonNull
  public final RecyclerView rvLastS;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final APMTV tvApply;

  @NonNull
  public final APMTV tvClearHistory;

  @NonNull
  public final APMTV tvError;

  @NonNull
  public final APMTV tvNoDeal;

  /**
   * The three ImageViews, two RecyclerViews and four APMTV arguments share types, so a swapped
   * pair here or at the call would still compile but bind views to the wrong fields.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull ASBB btnInternet,
      @NonNull APRET edSearch, @NonNull ImageView ivBack, @NonNull ImageView ivCross,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llNoInternet,
      @NonNull LinearLayout llRecent, @NonNull ProgressDialogBinding pbLoader,
      @NonNull ProgressBar pbLoaderNext, @NonNull RecyclerView rvLastS,
      @NonNull RecyclerView rvSearch, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull APMTV tvApply, @NonNull APMTV tvClearHistory, @NonNull APMTV tvError,
      @NonNull APMTV tvNoDeal) {
    this.rootView = rootView;
    this.btnInternet = btnInternet;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.ivCross = ivCross;
    this.ivSearch = ivSearch;
    this.llNoInternet = llNoInternet;
    this.llRecent = llRecent;
    this.pbLoader = pbLoader;
    this.pbLoaderNext = pbLoaderNext;
    this.rvLastS = rvLastS;
    this.rvSearch = rvSearch;
    this.swipeRefresh = swipeRefresh;
    this.tvApply = tvApply;
    this.tvClearHistory = tvClearHistory;
    this.tvError = tvError;
    this.tvNoDeal = tvNoDeal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind expects, while parent
    // still supplies layout params. If attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its null check, so a break leaves id at the first missing view.
    // For example, if only ivBack is absent, btnInternet and edSearch pass and the exception names
    // ivBack.
    missingId: {
      id = R.id.btnInternet;
      ASBB btnInternet = ViewBindings.findChildViewById(rootView, id);
      if (btnInternet == null) {
        break missingId;
      }

      id = R.id.edSearch;
      APRET edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llNoInternet;
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = R.id.llRecent;
      LinearLayout llRecent = ViewBindings.findChildViewById(rootView, id);
      if (llRecent == null) {
        break missingId;
      }

      // Resource ids here use underscores while the fields use camel case. pb_loader is an
      // include, so it is found as a plain View and then bound by ProgressDialogBinding, whose own
      // checks can throw before pb_loader_next is tried.
      id = R.id.pb_loader;
      View pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }
      ProgressDialogBinding binding_pbLoader = ProgressDialogBinding.bind(pbLoader);

      id = R.id.pb_loader_next;
      ProgressBar pbLoaderNext = ViewBindings.findChildViewById(rootView, id);
      if (pbLoaderNext == null) {
        break missingId;
      }

      id = R.id.rvLastS;
      RecyclerView rvLastS = ViewBindings.findChildViewById(rootView, id);
      if (rvLastS == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvApply;
      APMTV tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvClearHistory;
      APMTV tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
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

      // The root must be a RelativeLayout or the cast throws ClassCastException, and all sixteen
      // children are non-null by this point.
      return new ActivitySearchBinding((RelativeLayout) rootView, btnInternet, edSearch, ivBack,
          ivCross, ivSearch, llNoInternet, llRecent, binding_pbLoader, pbLoaderNext, rvLastS,
          rvSearch, swipeRefresh, tvApply, tvClearHistory, tvError, tvNoDeal);
    }
    // getResourceName returns the package:type/entry form, which for example ends in id/rvSearch
    // when that list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

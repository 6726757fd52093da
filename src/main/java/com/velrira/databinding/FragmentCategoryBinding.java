/*
 * Holds typed references to the views of the fragment_category layout, whose root is a
 * RelativeLayout, including a nested HeaderBinding for the included header. inflate creates the
 * tree and defers to bind, which looks up each required child by ID in a fixed order and builds
 * the binding only when all nine are present. Every field is therefore non-null once construction
 * succeeds. A missing view stops the lookup at the first gap and ends in an exception naming that
 * ID.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velrira.R;
import com.velrira.ui.customView.APMTV;
import com.velrira.ui.customView.APRET;
import com.velrira.ui.customView.ASBB;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ASBB btnDailyInternet;

  @NonNull
  public final APRET etPhone;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView ivDailInternet;

  @NonNull
  public final LinearLayout llDealNoInternet;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final APMTV tvDealError;

  private FragmentCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ASBB btnDailyInternet,
      @NonNull APRET etPhone, @NonNull HeaderBinding header, @NonNull ImageView ivDailInternet,
      @NonNull LinearLayout llDealNoInternet, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvCategory, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull APMTV tvDealError) {
    this.rootView = rootView;
    this.btnDailyInternet = btnDailyInternet;
    this.etPhone = etPhone;
    this.header = header;
    this.ivDailInternet = ivDailInternet;
    this.llDealNoInternet = llDealNoInternet;
    this.rlSearch = rlSearch;
    this.rvCategory = rvCategory;
    this.shimmerLayout = shimmerLayout;
    this.tvDealError = tvDealError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to resolve the root's layout params; attachment happens
    // in the next step, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to look up before searching, so a break out of this
    // labeled block leaves id holding exactly the missing view's ID; for example, if tvDealError
    // is absent, the message below reports that ID's resource name.
    missingId: {
      id = R.id.btnDailyInternet;
      ASBB btnDailyInternet = ViewBindings.findChildViewById(rootView, id);
      if (btnDailyInternet == null) {
        break missingId;
      }

      id = R.id.et_phone;
      APRET etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is found as a plain View and only then wrapped, so the nested binding is built
      // on the included layout's root rather than on this fragment's root.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.ivDailInternet;
      ImageView ivDailInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivDailInternet == null) {
        break missingId;
      }

      id = R.id.llDealNoInternet;
      LinearLayout llDealNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llDealNoInternet == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvDealError;
      APMTV tvDealError = ViewBindings.findChildViewById(rootView, id);
      if (tvDealError == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentCategoryBinding((RelativeLayout) rootView, btnDailyInternet, etPhone,
          binding_header, ivDailInternet, llDealNoInternet, rlSearch, rvCategory, shimmerLayout,
          tvDealError);
    }
    // Reached only through a break; getResourceName turns the stored integer ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

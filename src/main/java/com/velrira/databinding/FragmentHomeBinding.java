/*
 * Holds typed references to the views of the layout inflated from R.layout.fragment_home, so
 * callers reach them without searching by id each time. Both inflate overloads build that layout
 * and hand its root to bind. bind looks up every required child, throws on the first absent one,
 * and otherwise passes all of them to the private constructor. The root must be a RelativeLayout,
 * and it also serves as rlMainContainer. All fields are final and are set once in the constructor.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.support.CustomTabBar;
import com.velrira.ui.customView.APSBTV;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the view it is given to RelativeLayout, so this is the very
   * view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final HorizontalScrollView hScrollView;

  @NonNull
  public final ImageView iv499;

  @NonNull
  public final ImageView iv70Per;

  @NonNull
  public final ImageView iv80Per;

  @NonNull
  public final ImageView iv999;

  @NonNull
  public final ImageView ivAmzDeals;

  @NonNull
  public final ImageView ivCources;

  @NonNull
  public final ImageView ivFlipkartDeals;

  @NonNull
  public final ImageView ivFreebies;

  @NonNull
  public final ImageView ivHalfPrice;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivPer99;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBannerShimmer;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final RelativeLayout rlBanners;

  @NonNull
  public final CardView rlHeader;

  /**
   * Unlike the other fields, this one is not found by id: bind assigns the root view itself, so
   * this field and getRoot() refer to the same RelativeLayout instance.
   */
  @NonNull
  public final RelativeLayout rlMainContainer;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final CustomTabBar tabView;

  @NonNull
  public final APSBTV tvLatest;

  @NonNull
  public final APSBTV tvNCount;

  /**
   * Private, so instances come only from bind, which checks each looked-up view for null first.
   * The constructor itself only stores the references and does no checking.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageCarousel carousel,
      @NonNull FrameLayout fragmentContainer, @NonNull HorizontalScrollView hScrollView,
      @NonNull ImageView iv499, @NonNull ImageView iv70Per, @NonNull ImageView iv80Per,
      @NonNull ImageView iv999, @NonNull ImageView ivAmzDeals, @NonNull ImageView ivCources,
      @NonNull ImageView ivFlipkartDeals, @NonNull ImageView ivFreebies,
      @NonNull ImageView ivHalfPrice, @NonNull ImageView ivIcon, @NonNull ImageView ivOption,
      @NonNull ImageView ivPer99, @NonNull ImageView ivRecharge, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llBannerShimmer, @NonNull ImageView notification,
      @NonNull RelativeLayout rlBanners, @NonNull CardView rlHeader,
      @NonNull RelativeLayout rlMainContainer, @NonNull RelativeLayout rlNotification,
      @NonNull CustomTabBar tabView, @NonNull APSBTV tvLatest,
      @NonNull APSBTV tvNCount) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.fragmentContainer = fragmentContainer;
    this.hScrollView = hScrollView;
    this.iv499 = iv499;
    this.iv70Per = iv70Per;
    this.iv80Per = iv80Per;
    this.iv999 = iv999;
    this.ivAmzDeals = ivAmzDeals;
    this.ivCources = ivCources;
    this.ivFlipkartDeals = ivFlipkartDeals;
    this.ivFreebies = ivFreebies;
    this.ivHalfPrice = ivHalfPrice;
    this.ivIcon = ivIcon;
    this.ivOption = ivOption;
    this.ivPer99 = ivPer99;
    this.ivRecharge = ivRecharge;
    this.ivSearch = ivSearch;
    this.llBannerShimmer = llBannerShimmer;
    this.notification = notification;
    this.rlBanners = rlBanners;
    this.rlHeader = rlHeader;
    this.rlMainContainer = rlMainContainer;
    this.rlNotification = rlNotification;
    this.tabView = tabView;
    this.tvLatest = tvLatest;
    this.tvNCount = tvNCount;
  }

  /**
   * Returns the RelativeLayout given to bind. The return type narrows the interface's View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container to build layout params from, so the root gets none from it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so it can create matching layout params for the root, but
   * attachToRoot is always false there. Attaching is done separately with addView, so that bind
   * always receives the inflated root rather than the parent. When attachToParent is true, parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order with ViewBindings.findChildViewById, which
   * searches the views under rootView, and builds the binding only when every one is found.
   * Because the first null ends the search, only one missing id is reported even when several are
   * absent. For example, if both ivSearch and notification were missing, the message would name
   * ivSearch, which is checked earlier.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block; its id is then reported.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block the variable
    // still holds the id that failed. The code after the block runs only on that path, since a
    // full pass returns from inside.
    missingId: {
      id = R.id.carousel;
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hScrollView;
      HorizontalScrollView hScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hScrollView == null) {
        break missingId;
      }

      id = R.id.iv_499;
      ImageView iv499 = ViewBindings.findChildViewById(rootView, id);
      if (iv499 == null) {
        break missingId;
      }

      id = R.id.iv_70_per;
      ImageView iv70Per = ViewBindings.findChildViewById(rootView, id);
      if (iv70Per == null) {
        break missingId;
      }

      id = R.id.iv_80_per;
      ImageView iv80Per = ViewBindings.findChildViewById(rootView, id);
      if (iv80Per == null) {
        break missingId;
      }

      id = R.id.iv_999;
      ImageView iv999 = ViewBindings.findChildViewById(rootView, id);
      if (iv999 == null) {
        break missingId;
      }

      id = R.id.iv_amz_deals;
      ImageView ivAmzDeals = ViewBindings.findChildViewById(rootView, id);
      if (ivAmzDeals == null) {
        break missingId;
      }

      id = R.id.iv_cources;
      ImageView ivCources = ViewBindings.findChildViewById(rootView, id);
      if (ivCources == null) {
        break missingId;
      }

      id = R.id.iv_flipkart_deals;
      ImageView ivFlipkartDeals = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipkartDeals == null) {
        break missingId;
      }

      id = R.id.iv_freebies;
      ImageView ivFreebies = ViewBindings.findChildViewById(rootView, id);
      if (ivFreebies == null) {
        break missingId;
      }

      id = R.id.iv_half_price;
      ImageView ivHalfPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivHalfPrice == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivOption;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_per_99;
      ImageView ivPer99 = ViewBindings.findChildViewById(rootView, id);
      if (ivPer99 == null) {
        break missingId;
      }

      id = R.id.iv_recharge;
      ImageView ivRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llBannerShimmer;
      LinearLayout llBannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerShimmer == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.rl_banners;
      RelativeLayout rlBanners = ViewBindings.findChildViewById(rootView, id);
      if (rlBanners == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      CardView rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for. If bind is handed a view that is not
      // a RelativeLayout, the cast throws ClassCastException, not the missing-view
      // NullPointerException.
      RelativeLayout rlMainContainer = (RelativeLayout) rootView;

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tabView;
      CustomTabBar tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_latest;
      APSBTV tvLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvLatest == null) {
        break missingId;
      }

      id = R.id.tvNCount;
      APSBTV tvNCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNCount == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each argument matches the non-null field
      // annotations. The root is passed twice, as rootView and as rlMainContainer.
      return new FragmentHomeBinding((RelativeLayout) rootView, carousel, fragmentContainer,
          hScrollView, iv499, iv70Per, iv80Per, iv999, ivAmzDeals, ivCources, ivFlipkartDeals,
          ivFreebies, ivHalfPrice, ivIcon, ivOption, ivPer99, ivRecharge, ivSearch, llBannerShimmer,
          notification, rlBanners, rlHeader, rlMainContainer, rlNotification, tabView, tvLatest,
          tvNCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which layout id is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding a layout that lacks one of these ids fails here, at bind time, instead of on the
    // first later use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

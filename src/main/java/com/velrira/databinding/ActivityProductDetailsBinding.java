/*
 * Inflates or wraps the activity_product_details layout and gathers 76 of its descendant views
 * into public final fields, so callers can reach them without their own findViewById calls. The
 * usual path runs from inflate, to bind, to the private constructor. bind looks up each required
 * id below the root and fails fast on the first one that is absent. The resulting object holds no
 * state beyond these fixed references. Its getRoot method hands back the top ConstraintLayout for
 * the caller to attach or display.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.velrira.R;
import com.velrira.ui.customView.APBTV;
import com.velrira.ui.customView.APMTV;
import com.velrira.ui.customView.APRTV;
import com.velrira.ui.customView.APSBTV;
import com.velrira.ui.customView.ASBB;

/**
 * Each instance describes exactly one inflated view tree. Every field is final and set once in the
 * constructor, so the references never change afterwards. A fresh layout needs a fresh binding
 * from inflate or bind.
 */
public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class before
   * building the binding. It is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view that bind found under the id of the same meaning, so after a
   * successful bind none of them is null. This one comes from R.id.ShimmerMoreItem, a separate id
   * from shimmerProductDetail.
   */
  @NonNull
  public final ShimmerFrameLayout ShimmerMoreItem;

  @NonNull
  public final AdView adView;

  @NonNull
  public final APSBTV addComment;

  @NonNull
  public final ASBB btnShop;

  @NonNull
  public final MaterialCardView cbImage;

  @NonNull
  public final CardView cvFooter;

  /**
   * Bound from R.id.deal_detail. Snake_case ids map to camelCase field names here, as with
   * iv_arrow_label, ll_comments and store_name, so a search for the field name will not find the
   * XML id.
   */
  @NonNull
  public final WebView dealDetail;

  @NonNull
  public final APMTV desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivArrowLabel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackNoData;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivOfferArrow;

  @NonNull
  public final ImageView ivProDetail;

  @NonNull
  public final ImageView ivReview;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAmt;

  @NonNull
  public final LinearLayout llAvailableOffer;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llBrandImage;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llDetailSec;

  @NonNull
  public final LinearLayout llExpired;

  @NonNull
  public final LinearLayout llHow;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llLdLabel;

  @NonNull
  public final LinearLayout llMoreItems;

  @NonNull
  public final LinearLayout llOffAmt;

  @NonNull
  public final LinearLayout llOffSubData;

  /**
   * Declared as RelativeLayout, which is the class bind expects to find under R.id.llProduct. Only
   * RelativeLayout and View methods are available on it without a further cast.
   */
  @NonNull
  public final RelativeLayout llProduct;

  @NonNull
  public final LinearLayout llSmart;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView nav;

  @NonNull
  public final APMTV oDiscountPrice;

  @NonNull
  public final APMTV oOriginalPrice;

  /**
   * A RelativeLayout, not a progress widget, so callers show or hide it through visibility rather
   * than progress calls.
   */
  @NonNull
  public final RelativeLayout pbLoader;

  @NonNull
  public final APMTV posted;

  @NonNull
  public final RelativeLayout rlComment;

  /**
   * Typed as LinearLayout. Any code that treats it as another layout class needs that class here,
   * in the constructor and in bind.
   */
  @NonNull
  public final LinearLayout rlFooter;

  @NonNull
  public final RelativeLayout rlNoView;

  @NonNull
  public final RelativeLayout rlOffers;

  @NonNull
  public final RelativeLayout rlReff;

  @NonNull
  public final RelativeLayout rlReff2;

  /**
   * bind sets no adapter or layout manager on either RecyclerView. The caller must supply both
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvMoreDeal;

  @NonNull
  public final ShimmerFrameLayout shimmerProductDetail;

  @NonNull
  public final APMTV storeName;

  @NonNull
  public final APRTV tvCommentCount;

  @NonNull
  public final APSBTV tvCommentH;

  @NonNull
  public final APMTV tvCouponCode;

  @NonNull
  public final APMTV tvDetail;

  @NonNull
  public final APBTV tvDisPrice;

  @NonNull
  public final APMTV tvDiscount;

  @NonNull
  public final APMTV tvExpired;

  @NonNull
  public final APSBTV tvHowH;

  @NonNull
  public final APMTV tvLabel;

  @NonNull
  public final APMTV tvLabelO;

  @NonNull
  public final APMTV tvLdLabel;

  @NonNull
  public final APRTV tvNoOffer;

  @NonNull
  public final APRTV tvNoRevie;

  /**
   * A LinearLayout, so text cannot be set on it directly; callers must work with the views inside
   * it.
   */
  @NonNull
  public final LinearLayout tvOffDate;

  @NonNull
  public final APRTV tvOffer;

  @NonNull
  public final APMTV tvPostDate;

  @NonNull
  public final APRTV tvPrice;

  @NonNull
  public final APSBTV tvProductH;

  @NonNull
  public final APMTV tvShopNowO;

  @NonNull
  public final APMTV tvSmartLabel;

  @NonNull
  public final APRTV tvWebData;

  @NonNull
  public final APRTV tvWebData1;

  /**
   * Private, so bind is the only way to build an instance. The long parameter list must stay in
   * the same order as the argument list in bind. Many parameters share a type (seventeen
   * ImageView, for example), so swapping two of them would still compile but would wire the wrong
   * views to the fields.
   */
  private ActivityProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout ShimmerMoreItem, @NonNull AdView adView,
      @NonNull APSBTV addComment, @NonNull ASBB btnShop,
      @NonNull MaterialCardView cbImage, @NonNull CardView cvFooter, @NonNull WebView dealDetail,
      @NonNull APMTV desc, @NonNull ImageView image, @NonNull ImageView ivArrowLabel,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackNoData, @NonNull ImageView ivBrand,
      @NonNull ImageView ivComment, @NonNull ImageView ivCoupon, @NonNull ImageView ivFav,
      @NonNull ImageView ivImage, @NonNull ImageView ivNoData, @NonNull ImageView ivOfferArrow,
      @NonNull ImageView ivProDetail, @NonNull ImageView ivReview, @NonNull ImageView ivShare,
      @NonNull LinearLayout llAmt, @NonNull LinearLayout llAvailableOffer,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llBrandImage,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llDetailSec, @NonNull LinearLayout llExpired,
      @NonNull LinearLayout llHow, @NonNull LinearLayout llLabel, @NonNull LinearLayout llLdLabel,
      @NonNull LinearLayout llMoreItems, @NonNull LinearLayout llOffAmt,
      @NonNull LinearLayout llOffSubData, @NonNull RelativeLayout llProduct,
      @NonNull LinearLayout llSmart, @NonNull LinearLayout llTop, @NonNull NestedScrollView nav,
      @NonNull APMTV oDiscountPrice, @NonNull APMTV oOriginalPrice,
      @NonNull RelativeLayout pbLoader, @NonNull APMTV posted,
      @NonNull RelativeLayout rlComment, @NonNull LinearLayout rlFooter,
      @NonNull RelativeLayout rlNoView, @NonNull RelativeLayout rlOffers,
      @NonNull RelativeLayout rlReff, @NonNull RelativeLayout rlReff2,
      @NonNull RecyclerView rvComment, @NonNull RecyclerView rvMoreDeal,
      @NonNull ShimmerFrameLayout shimmerProductDetail, @NonNull APMTV storeName,
      @NonNull APRTV tvCommentCount, @NonNull APSBTV tvCommentH,
      @NonNull APMTV tvCouponCode, @NonNull APMTV tvDetail,
      @NonNull APBTV tvDisPrice, @NonNull APMTV tvDiscount,
      @NonNull APMTV tvExpired, @NonNull APSBTV tvHowH,
      @NonNull APMTV tvLabel, @NonNull APMTV tvLabelO,
      @NonNull APMTV tvLdLabel, @NonNull APRTV tvNoOffer,
      @NonNull APRTV tvNoRevie, @NonNull LinearLayout tvOffDate,
      @NonNull APRTV tvOffer, @NonNull APMTV tvPostDate,
      @NonNull APRTV tvPrice, @NonNull APSBTV tvProductH,
      @NonNull APMTV tvShopNowO, @NonNull APMTV tvSmartLabel,
      @NonNull APRTV tvWebData, @NonNull APRTV tvWebData1) {
    // No null checks are done here. bind has already rejected every null before it calls the
    // constructor.
    this.rootView = rootView;
    this.ShimmerMoreItem = ShimmerMoreItem;
    this.adView = adView;
    this.addComment = addComment;
    this.btnShop = btnShop;
    this.cbImage = cbImage;
    this.cvFooter = cvFooter;
    this.dealDetail = dealDetail;
    this.desc = desc;
    this.image = image;
    this.ivArrowLabel = ivArrowLabel;
    this.ivBack = ivBack;
    this.ivBackNoData = ivBackNoData;
    this.ivBrand = ivBrand;
    this.ivComment = ivComment;
    this.ivCoupon = ivCoupon;
    this.ivFav = ivFav;
    this.ivImage = ivImage;
    this.ivNoData = ivNoData;
    this.ivOfferArrow = ivOfferArrow;
    this.ivProDetail = ivProDetail;
    this.ivReview = ivReview;
    this.ivShare = ivShare;
    this.llAmt = llAmt;
    this.llAvailableOffer = llAvailableOffer;
    this.llBanner = llBanner;
    this.llBrandImage = llBrandImage;
    this.llComments = llComments;
    this.llCoupon = llCoupon;
    this.llDetailSec = llDetailSec;
    this.llExpired = llExpired;
    this.llHow = llHow;
    this.llLabel = llLabel;
    this.llLdLabel = llLdLabel;
    this.llMoreItems = llMoreItems;
    this.llOffAmt = llOffAmt;
    this.llOffSubData = llOffSubData;
    this.llProduct = llProduct;
    this.llSmart = llSmart;
    this.llTop = llTop;
    this.nav = nav;
    this.oDiscountPrice = oDiscountPrice;
    this.oOriginalPrice = oOriginalPrice;
    this.pbLoader = pbLoader;
    this.posted = posted;
    this.rlComment = rlComment;
    this.rlFooter = rlFooter;
    this.rlNoView = rlNoView;
    this.rlOffers = rlOffers;
    this.rlReff = rlReff;
    this.rlReff2 = rlReff2;
    this.rvComment = rvComment;
    this.rvMoreDeal = rvMoreDeal;
    this.shimmerProductDetail = shimmerProductDetail;
    this.storeName = storeName;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentH = tvCommentH;
    this.tvCouponCode = tvCouponCode;
    this.tvDetail = tvDetail;
    this.tvDisPrice = tvDisPrice;
    this.tvDiscount = tvDiscount;
    this.tvExpired = tvExpired;
    this.tvHowH = tvHowH;
    this.tvLabel = tvLabel;
    this.tvLabelO = tvLabelO;
    this.tvLdLabel = tvLdLabel;
    this.tvNoOffer = tvNoOffer;
    this.tvNoRevie = tvNoRevie;
    this.tvOffDate = tvOffDate;
    this.tvOffer = tvOffer;
    this.tvPostDate = tvPostDate;
    this.tvPrice = tvPrice;
    this.tvProductH = tvProductH;
    this.tvShopNowO = tvShopNowO;
    this.tvSmartLabel = tvSmartLabel;
    this.tvWebData = tvWebData;
    this.tvWebData1 = tvWebData1;
  }

  /**
   * Satisfies ViewBinding and returns the same root object on every call. It is the view an
   * activity would pass to setContentView, or that gets added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience overload for the case with no parent. The result is not attached to anything,
   * and layout parameters on the XML root are not resolved against a parent.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which stays within the three-argument method's rule
    // that a null parent needs attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the parent lets the inflater build correct LayoutParams for the root.
   * attachToParent only decides whether the new root is also added as the parent's last child.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, whatever attachToParent is, so the inflater returns the layout's
    // own root rather than the parent. The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly. A null parent with true would throw NullPointerException after the inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs on the new root whether or not it was attached. A missing view therefore
    // surfaces here as the exception from bind.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere. The given view must be a ConstraintLayout and
   * must contain all 76 required ids somewhere below it, or this method throws.
   */
  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup with its id.
    int id;
    // The labeled block lets any failed check jump straight past the return to the error code
    // after the block. Code after the block therefore runs only on failure, and id still holds the
    // value set just before the failing lookup.
    missingId: {
      // id is assigned before every lookup so that, on a break, it always names the view that was
      // just not found.
      id = R.id.ShimmerMoreItem;
      // findChildViewById searches the views below rootView and returns its result cast to the
      // declared local type. A view that exists but has a different class fails with
      // ClassCastException here, not with the missing-view message.
      ShimmerFrameLayout ShimmerMoreItem = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists in the tree. That ends the lookup with no
      // binding created.
      if (ShimmerMoreItem == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.addComment;
      APSBTV addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.btnShop;
      ASBB btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.cbImage;
      MaterialCardView cbImage = ViewBindings.findChildViewById(rootView, id);
      if (cbImage == null) {
        break missingId;
      }

      id = R.id.cvFooter;
      CardView cvFooter = ViewBindings.findChildViewById(rootView, id);
      if (cvFooter == null) {
        break missingId;
      }

      // The XML id is deal_detail while the field is dealDetail. Renaming either side means
      // updating this lookup too.
      id = R.id.deal_detail;
      WebView dealDetail = ViewBindings.findChildViewById(rootView, id);
      if (dealDetail == null) {
        break missingId;
      }

      id = R.id.desc;
      APMTV desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_arrow_label;
      ImageView ivArrowLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLabel == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, and only the first missing id is reported. If both
      // ivBack and tvPrice were absent, the message would name ivBack because it is checked
      // earlier.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackNoData;
      ImageView ivBackNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivBackNoData == null) {
        break missingId;
      }

      id = R.id.ivBrand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ivOfferArrow;
      ImageView ivOfferArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferArrow == null) {
        break missingId;
      }

      id = R.id.ivProDetail;
      ImageView ivProDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivProDetail == null) {
        break missingId;
      }

      id = R.id.ivReview;
      ImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llAmt;
      LinearLayout llAmt = ViewBindings.findChildViewById(rootView, id);
      if (llAmt == null) {
        break missingId;
      }

      id = R.id.llAvailableOffer;
      LinearLayout llAvailableOffer = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableOffer == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llBrandImage;
      LinearLayout llBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (llBrandImage == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llDetailSec;
      LinearLayout llDetailSec = ViewBindings.findChildViewById(rootView, id);
      if (llDetailSec == null) {
        break missingId;
      }

      id = R.id.ll_expired;
      LinearLayout llExpired = ViewBindings.findChildViewById(rootView, id);
      if (llExpired == null) {
        break missingId;
      }

      id = R.id.llHow;
      LinearLayout llHow = ViewBindings.findChildViewById(rootView, id);
      if (llHow == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_ld_label;
      LinearLayout llLdLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLdLabel == null) {
        break missingId;
      }

      id = R.id.llMoreItems;
      LinearLayout llMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (llMoreItems == null) {
        break missingId;
      }

      id = R.id.ll_off_amt;
      LinearLayout llOffAmt = ViewBindings.findChildViewById(rootView, id);
      if (llOffAmt == null) {
        break missingId;
      }

      id = R.id.ll_off_sub_data;
      LinearLayout llOffSubData = ViewBindings.findChildViewById(rootView, id);
      if (llOffSubData == null) {
        break missingId;
      }

      // The found view is held as a RelativeLayout. A layout change to another class under this id
      // would fail at this assignment.
      id = R.id.llProduct;
      RelativeLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_smart;
      LinearLayout llSmart = ViewBindings.findChildViewById(rootView, id);
      if (llSmart == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.nav;
      NestedScrollView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.o_discountPrice;
      APMTV oDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (oDiscountPrice == null) {
        break missingId;
      }

      id = R.id.o_originalPrice;
      APMTV oOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (oOriginalPrice == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      RelativeLayout pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.posted;
      APMTV posted = ViewBindings.findChildViewById(rootView, id);
      if (posted == null) {
        break missingId;
      }

      id = R.id.rlComment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rlFooter;
      LinearLayout rlFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlFooter == null) {
        break missingId;
      }

      id = R.id.rlNoView;
      RelativeLayout rlNoView = ViewBindings.findChildViewById(rootView, id);
      if (rlNoView == null) {
        break missingId;
      }

      id = R.id.rl_offers;
      RelativeLayout rlOffers = ViewBindings.findChildViewById(rootView, id);
      if (rlOffers == null) {
        break missingId;
      }

      id = R.id.rl_reff;
      RelativeLayout rlReff = ViewBindings.findChildViewById(rootView, id);
      if (rlReff == null) {
        break missingId;
      }

      id = R.id.rl_reff2;
      RelativeLayout rlReff2 = ViewBindings.findChildViewById(rootView, id);
      if (rlReff2 == null) {
        break missingId;
      }

      // rvComment and rvMoreDeal are required like every other view, so a layout variant without
      // either list cannot be bound by this method.
      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rvMoreDeal;
      RecyclerView rvMoreDeal = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreDeal == null) {
        break missingId;
      }

      id = R.id.shimmerProductDetail;
      ShimmerFrameLayout shimmerProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProductDetail == null) {
        break missingId;
      }

      id = R.id.store_name;
      APMTV storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      APRTV tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_h;
      APSBTV tvCommentH = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentH == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      APMTV tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      APMTV tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvDisPrice;
      APBTV tvDisPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      APMTV tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      APMTV tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_how_h;
      APSBTV tvHowH = ViewBindings.findChildViewById(rootView, id);
      if (tvHowH == null) {
        break missingId;
      }

      id = R.id.tv_label;
      APMTV tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_o;
      APMTV tvLabelO = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelO == null) {
        break missingId;
      }

      id = R.id.tv_ld_label;
      APMTV tvLdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLdLabel == null) {
        break missingId;
      }

      id = R.id.tvNoOffer;
      APRTV tvNoOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOffer == null) {
        break missingId;
      }

      id = R.id.tvNoRevie;
      APRTV tvNoRevie = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRevie == null) {
        break missingId;
      }

      id = R.id.tv_off_date;
      LinearLayout tvOffDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOffDate == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      APRTV tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvPostDate;
      APMTV tvPostDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      APRTV tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductH;
      APSBTV tvProductH = ViewBindings.findChildViewById(rootView, id);
      if (tvProductH == null) {
        break missingId;
      }

      id = R.id.tv_shop_now_o;
      APMTV tvShopNowO = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNowO == null) {
        break missingId;
      }

      id = R.id.tv_smart_label;
      APMTV tvSmartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartLabel == null) {
        break missingId;
      }

      id = R.id.tv_web_data;
      APRTV tvWebData = ViewBindings.findChildViewById(rootView, id);
      if (tvWebData == null) {
        break missingId;
      }

      // This is the final check. Reaching the return after it means every one of the 76 ids
      // resolved to a non-null view.
      id = R.id.tv_web_data1;
      APRTV tvWebData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWebData1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed. A root of another
      // class therefore throws ClassCastException even when every child view is present. The
      // arguments must line up one for one with the constructor parameters.
      return new ActivityProductDetailsBinding((ConstraintLayout) rootView, ShimmerMoreItem, adView,
          addComment, btnShop, cbImage, cvFooter, dealDetail, desc, image, ivArrowLabel, ivBack,
          ivBackNoData, ivBrand, ivComment, ivCoupon, ivFav, ivImage, ivNoData, ivOfferArrow,
          ivProDetail, ivReview, ivShare, llAmt, llAvailableOffer, llBanner, llBrandImage,
          llComments, llCoupon, llDetailSec, llExpired, llHow, llLabel, llLdLabel, llMoreItems,
          llOffAmt, llOffSubData, llProduct, llSmart, llTop, nav, oDiscountPrice, oOriginalPrice,
          pbLoader, posted, rlComment, rlFooter, rlNoView, rlOffers, rlReff, rlReff2, rvComment,
          rvMoreDeal, shimmerProductDetail, storeName, tvCommentCount, tvCommentH, tvCouponCode,
          tvDetail, tvDisPrice, tvDiscount, tvExpired, tvHowH, tvLabel, tvLabelO, tvLdLabel,
          tvNoOffer, tvNoRevie, tvOffDate, tvOffer, tvPostDate, tvPrice, tvProductH, tvShopNowO,
          tvSmartLabel, tvWebData, tvWebData1);
    }
    // This runs only after a break. getResourceName turns the numeric id into the
    // package:type/entry form, for example a name ending in id/ivBack, which keeps the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException even though nothing was dereferenced.
    // Callers who want to handle an incomplete layout must catch that exception type, and the
    // message always starts with the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

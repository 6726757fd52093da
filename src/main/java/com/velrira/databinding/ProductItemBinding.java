/*
 * Binds the product_item layout, a LinearLayout root whose children include images, price and
 * label text views, containers and a shop button. bind looks up 29 child views in one fixed
 * sequence, stops at the first absent ID and throws with its resource name. Only a complete lookup
 * reaches the private constructor. inflate inflates the layout and hands the root to bind, so both
 * entry points share the same checks. The binding keeps references only; it sets no text, images
 * or visibility itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.support.RoundedImageView;
import com.velrira.ui.customView.APBTV;
import com.velrira.ui.customView.APMTV;
import com.velrira.ui.customView.APRTV;
import com.velrira.ui.customView.ASBB;

public final class ProductItemBinding implements ViewBinding {
  /**
   * The root is held privately and returned through getRoot; unlike the no-data and notification
   * bindings, no public field points at it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ASBB, so the layout's view with ID btnShop must be that class or the lookup's cast
   * fails.
   */
  @NonNull
  public final ASBB btnShop;

  @NonNull
  public final ConstraintLayout cvDetail;

  @NonNull
  public final ImageView ivArrowLabel;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCoupon;

  /**
   * Declared as RoundedImageView rather than ImageView; the layout's iv_slider view must be of
   * this class.
   */
  @NonNull
  public final RoundedImageView ivSlider;

  @NonNull
  public final LinearLayout llAmt;

  @NonNull
  public final LinearLayout llExpired;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llLdLabel;

  @NonNull
  public final LinearLayout llPin;

  @NonNull
  public final LinearLayout llSmart;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RelativeLayout rlReff;

  /**
   * The text fields use three view classes, APRTV, APBTV and APMTV; each field's type must match
   * the class the layout uses for its ID.
   */
  @NonNull
  public final APRTV tvCommentCount;

  @NonNull
  public final APBTV tvDisPrice;

  @NonNull
  public final APMTV tvDiscount;

  @NonNull
  public final APMTV tvExpired;

  @NonNull
  public final APMTV tvLabel;

  @NonNull
  public final APMTV tvLdLabel;

  @NonNull
  public final APMTV tvName;

  @NonNull
  public final APRTV tvPosted;

  @NonNull
  public final APMTV tvPrice;

  @NonNull
  public final APRTV tvProduct;

  @NonNull
  public final APMTV tvSmartLabel;

  /**
   * Takes all 30 views in field order; bind is its only caller, so adding a view needs a field, a
   * parameter here, an assignment and a lookup in bind.
   */
  private ProductItemBinding(@NonNull LinearLayout rootView, @NonNull ASBB btnShop,
      @NonNull ConstraintLayout cvDetail, @NonNull ImageView ivArrowLabel,
      @NonNull ImageView ivBrand, @NonNull ImageView ivComment, @NonNull ImageView ivCoupon,
      @NonNull RoundedImageView ivSlider, @NonNull LinearLayout llAmt,
      @NonNull LinearLayout llExpired, @NonNull LinearLayout llImage, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llLast, @NonNull LinearLayout llLdLabel, @NonNull LinearLayout llPin,
      @NonNull LinearLayout llSmart, @NonNull ConstraintLayout mainContainer,
      @NonNull RelativeLayout rlProduct, @NonNull RelativeLayout rlReff,
      @NonNull APRTV tvCommentCount, @NonNull APBTV tvDisPrice,
      @NonNull APMTV tvDiscount, @NonNull APMTV tvExpired,
      @NonNull APMTV tvLabel, @NonNull APMTV tvLdLabel,
      @NonNull APMTV tvName, @NonNull APRTV tvPosted,
      @NonNull APMTV tvPrice, @NonNull APRTV tvProduct,
      @NonNull APMTV tvSmartLabel) {
    this.rootView = rootView;
    this.btnShop = btnShop;
    this.cvDetail = cvDetail;
    this.ivArrowLabel = ivArrowLabel;
    this.ivBrand = ivBrand;
    this.ivComment = ivComment;
    this.ivCoupon = ivCoupon;
    this.ivSlider = ivSlider;
    this.llAmt = llAmt;
    this.llExpired = llExpired;
    this.llImage = llImage;
    this.llLabel = llLabel;
    this.llLast = llLast;
    this.llLdLabel = llLdLabel;
    this.llPin = llPin;
    this.llSmart = llSmart;
    this.mainContainer = mainContainer;
    this.rlProduct = rlProduct;
    this.rlReff = rlReff;
    this.tvCommentCount = tvCommentCount;
    this.tvDisPrice = tvDisPrice;
    this.tvDiscount = tvDiscount;
    this.tvExpired = tvExpired;
    this.tvLabel = tvLabel;
    this.tvLdLabel = tvLdLabel;
    this.tvName = tvName;
    this.tvPosted = tvPosted;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.tvSmartLabel = tvSmartLabel;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for matching layout parameters but never attached by the inflater;
    // when attachToParent is true the root is added by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the statements below, so when several views are absent the error
   * names only the first, for example btnShop before cvDetail.
   */
  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.btnShop;
      ASBB btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.cvDetail;
      ConstraintLayout cvDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvDetail == null) {
        break missingId;
      }

      // ID resources here mix snake_case (iv_arrow_label) and camelCase (ivBrand) while the fields
      // are all camelCase; the R.id name, not the field name, must match the layout.
      id = R.id.iv_arrow_label;
      ImageView ivArrowLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLabel == null) {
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

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_slider;
      // findChildViewById's result type is inferred from this declaration, so a view with this ID
      // but another class throws ClassCastException at the assignment instead of reaching the null
      // check.
      RoundedImageView ivSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivSlider == null) {
        break missingId;
      }

      id = R.id.llAmt;
      LinearLayout llAmt = ViewBindings.findChildViewById(rootView, id);
      if (llAmt == null) {
        break missingId;
      }

      id = R.id.ll_expired;
      LinearLayout llExpired = ViewBindings.findChildViewById(rootView, id);
      if (llExpired == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.llLast;
      LinearLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.ll_ld_label;
      LinearLayout llLdLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLdLabel == null) {
        break missingId;
      }

      id = R.id.ll_pin;
      LinearLayout llPin = ViewBindings.findChildViewById(rootView, id);
      if (llPin == null) {
        break missingId;
      }

      id = R.id.ll_smart;
      LinearLayout llSmart = ViewBindings.findChildViewById(rootView, id);
      if (llSmart == null) {
        break missingId;
      }

      // Found as a child like the rest; it is not the root, which stays the LinearLayout passed to
      // bind.
      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.rlProduct;
      RelativeLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      // Uses R.id.rl_reff, unlike R.id.rlReff in the notification item binding; the two fields
      // share a name only.
      id = R.id.rl_reff;
      RelativeLayout rlReff = ViewBindings.findChildViewById(rootView, id);
      if (rlReff == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      APRTV tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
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

      id = R.id.tv_label;
      APMTV tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_ld_label;
      APMTV tvLdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLdLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      APMTV tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosted;
      APRTV tvPosted = ViewBindings.findChildViewById(rootView, id);
      if (tvPosted == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      APMTV tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      APRTV tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // Last lookup; only once it passes are all 29 locals non-null, which is what lets every
      // field carry @NonNull.
      id = R.id.tv_smart_label;
      APMTV tvSmartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup, so a root of the wrong
      // type with all children present throws ClassCastException rather than the missing-view
      // error.
      return new ProductItemBinding((LinearLayout) rootView, btnShop, cvDetail, ivArrowLabel,
          ivBrand, ivComment, ivCoupon, ivSlider, llAmt, llExpired, llImage, llLabel, llLast,
          llLdLabel, llPin, llSmart, mainContainer, rlProduct, rlReff, tvCommentCount, tvDisPrice,
          tvDiscount, tvExpired, tvLabel, tvLdLabel, tvName, tvPosted, tvPrice, tvProduct,
          tvSmartLabel);
    }
    // getResourceName turns the int left in id into its full resource name for the message; the
    // error is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

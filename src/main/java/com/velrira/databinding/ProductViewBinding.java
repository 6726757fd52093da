/*
 * Turns the product_view layout, whose root is a CardView, into a typed holder for its inner
 * views. Both inflate overloads hand the inflated tree to bind. bind resolves each required id in
 * a fixed order and either returns a holder with every view filled in or throws a
 * NullPointerException naming the first absent id. Callers then use getRoot for the card and the
 * public fields for its children.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.support.RoundedImageView;
import com.velrira.ui.customView.APMTV;
import com.velrira.ui.customView.APRTV;
import com.velrira.ui.customView.ASBB;

/**
 * Only bind can create an instance, since the constructor is private. Every field therefore holds
 * a view that bind located under the card.
 */
public final class ProductViewBinding implements ViewBinding {
    /**
     * The card itself, returned by getRoot. bind casts its input to CardView, so a tree with a
     * different root class cannot be bound here.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Callers read the public fields directly. Each one refers to a view inside the card, so edits
     * made through it show up in that card's tree.
     */
    @NonNull
    public final ASBB btnShop;

    @NonNull
    public final ImageView ivArrowLabel;

    @NonNull
    public final ImageView ivBrand;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivCoupon;

    @NonNull
    public final RoundedImageView ivSlider;

    @NonNull
    public final LinearLayout llAmt;

    @NonNull
    public final LinearLayout llExpired;

    @NonNull
    public final LinearLayout llLabel;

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

    @NonNull
    public final APRTV tvCommentCount;

    @NonNull
    public final APMTV tvDisPrice;

    @NonNull
    public final APMTV tvDiscount;

    @NonNull
    public final APMTV tvExpired;

    @NonNull
    public final APMTV tvLabel;

    @NonNull
    public final APMTV tvLdLabel;

    /**
     * tvLoading is required like every other field. A product_view layout without a tv view
     * carrying that id fails in bind, not when the field is used.
     */
    @NonNull
    public final APRTV tvLoading;

    @NonNull
    public final APMTV tvName;

    @NonNull
    public final APRTV tvPosted;

    /**
     * Here tvPrice is typed APRTV, while tvDisPrice is APMTV. If the layout changes either view's
     * class, update the field, the constructor parameter and the local in bind together, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final APRTV tvPrice;

    @NonNull
    public final APRTV tvProduct;

    @NonNull
    public final APMTV tvSmartLabel;

    /**
     * Arguments are matched by position, and many share a type, like the LinearLayouts and the
     * APRTV and APMTV text views. A reordered call in bind would still compile with views in the
     * wrong fields, so this list, the assignments and the call in bind must keep one order.
     */
    private ProductViewBinding(@NonNull CardView rootView, @NonNull ASBB btnShop, @NonNull ImageView ivArrowLabel,
            @NonNull ImageView ivBrand, @NonNull ImageView ivComment, @NonNull ImageView ivCoupon,
            @NonNull RoundedImageView ivSlider, @NonNull LinearLayout llAmt, @NonNull LinearLayout llExpired,
            @NonNull LinearLayout llLabel, @NonNull LinearLayout llLdLabel, @NonNull LinearLayout llPin,
            @NonNull LinearLayout llSmart, @NonNull ConstraintLayout mainContainer, @NonNull RelativeLayout rlProduct,
            @NonNull RelativeLayout rlReff, @NonNull APRTV tvCommentCount, @NonNull APMTV tvDisPrice,
            @NonNull APMTV tvDiscount, @NonNull APMTV tvExpired,
            @NonNull APMTV tvLabel, @NonNull APMTV tvLdLabel, @NonNull APRTV tvLoading,
            @NonNull APMTV tvName, @NonNull APRTV tvPosted, @NonNull APRTV tvPrice,
            @NonNull APRTV tvProduct, @NonNull APMTV tvSmartLabel) {
        this.rootView = rootView;
        this.btnShop = btnShop;
        this.ivArrowLabel = ivArrowLabel;
        this.ivBrand = ivBrand;
        this.ivComment = ivComment;
        this.ivCoupon = ivCoupon;
        this.ivSlider = ivSlider;
        this.llAmt = llAmt;
        this.llExpired = llExpired;
        this.llLabel = llLabel;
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
        this.tvLoading = tvLoading;
        this.tvName = tvName;
        this.tvPosted = tvPosted;
        this.tvPrice = tvPrice;
        this.tvProduct = tvProduct;
        this.tvSmartLabel = tvSmartLabel;
    }

    /**
     * Returns the stored card typed as CardView instead of plain View, so card-specific methods
     * need no cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach step. The card then gets layout params only when some
     * container adds it later.
     */
    @NonNull
    public static ProductViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the attach step calls parent.addView
     * on it directly.
     */
    @NonNull
    public static ProductViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying parent while passing false lets LayoutInflater size the card's layout params
        // for parent. It also makes inflate return the card rather than parent, which bind's
        // CardView cast needs.
        View root = inflater.inflate(R.layout.product_view, parent, false);
        if (attachToParent) {
            // The card is added before bind runs. A missing required view therefore throws after
            // the card is already a child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that has the expected ids under a CardView root. Each view found must
     * match the type of its local variable, or the assignment throws ClassCastException before any
     * holder exists.
     */
    @NonNull
    public static ProductViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The order of these lookups decides which id is reported. For example, with both tv_label
        // and tvName absent, tv_label comes first, so the exception names tv_label and tvName is
        // never searched.
        missingId: {
            id = R.id.btnShop;
            // findChildViewById looks through the views inside rootView for the id and yields null
            // when none has it, which is what triggers the break.
            ASBB btnShop = ViewBindings.findChildViewById(rootView, id);
            if (btnShop == null) {
                break missingId;
            }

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
            APMTV tvDisPrice = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tvLoading;
            APRTV tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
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
            APRTV tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvProduct;
            APRTV tvProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvProduct == null) {
                break missingId;
            }

            id = R.id.tv_smart_label;
            APMTV tvSmartLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSmartLabel == null) {
                break missingId;
            }

            // Reached only once every lookup succeeded. The cast throws ClassCastException if
            // rootView is not a CardView.
            return new ProductViewBinding((CardView) rootView, btnShop, ivArrowLabel, ivBrand, ivComment, ivCoupon,
                    ivSlider, llAmt, llExpired, llLabel, llLdLabel, llPin, llSmart, mainContainer, rlProduct,
                    rlReff, tvCommentCount, tvDisPrice, tvDiscount, tvExpired, tvLabel, tvLdLabel, tvLoading, tvName,
                    tvPosted, tvPrice, tvProduct, tvSmartLabel);
        }
        // id keeps the value assigned before the failed lookup. getResourceName expands it to the
        // full resource name and throws Resources.NotFoundException for an id without an entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A single missing view aborts the whole bind, so no holder with null fields is ever
        // produced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

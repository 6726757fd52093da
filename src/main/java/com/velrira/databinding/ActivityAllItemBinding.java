/*
 * Holds typed references to the views of the activity_all_item layout. Callers either inflate the
 * layout, which hands the new root to bind, or call bind on a root that is already inflated. bind
 * looks up thirteen child views by id in a fixed order, wraps three of them in nested bindings and
 * fails at the first one that is absent. After that, the fields give direct access to the views
 * with no further lookups.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.ui.customView.APMTV;
import com.velrira.ui.customView.ASBB;

public final class ActivityAllItemBinding implements ViewBinding {
    public final AddsViewBinding adView;
    public final ASBB btnInternet;
    public final HeaderBinding header;
    public final ImageView ivFilter;
    public final ImageView ivInternet;
    public final LinearLayout llNoInternet;
    public final ProgressBar pbLoaderNext;
    public final CardView rlScroll;
    /**
     * Private root, returned by getRoot typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final RecyclerView rvData;
    /**
     * Like adView and header, this is a nested binding over a found child view rather than the
     * view itself.
     */
    public final CommonShimmerLayoutBinding shimmerRoot;
    public final SwipeRefreshLayout swipeRefresh;
    public final APMTV tvError;
    public final APMTV tvNoDeal;

    /**
     * Private, so instances come only from bind, where every looked-up view argument has already
     * passed a null check.
     */
    private ActivityAllItemBinding(ConstraintLayout rootView, AddsViewBinding adView, ASBB btnInternet, HeaderBinding header, ImageView ivFilter, ImageView ivInternet, LinearLayout llNoInternet, ProgressBar pbLoaderNext, CardView rlScroll, RecyclerView rvData, CommonShimmerLayoutBinding shimmerRoot, SwipeRefreshLayout swipeRefresh, APMTV tvError, APMTV tvNoDeal) {
        this.rootView = rootView;
        this.adView = adView;
        this.btnInternet = btnInternet;
        this.header = header;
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

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAllItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root; addView adds it only when attachToParent is true,
     * which needs a non-null parent.
     */
    public static ActivityAllItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_all_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups stop at the first null, and i always holds the id of the current lookup for the
     * exception after the chain. For example, with rvData missing, the eight earlier lookups
     * succeed, i equals R.id.rvData, and the message names it.
     */
    public static ActivityAllItemBinding bind(View rootView) {
        int i = R.id.adView;
        View adView = ViewBindings.findChildViewById(rootView, i);
        if (adView != null) {
            // The nested binding is created right after its view is found, before the later
            // lookups decide whether this bind succeeds.
            AddsViewBinding addsViewBinding = AddsViewBinding.bind(adView);
            i = R.id.btnInternet;
            // Each cast assumes the view with this id has that class; a mismatch throws
            // ClassCastException instead of the missing-view error.
            ASBB btnInternet = (ASBB) ViewBindings.findChildViewById(rootView, i);
            if (btnInternet != null) {
                i = R.id.header;
                View header = ViewBindings.findChildViewById(rootView, i);
                if (header != null) {
                    HeaderBinding headerBinding = HeaderBinding.bind(header);
                    i = R.id.iv_filter;
                    ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (ivFilter != null) {
                        i = R.id.ivInternet;
                        ImageView ivInternet = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (ivInternet != null) {
                            i = R.id.llNoInternet;
                            LinearLayout llNoInternet = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                            if (llNoInternet != null) {
                                i = R.id.pb_loader_next;
                                ProgressBar pbLoaderNext = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                                if (pbLoaderNext != null) {
                                    i = R.id.rl_scroll;
                                    CardView rlScroll = (CardView) ViewBindings.findChildViewById(rootView, i);
                                    if (rlScroll != null) {
                                        i = R.id.rvData;
                                        RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                        if (rvData != null) {
                                            i = R.id.shimmerRoot;
                                            // Looked up as a plain View and then wrapped by
                                            // CommonShimmerLayoutBinding.bind, as with adView and
                                            // header.
                                            View shimmerRoot = ViewBindings.findChildViewById(rootView, i);
                                            if (shimmerRoot != null) {
                                                CommonShimmerLayoutBinding commonShimmerLayoutBinding = CommonShimmerLayoutBinding.bind(shimmerRoot);
                                                i = R.id.swipeRefresh;
                                                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (swipeRefresh != null) {
                                                    i = R.id.tvError;
                                                    APMTV tvError = (APMTV) ViewBindings.findChildViewById(rootView, i);
                                                    if (tvError != null) {
                                                        i = R.id.tvNoDeal;
                                                        APMTV tvNoDeal = (APMTV) ViewBindings.findChildViewById(rootView, i);
                                                        if (tvNoDeal != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the root is cast to ConstraintLayout here.
                                                            return new ActivityAllItemBinding((ConstraintLayout) rootView, addsViewBinding, btnInternet, headerBinding, ivFilter, ivInternet, llNoInternet, pbLoaderNext, rlScroll, rvData, commonShimmerLayoutBinding, swipeRefresh, tvError, tvNoDeal);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here; getResourceName turns the int id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

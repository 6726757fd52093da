/*
 * Gives typed access to the activity_about_us layout. The layout holds an ad view and a header,
 * each wrapped in its own nested binding, and the viewAbout container. bind looks these up in that
 * order and hands the first two views it finds to their nested bind methods before it goes on.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * A nested binding built from the adView child, not the raw view.
     */
    public final AddsViewBinding adView;
    public final HeaderBinding header;
    private final RelativeLayout rootView;
    public final LinearLayout viewAbout;

    private ActivityAboutUsBinding(RelativeLayout rootView, AddsViewBinding adView, HeaderBinding header, LinearLayout viewAbout) {
        this.rootView = rootView;
        this.adView = adView;
        this.header = header;
        this.viewAbout = viewAbout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutUsBinding bind(View rootView) {
        // i tracks the id being searched; the first null lookup leaves it set, and the exception
        // at the end names that id, for example R.id.header when the header is absent.
        int i = R.id.adView;
        View adView = ViewBindings.findChildViewById(rootView, i);
        if (adView != null) {
            // The nested binding is built as soon as its view is found, before the later lookups
            // run.
            AddsViewBinding addsViewBinding = AddsViewBinding.bind(adView);
            i = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, i);
            if (header != null) {
                HeaderBinding headerBinding = HeaderBinding.bind(header);
                i = R.id.viewAbout;
                LinearLayout viewAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (viewAbout != null) {
                    // Assumes the root is a RelativeLayout; any other root type throws
                    // ClassCastException.
                    return new ActivityAboutUsBinding((RelativeLayout) rootView, addsViewBinding, headerBinding, viewAbout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

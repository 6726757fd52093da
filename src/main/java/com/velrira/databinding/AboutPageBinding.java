/*
 * Gives typed access to the views of the about_page layout, whose root is a ScrollView. inflate
 * builds the view tree without attaching it, adds it to the parent if asked, and passes the root
 * to bind. bind finds five required children by id and builds the binding only when all of them
 * are present.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;

public final class AboutPageBinding implements ViewBinding {
    public final LinearLayout aboutProviders;
    public final TextView description;
    public final View descriptionSeparator;
    public final ImageView image;
    /**
     * Kept private and exposed through getRoot, which narrows the return type to ScrollView.
     */
    private final ScrollView rootView;
    public final LinearLayout subWrapper;

    private AboutPageBinding(ScrollView rootView, LinearLayout aboutProviders, TextView description, View descriptionSeparator, ImageView image, LinearLayout subWrapper) {
        this.rootView = rootView;
        this.aboutProviders = aboutProviders;
        this.description = description;
        this.descriptionSeparator = descriptionSeparator;
        this.image = image;
        this.subWrapper = subWrapper;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static AboutPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the root is added with addView afterwards,
        // so passing true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.about_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutPageBinding bind(View rootView) {
        // i always holds the id being looked up, so a null result falls through to the error with
        // that id still in place.
        int i = R.id.about_providers;
        LinearLayout aboutProviders = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (aboutProviders != null) {
            i = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (description != null) {
                i = R.id.description_separator;
                View descriptionSeparator = ViewBindings.findChildViewById(rootView, i);
                if (descriptionSeparator != null) {
                    i = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (image != null) {
                        i = R.id.sub_wrapper;
                        LinearLayout subWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                        if (subWrapper != null) {
                            // The cast assumes the root is a ScrollView; any other root type
                            // throws ClassCastException here.
                            return new AboutPageBinding((ScrollView) rootView, aboutProviders, description, descriptionSeparator, image, subWrapper);
                        }
                    }
                }
            }
        }
        // For example, if only image is absent, i still equals R.id.image, so the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

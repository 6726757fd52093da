/*
 * Wraps the about_page_separator layout, which has no child views to look up, so the binding keeps
 * only the root view.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.velrira.R;

public final class AboutPageSeparatorBinding implements ViewBinding {
    private final View rootView;

    private AboutPageSeparatorBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static AboutPageSeparatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done here with addView rather than by the inflater, so a true flag needs a
     * non-null parent.
     */
    public static AboutPageSeparatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.about_page_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutPageSeparatorBinding bind(View rootView) {
        // With no children to find, the only check is that a root was given; a null root throws
        // with the parameter name as its message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AboutPageSeparatorBinding(rootView);
    }
}

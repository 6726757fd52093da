/*
 * Gives typed access to the search_item_view layout, a LinearLayout root containing one APRTV
 * view. inflate builds the tree and passes its root to bind, which performs the single ID lookup
 * and throws when tvSearch is absent.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.ui.customView.APRTV;

public final class SearchItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final APRTV tvSearch;

  private SearchItemViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainContainer,
      @NonNull APRTV tvSearch) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout params, and
    // the optional attach happens below.
    View root = inflater.inflate(R.layout.search_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mainContainer is the root view itself, not a child lookup, so it and getRoot return the
      // same object and it can never be the missing ID; a root that is not a LinearLayout fails
      // here with a ClassCastException.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.tvSearch;
      APRTV tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new SearchItemViewBinding((LinearLayout) rootView, mainContainer, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

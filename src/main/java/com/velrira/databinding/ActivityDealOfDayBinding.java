/*
 * Binds the activity_deal_of_day layout, whose single required view is the included header;
 * inflate builds the LinearLayout-rooted tree and bind wraps that header in a HeaderBinding.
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

public final class ActivityDealOfDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding header;

  /**
   * Private, so the only way in is bind, which has already checked the header for null.
   */
  private ActivityDealOfDayBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealOfDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealOfDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation, so the returned view is this layout's root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_deal_of_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealOfDayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the block can name it; with one lookup it can
    // only be R.id.header.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the header here means missing views inside it are reported by HeaderBinding.bind
      // rather than by this class.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDealOfDayBinding((LinearLayout) rootView, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

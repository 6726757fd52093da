/*
 * Binds the activity_freebies layout to its one required view, the included header, returning it
 * as a HeaderBinding. inflate creates the LinearLayout-rooted tree and bind does the lookup.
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

public final class ActivityFreebiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding header;

  /**
   * Private so that only bind, after its null check, can create a binding.
   */
  private ActivityFreebiesBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreebiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreebiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching happens below, so the returned
    // view is the layout root.
    View root = inflater.inflate(R.layout.activity_freebies, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreebiesBinding bind(@NonNull View rootView) {
    // The error path after the block reads this id; here it can only be R.id.header.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Missing views inside the header layout surface from HeaderBinding.bind, not from the check
      // above.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFreebiesBinding((LinearLayout) rootView, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.comment_item, a LinearLayout root holding one APRTV found by R.id.tvComments.
 * inflate creates the tree unattached and adds it to parent if asked. bind exposes the root twice,
 * as getRoot() and as container, next to the looked-up child.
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

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final APRTV tvComments;

  private CommentItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull APRTV tvComments) {
    this.rootView = rootView;
    this.container = container;
    this.tvComments = tvComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself rather than a looked-up child, so this step never breaks out,
      // and only a non-LinearLayout root fails, with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvComments;
      APRTV tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      // container and rootView are the same object, so changes made through either field affect
      // one view.
      return new CommentItemBinding((LinearLayout) rootView, container, tvComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

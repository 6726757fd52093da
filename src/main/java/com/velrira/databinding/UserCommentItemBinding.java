/*
 * Typed holder for the views of user_comment_item, a LinearLayout root with the comment text,
 * date, user name, default thumbnail and a separator view. inflate creates the tree and defers to
 * bind, which resolves the five children by ID in declaration order and constructs the binding
 * only when every lookup succeeds. A failed lookup leaves the labeled block early with id set to
 * the first missing ID. The method then throws instead of returning a partly filled binding.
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
import com.velrira.ui.customView.APMTV;
import com.velrira.ui.customView.APRTV;

public final class UserCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final APRTV commentText;

  @NonNull
  public final APRTV tvDate;

  @NonNull
  public final APMTV userName;

  @NonNull
  public final APMTV userThumbDefault;

  @NonNull
  public final View viewItemSep;

  private UserCommentItemBinding(@NonNull LinearLayout rootView, @NonNull APRTV commentText,
      @NonNull APRTV tvDate, @NonNull APMTV userName, @NonNull APMTV userThumbDefault,
      @NonNull View viewItemSep) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.tvDate = tvDate;
    this.userName = userName;
    this.userThumbDefault = userThumbDefault;
    this.viewItemSep = viewItemSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCommentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was not
      // found; for example, a layout lacking tv_date stops on the second lookup and the message
      // reports tv_date's resource name.
      id = R.id.comment_text;
      APRTV commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      APRTV tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.user_name;
      APMTV userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_thumb_default;
      APMTV userThumbDefault = ViewBindings.findChildViewById(rootView, id);
      if (userThumbDefault == null) {
        break missingId;
      }

      id = R.id.view_item_sep;
      // The separator is found as a plain View, so any view type under that ID satisfies the
      // lookup.
      View viewItemSep = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSep == null) {
        break missingId;
      }

      return new UserCommentItemBinding((LinearLayout) rootView, commentText, tvDate, userName,
          userThumbDefault, viewItemSep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

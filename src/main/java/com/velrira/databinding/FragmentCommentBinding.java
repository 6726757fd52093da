/*
 * Holds typed references to the views of the fragment_comment layout. The inflate methods create
 * the layout and pass its root to bind, or callers call bind on a root they already have. bind
 * looks up each required child by ID and throws naming the first one it cannot find. The
 * constructor is private, so an instance exists only after every lookup succeeded.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.ui.customView.APRET;
import com.velrira.ui.customView.APSBTV;
import com.velrira.ui.customView.ASBB;

public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ASBB btnSend;

  @NonNull
  public final APRET edComment;

  @NonNull
  public final APRET edEmail;

  @NonNull
  public final APRET edName;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final APSBTV tvClose;

  private FragmentCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ASBB btnSend,
      @NonNull APRET edComment, @NonNull APRET edEmail,
      @NonNull APRET edName, @NonNull RecyclerView rvComment,
      @NonNull APSBTV tvClose) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edComment = edComment;
    this.edEmail = edEmail;
    this.edName = edName;
    this.rvComment = rvComment;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params; the view is added
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding the ID just tried, skipping the return and
    // reaching the throw; lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.btnSend;
      ASBB btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edComment;
      APRET edComment = ViewBindings.findChildViewById(rootView, id);
      if (edComment == null) {
        break missingId;
      }

      id = R.id.edEmail;
      APRET edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edName;
      APRET edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tvClose;
      APSBTV tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new FragmentCommentBinding((ConstraintLayout) rootView, btnSend, edComment, edEmail,
          edName, rvComment, tvClose);
    }
    // For example, if btnSend and edComment were found but edEmail was not, getResourceName yields
    // the full name "<package>:id/edEmail" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

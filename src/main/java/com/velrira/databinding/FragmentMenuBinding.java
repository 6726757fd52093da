/*
 * Binds the layout from R.layout.fragment_menu: a NestedScrollView root plus two image views and
 * eleven linear layouts, all required. inflate builds the tree and passes it to bind. bind finds
 * each child by id in a fixed order, then either builds the binding or throws, naming the first
 * missing id. Fields are final and are set once in the private constructor.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the given view to NestedScrollView, so this is that same
   * object, and none of the other fields refers to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAppSettings;

  @NonNull
  public final LinearLayout llDealOfDay;

  @NonNull
  public final LinearLayout llFavourite;

  @NonNull
  public final LinearLayout llForum;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llReferEarcn;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Private: only bind calls it, after confirming that each view is non-null.
   */
  private FragmentMenuBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivUser, @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAppSettings,
      @NonNull LinearLayout llDealOfDay, @NonNull LinearLayout llFavourite,
      @NonNull LinearLayout llForum, @NonNull LinearLayout llLogin, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llReferEarcn, @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivUser = ivUser;
    this.llAboutUs = llAboutUs;
    this.llAppSettings = llAppSettings;
    this.llDealOfDay = llDealOfDay;
    this.llFavourite = llFavourite;
    this.llForum = llForum;
    this.llLogin = llLogin;
    this.llLogout = llLogout;
    this.llNotification = llNotification;
    this.llProfile = llProfile;
    this.llReferEarcn = llReferEarcn;
    this.llSearch = llSearch;
  }

  /**
   * Narrows the return type to NestedScrollView, matching the root cast in bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The caller adds the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater create layout params for the root. Attaching is left to
   * addView, so that bind gets the menu root rather than the parent. A true attachToParent with a
   * null parent fails at addView.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen required children one after another, and a single absent id ends the
   * search. So a layout missing both llLogin and llLogout reports only llLogin, the one checked
   * first.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block; its id is then reported.
    int id;
    // id is updated before each lookup, so on a break it names the view that failed. A full pass
    // returns inside the block and never reaches the code after it.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llAppSettings;
      LinearLayout llAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAppSettings == null) {
        break missingId;
      }

      id = R.id.llDealOfDay;
      LinearLayout llDealOfDay = ViewBindings.findChildViewById(rootView, id);
      if (llDealOfDay == null) {
        break missingId;
      }

      id = R.id.llFavourite;
      LinearLayout llFavourite = ViewBindings.findChildViewById(rootView, id);
      if (llFavourite == null) {
        break missingId;
      }

      id = R.id.llForum;
      LinearLayout llForum = ViewBindings.findChildViewById(rootView, id);
      if (llForum == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llReferEarcn;
      LinearLayout llReferEarcn = ViewBindings.findChildViewById(rootView, id);
      if (llReferEarcn == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Any other root type throws
      // ClassCastException here, after all the children were found.
      return new FragmentMenuBinding((NestedScrollView) rootView, ivClose, ivUser, llAboutUs,
          llAppSettings, llDealOfDay, llFavourite, llForum, llLogin, llLogout, llNotification,
          llProfile, llReferEarcn, llSearch);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

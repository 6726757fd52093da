/*
 * Binds the activity_dashboard layout, whose root is a ConstraintLayout, to five typed fields: the
 * bottom app bar, the bottom navigation, a coordinator, a container frame and a floating action
 * button. The inflate overloads build the tree and delegate to bind. bind checks each id in a
 * fixed order and either returns a fully filled binding or throws, naming the first id not found.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velrira.R;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not a ConstraintLayout makes bind throw
   * ClassCastException once all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout ccBottom;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FloatingActionButton ivScan;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigation,
      @NonNull CoordinatorLayout ccBottom, @NonNull FrameLayout flContainer,
      @NonNull FloatingActionButton ivScan) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigation = bottomNavigation;
    this.ccBottom = ccBottom;
    this.flContainer = flContainer;
    this.ivScan = ivScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root itself; the parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. A view of the wrong class under one of these ids throws
   * ClassCastException at the typed assignment instead of the missing-view error.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cc_bottom;
      CoordinatorLayout ccBottom = ViewBindings.findChildViewById(rootView, id);
      if (ccBottom == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      FloatingActionButton ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // Only reached when none of the five lookups returned null.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, bottomAppBar,
          bottomNavigation, ccBottom, flContainer, ivScan);
    }
    // For example, if bottomAppBar and bottom_navigation are found but cc_bottom is not, id is
    // R.id.cc_bottom and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

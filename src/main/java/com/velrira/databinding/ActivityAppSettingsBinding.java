/*
 * Holds typed references to the views of the activity_app_settings layout, so callers reach them
 * as fields instead of repeating id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required view by id, wraps the included header in its
 * own HeaderBinding, and hands everything to the private constructor. Nothing is looked up lazily:
 * a binding exists only if every listed view was found, and otherwise bind throws before any
 * object is created.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out by getRoot. bind casts it to LinearLayout,
   * so a layout whose root is another type fails with ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCyn;

  @NonNull
  public final CheckBox cbOrange;

  @NonNull
  public final CheckBox cbYellow;

  @NonNull
  public final SwitchCompat csNightMode;

  @NonNull
  public final SwitchCompat csNotification;

  @NonNull
  public final SwitchCompat customSwitch;

  /**
   * This is not a view but the binding of the included header layout, built by HeaderBinding.bind
   * from the view found under R.id.header.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView ivArrowTheme;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivPinning;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final LinearLayout llCyn;

  @NonNull
  public final LinearLayout llOrange;

  @NonNull
  public final LinearLayout llYellow;

  @NonNull
  public final RelativeLayout rlNight;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlPinning;

  /**
   * Typed LinearLayout, unlike the RelativeLayout fields whose names also start with rl. bind
   * assigns the lookup result to this type, so the view with id rl_them must be a LinearLayout or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlThem;

  @NonNull
  public final RelativeLayout rlThemeSetting;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null; each argument is stored unchanged in the matching final field.
   */
  private ActivityAppSettingsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCyn,
      @NonNull CheckBox cbOrange, @NonNull CheckBox cbYellow, @NonNull SwitchCompat csNightMode,
      @NonNull SwitchCompat csNotification, @NonNull SwitchCompat customSwitch,
      @NonNull HeaderBinding header, @NonNull ImageView ivArrowTheme, @NonNull ImageView ivNight,
      @NonNull ImageView ivNotification, @NonNull ImageView ivPinning, @NonNull ImageView ivTheme,
      @NonNull LinearLayout llCyn, @NonNull LinearLayout llOrange, @NonNull LinearLayout llYellow,
      @NonNull RelativeLayout rlNight, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout rlPinning, @NonNull LinearLayout rlThem,
      @NonNull RelativeLayout rlThemeSetting) {
    this.rootView = rootView;
    this.cbCyn = cbCyn;
    this.cbOrange = cbOrange;
    this.cbYellow = cbYellow;
    this.csNightMode = csNightMode;
    this.csNotification = csNotification;
    this.customSwitch = customSwitch;
    this.header = header;
    this.ivArrowTheme = ivArrowTheme;
    this.ivNight = ivNight;
    this.ivNotification = ivNotification;
    this.ivPinning = ivPinning;
    this.ivTheme = ivTheme;
    this.llCyn = llCyn;
    this.llOrange = llOrange;
    this.llYellow = llYellow;
    this.rlNight = rlNight;
    this.rlNotification = rlNotification;
    this.rlPinning = rlPinning;
    this.rlThem = rlThem;
    this.rlThemeSetting = rlThemeSetting;
  }

  /**
   * Returns the root with its concrete LinearLayout type rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root rather
    // than the parent; a given parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, not only one made by inflate, and
   * returns a new binding on each call.
   */
  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cbCyn;
      CheckBox cbCyn = ViewBindings.findChildViewById(rootView, id);
      if (cbCyn == null) {
        break missingId;
      }

      id = R.id.cbOrange;
      CheckBox cbOrange = ViewBindings.findChildViewById(rootView, id);
      if (cbOrange == null) {
        break missingId;
      }

      id = R.id.cbYellow;
      CheckBox cbYellow = ViewBindings.findChildViewById(rootView, id);
      if (cbYellow == null) {
        break missingId;
      }

      id = R.id.csNightMode;
      SwitchCompat csNightMode = ViewBindings.findChildViewById(rootView, id);
      if (csNightMode == null) {
        break missingId;
      }

      id = R.id.csNotification;
      SwitchCompat csNotification = ViewBindings.findChildViewById(rootView, id);
      if (csNotification == null) {
        break missingId;
      }

      id = R.id.custom_switch;
      SwitchCompat customSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as a nested binding at once, so a header missing its own required
      // views fails here, before the ids after it are checked.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.iv_arrow_theme;
      ImageView ivArrowTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTheme == null) {
        break missingId;
      }

      id = R.id.ivNight;
      ImageView ivNight = ViewBindings.findChildViewById(rootView, id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_pinning;
      ImageView ivPinning = ViewBindings.findChildViewById(rootView, id);
      if (ivPinning == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.llCyn;
      LinearLayout llCyn = ViewBindings.findChildViewById(rootView, id);
      if (llCyn == null) {
        break missingId;
      }

      id = R.id.llOrange;
      LinearLayout llOrange = ViewBindings.findChildViewById(rootView, id);
      if (llOrange == null) {
        break missingId;
      }

      id = R.id.llYellow;
      LinearLayout llYellow = ViewBindings.findChildViewById(rootView, id);
      if (llYellow == null) {
        break missingId;
      }

      id = R.id.rlNight;
      RelativeLayout rlNight = ViewBindings.findChildViewById(rootView, id);
      if (rlNight == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_pinning;
      RelativeLayout rlPinning = ViewBindings.findChildViewById(rootView, id);
      if (rlPinning == null) {
        break missingId;
      }

      id = R.id.rl_them;
      LinearLayout rlThem = ViewBindings.findChildViewById(rootView, id);
      if (rlThem == null) {
        break missingId;
      }

      id = R.id.rl_theme_setting;
      RelativeLayout rlThemeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlThemeSetting == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views; the argument order must
      // match the constructor's parameter list exactly.
      return new ActivityAppSettingsBinding((LinearLayout) rootView, cbCyn, cbOrange, cbYellow,
          csNightMode, csNotification, customSwitch, binding_header, ivArrowTheme, ivNight,
          ivNotification, ivPinning, ivTheme, llCyn, llOrange, llYellow, rlNight, rlNotification,
          rlPinning, rlThem, rlThemeSetting);
    }
    // id still holds the value set just before the failed lookup. For example, if cbCyn and
    // cbOrange exist but cbYellow does not, the message carries R.id.cbYellow's full name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.change_item_layout, a LinearLayout root with two CheckBoxes under the ids cbfirst
 * and cbSecond. inflate builds the tree unattached and adds it to parent if asked, and bind finds
 * both boxes in that order.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;

public final class ChangeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbfirst;

  @NonNull
  public final CheckBox cbSecond;

  private ChangeItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbfirst,
      @NonNull CheckBox cbSecond) {
    this.rootView = rootView;
    this.cbfirst = cbfirst;
    this.cbSecond = cbSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind expects, and the
    // parent is added to only when asked.
    View root = inflater.inflate(R.layout.change_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both CheckBoxes are required. If cbfirst is missing, bind throws naming cbfirst and never
      // looks for cbSecond.
      id = R.id.cbfirst;
      CheckBox cbfirst = ViewBindings.findChildViewById(rootView, id);
      if (cbfirst == null) {
        break missingId;
      }

      id = R.id.cbSecond;
      CheckBox cbSecond = ViewBindings.findChildViewById(rootView, id);
      if (cbSecond == null) {
        break missingId;
      }

      // An instance is built only after both lookups succeed, so neither field is ever null, and
      // the root must be a LinearLayout.
      return new ChangeItemLayoutBinding((LinearLayout) rootView, cbfirst, cbSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

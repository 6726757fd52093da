/*
 * Holds typed references to the views of the fragment_filter layout, whose root is a
 * RelativeLayout. The two inflate methods create that layout and pass its root to bind; bind can
 * also be called on a root made elsewhere. bind searches for twenty-nine required children in a
 * fixed order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first ID it could not find. The constructor is private, so code
 * holding an instance can rely on every field being set.
 */
package com.velrira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrira.R;
import com.velrira.support.SmoothSeekBar;
import com.velrira.ui.customView.APBTV;
import com.velrira.ui.customView.APRET;
import com.velrira.ui.customView.APRTV;
import com.velrira.ui.customView.ASBB;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ASBB btnApply;

  @NonNull
  public final ASBB btnClear;

  /**
   * Looked up as a plain View, so any view class under R.id.categoryDivider satisfies bind.
   */
  @NonNull
  public final View categoryDivider;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ConstraintLayout clDiscount;

  /**
   * Like categoryDivider, a plain View; only its presence under R.id.discountDivider is checked.
   */
  @NonNull
  public final View discountDivider;

  @NonNull
  public final APRET edCat;

  @NonNull
  public final APRET edStore;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound from R.id.ll_btn, whose form differs from the field name.
   */
  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llCategoryLoader;

  @NonNull
  public final LinearLayout llStoreLoader;

  @NonNull
  public final ProgressBar pbLoaderCat;

  @NonNull
  public final ProgressBar pbLoaderStore;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvStore;

  /**
   * Its class comes from com.velrira.support, not the customView package the other custom fields
   * use.
   */
  @NonNull
  public final SmoothSeekBar seekBar;

  /**
   * A plain View, so bind accepts any view class under R.id.storeDivider.
   */
  @NonNull
  public final View storeDivider;

  @NonNull
  public final APBTV tvCategory;

  @NonNull
  public final APRTV tvChangePer;

  @NonNull
  public final APBTV tvDiscount;

  @NonNull
  public final APRTV tvErrorCat;

  @NonNull
  public final APRTV tvErrorStore;

  @NonNull
  public final APRTV tvFixedPer;

  @NonNull
  public final APRTV tvMaxPer;

  @NonNull
  public final APRTV tvMinPer;

  @NonNull
  public final APBTV tvStore;

  @NonNull
  public final APRTV tvViewCat;

  @NonNull
  public final APRTV tvViewStore;

  /**
   * Reached only from bind, after all twenty-nine lookups returned non-null views.
   */
  private FragmentFilterBinding(@NonNull RelativeLayout rootView, @NonNull ASBB btnApply,
      @NonNull ASBB btnClear, @NonNull View categoryDivider,
      @NonNull ConstraintLayout clCategory, @NonNull ConstraintLayout clDiscount,
      @NonNull View discountDivider, @NonNull APRET edCat,
      @NonNull APRET edStore, @NonNull ImageView ivBack, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llCategoryLoader, @NonNull LinearLayout llStoreLoader,
      @NonNull ProgressBar pbLoaderCat, @NonNull ProgressBar pbLoaderStore,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvStore,
      @NonNull SmoothSeekBar seekBar, @NonNull View storeDivider,
      @NonNull APBTV tvCategory, @NonNull APRTV tvChangePer,
      @NonNull APBTV tvDiscount, @NonNull APRTV tvErrorCat,
      @NonNull APRTV tvErrorStore, @NonNull APRTV tvFixedPer,
      @NonNull APRTV tvMaxPer, @NonNull APRTV tvMinPer,
      @NonNull APBTV tvStore, @NonNull APRTV tvViewCat,
      @NonNull APRTV tvViewStore) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.categoryDivider = categoryDivider;
    this.clCategory = clCategory;
    this.clDiscount = clDiscount;
    this.discountDivider = discountDivider;
    this.edCat = edCat;
    this.edStore = edStore;
    this.ivBack = ivBack;
    this.llBtn = llBtn;
    this.llCategoryLoader = llCategoryLoader;
    this.llStoreLoader = llStoreLoader;
    this.pbLoaderCat = pbLoaderCat;
    this.pbLoaderStore = pbLoaderStore;
    this.rvCategory = rvCategory;
    this.rvStore = rvStore;
    this.seekBar = seekBar;
    this.storeDivider = storeDivider;
    this.tvCategory = tvCategory;
    this.tvChangePer = tvChangePer;
    this.tvDiscount = tvDiscount;
    this.tvErrorCat = tvErrorCat;
    this.tvErrorStore = tvErrorStore;
    this.tvFixedPer = tvFixedPer;
    this.tvMaxPer = tvMaxPer;
    this.tvMinPer = tvMinPer;
    this.tvStore = tvStore;
    this.tvViewCat = tvViewCat;
    this.tvViewStore = tvViewStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root keeps default layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. With attachToParent
    // true the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required ID fails at inflation time,
    // not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its ID in id, then breaks on null. Control jumps past the return
    // to the throw with id naming the view that was missing.
    missingId: {
      id = R.id.btnApply;
      // The result type comes from the variable; a view of another class under this ID raises
      // ClassCastException at this assignment, not through the missing-view path.
      ASBB btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ASBB btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.categoryDivider;
      View categoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryDivider == null) {
        break missingId;
      }

      id = R.id.clCategory;
      ConstraintLayout clCategory = ViewBindings.findChildViewById(rootView, id);
      if (clCategory == null) {
        break missingId;
      }

      id = R.id.clDiscount;
      ConstraintLayout clDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.discountDivider;
      View discountDivider = ViewBindings.findChildViewById(rootView, id);
      if (discountDivider == null) {
        break missingId;
      }

      id = R.id.edCat;
      APRET edCat = ViewBindings.findChildViewById(rootView, id);
      if (edCat == null) {
        break missingId;
      }

      id = R.id.edStore;
      APRET edStore = ViewBindings.findChildViewById(rootView, id);
      if (edStore == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The ID here is R.id.ll_btn, not a name matching the field, so a layout rename must change
      // this line and not the field.
      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llCategoryLoader;
      LinearLayout llCategoryLoader = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryLoader == null) {
        break missingId;
      }

      id = R.id.llStoreLoader;
      LinearLayout llStoreLoader = ViewBindings.findChildViewById(rootView, id);
      if (llStoreLoader == null) {
        break missingId;
      }

      id = R.id.pbLoaderCat;
      ProgressBar pbLoaderCat = ViewBindings.findChildViewById(rootView, id);
      if (pbLoaderCat == null) {
        break missingId;
      }

      id = R.id.pbLoaderStore;
      ProgressBar pbLoaderStore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoaderStore == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvStore;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Typed as SmoothSeekBar, so the view under R.id.seekBar must be that class or a subclass.
      SmoothSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.storeDivider;
      View storeDivider = ViewBindings.findChildViewById(rootView, id);
      if (storeDivider == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      APBTV tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvChangePer;
      APRTV tvChangePer = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePer == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      APBTV tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvErrorCat;
      APRTV tvErrorCat = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCat == null) {
        break missingId;
      }

      id = R.id.tvErrorStore;
      APRTV tvErrorStore = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorStore == null) {
        break missingId;
      }

      id = R.id.tvFixedPer;
      APRTV tvFixedPer = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedPer == null) {
        break missingId;
      }

      id = R.id.tvMaxPer;
      APRTV tvMaxPer = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPer == null) {
        break missingId;
      }

      id = R.id.tvMinPer;
      APRTV tvMinPer = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPer == null) {
        break missingId;
      }

      id = R.id.tvStore;
      APBTV tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvViewCat;
      APRTV tvViewCat = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCat == null) {
        break missingId;
      }

      // The last of the twenty-nine lookups; reaching the return below means none of them broke
      // out.
      id = R.id.tvViewStore;
      APRTV tvViewStore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStore == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every child was found, so a wrong root class
      // surfaces as ClassCastException only when all IDs are present.
      return new FragmentFilterBinding((RelativeLayout) rootView, btnApply, btnClear,
          categoryDivider, clCategory, clDiscount, discountDivider, edCat, edStore, ivBack, llBtn,
          llCategoryLoader, llStoreLoader, pbLoaderCat, pbLoaderStore, rvCategory, rvStore, seekBar,
          storeDivider, tvCategory, tvChangePer, tvDiscount, tvErrorCat, tvErrorStore, tvFixedPer,
          tvMaxPer, tvMinPer, tvStore, tvViewCat, tvViewStore);
    }
    // For example, if the first twenty-five lookups succeed but tvMinPer, the twenty-sixth, is
    // absent, id holds R.id.tvMinPer and the message ends with "<package>:id/tvMinPer"; later
    // missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The local String shares its name with the block label; Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

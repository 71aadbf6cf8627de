/*
 * Binds the consolidation_sliding_item_view_layout layout, whose ShadowConstraintLayout root holds
 * a name text, a GlideImageViewCompat photo, a price text and an add-button image. inflate builds
 * the tree, optionally attaches it, and passes it to bind, which resolves the four children in
 * order and throws on the first missing one. Callers then set content through the public fields
 * and place the root obtained from getRoot.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowConstraintLayout;

/**
 * A view binding class for the layout consolidation_sliding_item_view_layout.xml.
 *
 * To use this class, call the {@link #inflate}, {@link #bind}, or
 * {@link #getRoot} methods, as appropriate.
 */
@SuppressWarnings("all")
public final class ConsolidationSlidingItemViewLayoutBinding implements ViewBinding {
  /**
   * The ShadowConstraintLayout root from the common shadow widgets; bind casts to it, so the
   * layout's top element must be that class or a subclass.
   */
  @NonNull
  private final ShadowConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goodName;

  @NonNull
  public final GlideImageViewCompat goodPhoto;

  @NonNull
  public final AppCompatTextView goodPrice;

  @NonNull
  public final AppCompatImageView ivBtnAdd;

  private ConsolidationSlidingItemViewLayoutBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull AppCompatTextView goodName, @NonNull GlideImageViewCompat goodPhoto,
      @NonNull AppCompatTextView goodPrice, @NonNull AppCompatImageView ivBtnAdd) {
    this.rootView = rootView;
    this.goodName = goodName;
    this.goodPhoto = goodPhoto;
    this.goodPrice = goodPrice;
    this.ivBtnAdd = ivBtnAdd;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsolidationSlidingItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsolidationSlidingItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the decision to attach is made separately below; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.consolidation_sliding_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsolidationSlidingItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run good_name, good_photo, good_price, iv_btn_add, and id is updated before each. If
    // good_photo is missing, the block exits there, good_price is never searched, and the error
    // reports good_photo.
    missingId: {
      id = R.id.good_name;
      AppCompatTextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_photo;
      GlideImageViewCompat goodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (goodPhoto == null) {
        break missingId;
      }

      id = R.id.good_price;
      AppCompatTextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.iv_btn_add;
      AppCompatImageView ivBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnAdd == null) {
        break missingId;
      }

      return new ConsolidationSlidingItemViewLayoutBinding((ShadowConstraintLayout) rootView,
          goodName, goodPhoto, goodPrice, ivBtnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

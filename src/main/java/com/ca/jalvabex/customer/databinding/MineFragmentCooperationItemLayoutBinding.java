/*
 * Wraps the cooperation list item, whose top view is a ConstraintLayout, with typed references to
 * its image and two text views. Unlike the card bindings, inflate builds a separate view and adds
 * it to the parent only on request, which suits creating rows. bind casts the given view to the
 * root type, then resolves the three children by id in order, throwing with the name of the first
 * missing one.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineFragmentCooperationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root by cast rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout clCooperation;

  @NonNull
  public final GlideImageViewCompat ivMineCooperation;

  @NonNull
  public final AppCompatTextView tvCooperationTag;

  @NonNull
  public final AppCompatTextView tvMineCooperation;

  private MineFragmentCooperationItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCooperation, @NonNull GlideImageViewCompat ivMineCooperation,
      @NonNull AppCompatTextView tvCooperationTag, @NonNull AppCompatTextView tvMineCooperation) {
    this.rootView = rootView;
    this.clCooperation = clCooperation;
    this.ivMineCooperation = ivMineCooperation;
    this.tvCooperationTag = tvCooperationTag;
    this.tvMineCooperation = tvMineCooperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCooperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the row is built detached for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCooperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for it; attachToRoot stays false so
    // the call returns the item's own root instead of parent.
    View root = inflater.inflate(R.layout.mine_fragment_cooperation_item_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCooperationItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with a ClassCastException before any id
      // lookup.
      ConstraintLayout clCooperation = (ConstraintLayout) rootView;

      id = R.id.iv_mine_cooperation;
      GlideImageViewCompat ivMineCooperation = ViewBindings.findChildViewById(rootView, id);
      if (ivMineCooperation == null) {
        break missingId;
      }

      id = R.id.tv_cooperation_tag;
      AppCompatTextView tvCooperationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCooperationTag == null) {
        break missingId;
      }

      id = R.id.tv_mine_cooperation;
      AppCompatTextView tvMineCooperation = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCooperation == null) {
        break missingId;
      }

      return new MineFragmentCooperationItemLayoutBinding((ConstraintLayout) rootView,
          clCooperation, ivMineCooperation, tvCooperationTag, tvMineCooperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

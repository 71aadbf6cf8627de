/*
 * Binds the item_group_purchase_title_view layout. inflate creates the view tree, and bind
 * resolves the title block, the icon and both text views by ID, throwing at the first one that is
 * absent, before the private constructor stores them. The root layout itself is held twice, as
 * rootView and as clTitleViewContainer.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * A view Binding object can inflate resources based layouts.
 * This class contains a {@link ConstraintLayout} rootView and a specific set of view references.
 */
public final class ItemGroupPurchaseTitleViewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Found by ID, so it is a descendant of the root, unlike clTitleViewContainer, which is the root
   * itself.
   */
  @NonNull public final ConstraintLayout clTitle;

  @NonNull public final ConstraintLayout clTitleViewContainer;

  @NonNull public final ImageView ivIcon;

  @NonNull public final AppCompatTextView tvSubTitle;

  @NonNull public final AppCompatTextView tvTitle;

  private ItemGroupPurchaseTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clTitleViewContainer,
      @NonNull ImageView ivIcon, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.clTitleViewContainer = clTitleViewContainer;
    this.ivIcon = ivIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPurchaseTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPurchaseTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_purchase_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPurchaseTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here to the throw; id keeps the ID that failed, so the message
    // names it.
    missingId: {
      // cl_title is checked before the root is cast, so a missing cl_title produces the
      // missing-view error even when the root is not a ConstraintLayout.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, which throws ClassCastException if the layout's
      // root is another ViewGroup.
      ConstraintLayout clTitleViewContainer = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGroupPurchaseTitleViewBinding((ConstraintLayout) rootView, clTitle,
          clTitleViewContainer, ivIcon, tvSubTitle, tvTitle);
    }
    // For example, if tv_sub_title is absent, the block breaks with id equal to R.id.tv_sub_title
    // and the message ends with that resource name; tv_title is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

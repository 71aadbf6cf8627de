/*
 * Exposes the order-link parse dialog's loading image, its two state containers and its two text
 * views as typed fields, resolved from one inflated tree. The inflate methods produce the tree,
 * and bind looks up all five children in a fixed order, throwing on the first one that is absent.
 * Nothing here changes visibility, so choosing which container to show is left to the code that
 * holds the binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Holds the views of dialog_fragment_jalvabex_order_link_parse_layout. The root is a FrameLayout,
 * and both the loading and error containers are bound together.
 */
public final class DialogFragmentJalvabexOrderLinkParseLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final LinearLayoutCompat llAppLinkErrorLayout;

  @NonNull
  public final LinearLayoutCompat llAppLinkLoadingLayout;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  private DialogFragmentJalvabexOrderLinkParseLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivLoading, @NonNull LinearLayoutCompat llAppLinkErrorLayout,
      @NonNull LinearLayoutCompat llAppLinkLoadingLayout, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llAppLinkErrorLayout = llAppLinkErrorLayout;
    this.llAppLinkLoadingLayout = llAppLinkLoadingLayout;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentJalvabexOrderLinkParseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must
    // place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentJalvabexOrderLinkParseLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root rather than the
    // parent. attachToParent is honoured by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_jalvabex_order_link_parse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentJalvabexOrderLinkParseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding that view's id, which skips
    // the constructor and falls through to the exception below.
    missingId: {
      id = R.id.iv_loading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_app_link_error_layout;
      LinearLayoutCompat llAppLinkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAppLinkErrorLayout == null) {
        break missingId;
      }

      id = R.id.ll_app_link_loading_layout;
      LinearLayoutCompat llAppLinkLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAppLinkLoadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout. A root of another type fails
      // here with ClassCastException, but only after all five lookups have passed.
      return new DialogFragmentJalvabexOrderLinkParseLayoutBinding((FrameLayout) rootView, ivLoading,
          llAppLinkErrorLayout, llAppLinkLoadingLayout, tvConfirm, tvContent);
    }
    // The resource name has the form package:id/entry, for example
    // com.ca.jalvabex.customer:id/tv_confirm, so the message says exactly which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

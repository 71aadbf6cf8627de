package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

/** The type Item change language binding. */
public final class ItemChangeLanguageBinding implements ViewBinding {
  /**
   * Must match the layout's root type, since bind casts the root to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivLanguageSelected;

  /**
   * Same object as the root view; no child lookup is done for it.
   */
  @NonNull public final LinearLayout llItemLayout;

  @NonNull public final TextView tvLanguageName;

  private ItemChangeLanguageBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView ivLanguageSelected,
      @NonNull LinearLayout llItemLayout,
      @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.ivLanguageSelected = ivLanguageSelected;
    this.llItemLayout = llItemLayout;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item change language binding.
   *
   * @param inflater the inflater
   * @return the item change language binding
   */
  @NonNull
  public static ItemChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item change language binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item change language binding
   */
  @NonNull
  public static ItemChangeLanguageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching, when asked, happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_change_language, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item change language binding.
   *
   * @param rootView the root view
   * @return the item change language binding
   */
  @NonNull
  public static ItemChangeLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view for the error message.
    int id;
    missingId:
    {
      // The first null lookup stops binding, and its id is the one reported.
      id = R.id.iv_language_selected;
      ImageView ivLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageSelected == null) {
        break missingId;
      }

      // The root is reused as llItemLayout, so only two children are looked up.
      LinearLayout llItemLayout = (LinearLayout) rootView;

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new ItemChangeLanguageBinding(
          (LinearLayout) rootView, ivLanguageSelected, llItemLayout, tvLanguageName);
    }
    // getResourceName throws if the id has no resource, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_main_v2_module_item_layout tree, which holds a title text view and a tag text
 * view under a ConstraintLayout root. inflate builds the tree and hands the root to bind. bind
 * looks up the tag first and the title second and throws a NullPointerException naming the first
 * id it cannot find. Only when both are present does it create an instance, so both fields are
 * always non-null.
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

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ActivityMainV2ModuleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvModuleTabTag;

  @NonNull
  public final AppCompatTextView tvModuleTabTitle;

  /**
   * Private so that construction only happens after bind has verified both text views.
   */
  private ActivityMainV2ModuleItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvModuleTabTag, @NonNull AppCompatTextView tvModuleTabTitle) {
    this.rootView = rootView;
    this.tvModuleTabTag = tvModuleTabTag;
    this.tvModuleTabTitle = tvModuleTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2ModuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainV2ModuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_v2_module_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainV2ModuleItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The tag lookup runs first, so a layout missing both views reports tv_module_tab_tag.
      id = R.id.tv_module_tab_tag;
      AppCompatTextView tvModuleTabTag = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTabTag == null) {
        break missingId;
      }

      id = R.id.tv_module_tab_title;
      AppCompatTextView tvModuleTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTabTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the item layout's top view is not a
      // ConstraintLayout.
      return new ActivityMainV2ModuleItemLayoutBinding((ConstraintLayout) rootView, tvModuleTabTag,
          tvModuleTabTitle);
    }
    // id holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

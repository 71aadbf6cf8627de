/*
 * Gives typed access to the activity_video_auto_setting layout: a LinearLayout root holding a
 * toolbar and a RecyclerView. inflate creates the tree and hands it to bind. bind requires both
 * children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class ActivityVideoAutoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final RecyclerView rlLanguageList;

  private ActivityVideoAutoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CusToolBar cusTitle, @NonNull RecyclerView rlLanguageList) {
    this.rootView = rootView;
    this.cusTitle = cusTitle;
    this.rlLanguageList = rlLanguageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no layout params are generated for the root.
   */
  @NonNull
  public static ActivityVideoAutoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAutoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_auto_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAutoSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in order, cus_title then rl_language_list. If cus_title is missing, the second
    // lookup never runs and cus_title is the id reported.
    missingId: {
      id = R.id.cus_title;
      CusToolBar cusTitle = ViewBindings.findChildViewById(rootView, id);
      if (cusTitle == null) {
        break missingId;
      }

      id = R.id.rl_language_list;
      RecyclerView rlLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguageList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. A different root type throws
      // ClassCastException here even when both children exist.
      return new ActivityVideoAutoSettingBinding((LinearLayout) rootView, cusTitle, rlLanguageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

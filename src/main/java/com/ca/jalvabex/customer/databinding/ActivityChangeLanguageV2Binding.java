/*
 * Binds the views of the activity_change_language_v2 layout. inflate builds the layout, then bind
 * looks up the toolbar and the RecyclerView by ID. bind returns an object holding both views, or
 * throws if either is absent. The inflated root must be a LinearLayout, since bind casts it to
 * one.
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

public final class ActivityChangeLanguageV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusToolBar cusTitle;

  @NonNull
  public final RecyclerView rlLanguageList;

  private ActivityChangeLanguageV2Binding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityChangeLanguageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the parent supply layout params while the returned view
    // stays the layout root rather than the parent. Attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_language_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the view that was not found.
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

      return new ActivityChangeLanguageV2Binding((LinearLayout) rootView, cusTitle,
          rlLanguageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

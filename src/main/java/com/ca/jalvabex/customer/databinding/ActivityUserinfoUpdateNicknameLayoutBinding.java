/*
 * Inflates activity_userinfo_update_nickname_layout and binds an input field, a toolbar and a
 * description text, checking them in the same order and with the same IDs as the email binding.
 * inflate leads into bind, which returns a binding only when all three views are found under the
 * root. Otherwise it throws, naming the first missing ID.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.toolbar.CusToolBar;

import com.ca.jalvabex.customer.R;

public final class ActivityUserinfoUpdateNicknameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final CusToolBar titleBarView;

  @NonNull
  public final TextView tvDesc;

  private ActivityUserinfoUpdateNicknameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputContent, @NonNull CusToolBar titleBarView,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.titleBarView = titleBarView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoUpdateNicknameLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoUpdateNicknameLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToRoot false makes inflate return the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_userinfo_update_nickname_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoUpdateNicknameLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The IDs here are shared with other layouts, but each lookup searches only under this
      // rootView, so views from other screens are never picked up.
      id = R.id.et_input_content;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      CusToolBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null. A root element other than LinearLayout
      // fails at this cast.
      return new ActivityUserinfoUpdateNicknameLayoutBinding((LinearLayout) rootView, etInputContent,
          titleBarView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

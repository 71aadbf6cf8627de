/*
 * Inflates activity_userinfo_update_email_layout and binds three required children: an input
 * field, a toolbar and a description text. inflate funnels into bind, and bind builds the object
 * only after all three lookups succeed. A missing view makes bind throw with that view's resource
 * name.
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

public final class ActivityUserinfoUpdateEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final CusToolBar titleBarView;

  @NonNull
  public final TextView tvDesc;

  private ActivityUserinfoUpdateEmailLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivityUserinfoUpdateEmailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoUpdateEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects. The
    // parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_userinfo_update_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoUpdateEmailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The IDs are looked up in this order. So if et_input_content and tv_desc are both missing,
      // the error names et_input_content.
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

      // Casting to LinearLayout assumes the layout's root element is one; otherwise a
      // ClassCastException is raised here instead of a missing-view error.
      return new ActivityUserinfoUpdateEmailLayoutBinding((LinearLayout) rootView, etInputContent,
          titleBarView, tvDesc);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

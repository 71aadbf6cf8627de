/*
 * Binds marketing_share_remind_bubble_layout, whose content is inflated straight into a
 * caller-supplied parent, so the binding's root is that parent and its one field is the bubble
 * text view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketingShareRemindBubbleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvRemindDesc;

  private MarketingShareRemindBubbleLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvRemindDesc) {
    this.rootView = rootView;
    this.tvRemindDesc = tvRemindDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingShareRemindBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because inflating with a parent and no attach flag adds the content
    // to it; no overload returns a detached tree.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.marketing_share_remind_bubble_layout, parent);
    // bind receives the parent, so getRoot returns the container passed in, and the lookup
    // searches all its children: if several carry tv_remind_desc, the first in child order wins.
    return bind(parent);
  }

  @NonNull
  public static MarketingShareRemindBubbleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_remind_desc;
      AppCompatTextView tvRemindDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindDesc == null) {
        break missingId;
      }

      return new MarketingShareRemindBubbleLayoutBinding(rootView, tvRemindDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_goods_appoint_time layout: a LinearLayout root holding two
 * AppCompatTextView children, tvGoodsAppointTimeContent and tvGoodsAppointTimeTitle. inflate
 * builds the view tree and passes it to bind, which looks up both children and constructs the
 * binding only if both are present; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemGoodsAppointTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvGoodsAppointTimeContent;

  @NonNull
  public final AppCompatTextView tvGoodsAppointTimeTitle;

  private ItemGoodsAppointTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvGoodsAppointTimeContent,
      @NonNull AppCompatTextView tvGoodsAppointTimeTitle) {
    this.rootView = rootView;
    this.tvGoodsAppointTimeContent = tvGoodsAppointTimeContent;
    this.tvGoodsAppointTimeTitle = tvGoodsAppointTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsAppointTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAppointTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root, which bind needs; the parent
    // still shapes its layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_appoint_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAppointTimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run content then title; if content is missing, title is never looked up and only
    // content's id is reported.
    missingId: {
      id = R.id.tv_goods_appoint_time_content;
      AppCompatTextView tvGoodsAppointTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAppointTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_goods_appoint_time_title;
      AppCompatTextView tvGoodsAppointTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAppointTimeTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemGoodsAppointTimeBinding((LinearLayout) rootView, tvGoodsAppointTimeContent,
          tvGoodsAppointTimeTitle);
    }
    // getResourceName renders the int id in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the top-up card's views directly into a caller-supplied ViewGroup, then binds a button
 * text, a close image and a title text found under that parent. The parent becomes the binding's
 * root, so getRoot hands back the caller's container rather than a view created here. A missing
 * child stops bind with a NullPointerException that names the resource ID involved.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailTopUpRedPacketCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btnTopUp;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderDetailTopUpRedPacketCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView btnTopUp, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailTopUpRedPacketCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so this check fails fast with a clear
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null root is given, the inflater attaches the layout's views to parent. bind
    // then searches parent, not a separately inflated root.
    inflater.inflate(R.layout.order_detail_top_up_red_packet_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailTopUpRedPacketCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Example: if btn_top_up is absent, the first step breaks with id set to R.id.btn_top_up, and
    // iv_close and tv_title are never looked up.
    missingId: {
      id = R.id.btn_top_up;
      AppCompatTextView btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any parent container type is accepted.
      return new OrderDetailTopUpRedPacketCardLayoutBinding(rootView, btnTopUp, ivClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

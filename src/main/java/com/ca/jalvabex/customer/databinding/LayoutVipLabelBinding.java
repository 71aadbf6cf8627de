/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * becomes the binding root. The vip_explain and vip_price TextViews are then searched for under
 * that parent. Only one inflate overload exists, and it requires a non-null parent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutVipLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView vipExplain;

  @NonNull
  public final TextView vipPrice;

  private LayoutVipLabelBinding(@NonNull View rootView, @NonNull TextView vipExplain,
      @NonNull TextView vipPrice) {
    this.rootView = rootView;
    this.vipExplain = vipExplain;
    this.vipPrice = vipPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent at once, which is why bind
    // receives parent rather than a separate root. For the same reason, bind can later be called
    // on that parent and find the same children.
    inflater.inflate(R.layout.layout_vip_label, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVipLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vip_explain;
      TextView vipExplain = ViewBindings.findChildViewById(rootView, id);
      if (vipExplain == null) {
        break missingId;
      }

      id = R.id.vip_price;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      return new LayoutVipLabelBinding(rootView, vipExplain, vipPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

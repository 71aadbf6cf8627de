/*
 * Binds the in-store pay card views that a two-argument inflate adds straight into a
 * caller-supplied parent, so that parent becomes this binding's root. inflate attaches the
 * layout's views to the parent. bind then looks up five required children by id below that parent,
 * in a fixed order, and throws on the first one missing. The binding keeps only these references.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MineInStorePayCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTagFlowLayout flowInStoreTagList;

  @NonNull
  public final AppCompatImageView ivInStoreArrow;

  @NonNull
  public final AppCompatImageView ivInStoreQrCode;

  @NonNull
  public final AppCompatTextView tvInStoreContent;

  @NonNull
  public final AppCompatTextView tvInStoreTitle;

  private MineInStorePayCardLayoutBinding(@NonNull View rootView,
      @NonNull MaterialTagFlowLayout flowInStoreTagList,
      @NonNull AppCompatImageView ivInStoreArrow, @NonNull AppCompatImageView ivInStoreQrCode,
      @NonNull AppCompatTextView tvInStoreContent, @NonNull AppCompatTextView tvInStoreTitle) {
    this.rootView = rootView;
    this.flowInStoreTagList = flowInStoreTagList;
    this.ivInStoreArrow = ivInStoreArrow;
    this.ivInStoreQrCode = ivInStoreQrCode;
    this.tvInStoreContent = tvInStoreContent;
    this.tvInStoreTitle = tvInStoreTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineInStorePayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, since the views are attached to it and searched from it. A null is
    // rejected at once with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and its return value is dropped, so the children
    // are found by binding parent.
    inflater.inflate(R.layout.mine_in_store_pay_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MineInStorePayCardLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each search, so the code after the block knows which lookup failed.
    missingId: {
      id = R.id.flow_in_store_tag_list;
      MaterialTagFlowLayout flowInStoreTagList = ViewBindings.findChildViewById(rootView, id);
      if (flowInStoreTagList == null) {
        break missingId;
      }

      id = R.id.iv_in_store_arrow;
      AppCompatImageView ivInStoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivInStoreArrow == null) {
        break missingId;
      }

      id = R.id.iv_in_store_qr_code;
      AppCompatImageView ivInStoreQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInStoreQrCode == null) {
        break missingId;
      }

      id = R.id.tv_in_store_content;
      AppCompatTextView tvInStoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInStoreContent == null) {
        break missingId;
      }

      id = R.id.tv_in_store_title;
      AppCompatTextView tvInStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInStoreTitle == null) {
        break missingId;
      }

      return new MineInStorePayCardLayoutBinding(rootView, flowInStoreTagList, ivInStoreArrow,
          ivInStoreQrCode, tvInStoreContent, tvInStoreTitle);
    }
    // A missing id here means the views under the given root lack it. For example, no
    // tv_in_store_title gives a message ending in package:id/tv_in_store_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five child views of the goods_attributes_sing_tags_item layout,
 * whose root is a ConstraintLayout: an add text, a dashed price text, a name text, a price text
 * and a line view. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each child by id and constructs the binding only once every lookup has succeeded. The
 * fields are final, so callers simply read them and getRoot, with no call order to keep.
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

public final class GoodsAttributesSingTagsItemBinding implements ViewBinding {
  /**
   * The inflated layout root itself, which getRoot returns. bind casts it to ConstraintLayout, so
   * a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleItemAdd;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleItemDashPrice;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleItemName;

  @NonNull
  public final AppCompatTextView tvGoodsAttributesSingleItemPrice;

  @NonNull
  public final View vGoodsAttributesSingleItemLine;

  private GoodsAttributesSingTagsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvGoodsAttributesSingleItemAdd,
      @NonNull AppCompatTextView tvGoodsAttributesSingleItemDashPrice,
      @NonNull AppCompatTextView tvGoodsAttributesSingleItemName,
      @NonNull AppCompatTextView tvGoodsAttributesSingleItemPrice,
      @NonNull View vGoodsAttributesSingleItemLine) {
    this.rootView = rootView;
    this.tvGoodsAttributesSingleItemAdd = tvGoodsAttributesSingleItemAdd;
    this.tvGoodsAttributesSingleItemDashPrice = tvGoodsAttributesSingleItemDashPrice;
    this.tvGoodsAttributesSingleItemName = tvGoodsAttributesSingleItemName;
    this.tvGoodsAttributesSingleItemPrice = tvGoodsAttributesSingleItemPrice;
    this.vGoodsAttributesSingleItemLine = vGoodsAttributesSingleItemLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsAttributesSingTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsAttributesSingTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given. The parent then only supplies layout params,
    // and the call returns the item root rather than the parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.goods_attributes_sing_tags_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsAttributesSingTagsItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, and break jumps straight to the throw below. For
    // example, if the first four views are found but the line view is not, id still holds
    // R.id.v_goods_attributes_single_item_line, so the message names that view.
    missingId: {
      id = R.id.tv_goods_attributes_single_item_add;
      AppCompatTextView tvGoodsAttributesSingleItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleItemAdd == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_item_dash_price;
      AppCompatTextView tvGoodsAttributesSingleItemDashPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleItemDashPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_item_name;
      AppCompatTextView tvGoodsAttributesSingleItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleItemName == null) {
        break missingId;
      }

      id = R.id.tv_goods_attributes_single_item_price;
      AppCompatTextView tvGoodsAttributesSingleItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAttributesSingleItemPrice == null) {
        break missingId;
      }

      id = R.id.v_goods_attributes_single_item_line;
      View vGoodsAttributesSingleItemLine = ViewBindings.findChildViewById(rootView, id);
      if (vGoodsAttributesSingleItemLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five children are found, so a wrong root
      // type surfaces as a ClassCastException rather than the missing-view error.
      return new GoodsAttributesSingTagsItemBinding((ConstraintLayout) rootView,
          tvGoodsAttributesSingleItemAdd, tvGoodsAttributesSingleItemDashPrice,
          tvGoodsAttributesSingleItemName, tvGoodsAttributesSingleItemPrice,
          vGoodsAttributesSingleItemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

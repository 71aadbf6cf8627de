/*
 * Binds the four views that the goods_detail_evaluate_card_layout resource adds into a container
 * supplied by the caller. That layout has no single top view of its own. inflate places the
 * layout's views directly inside parent and then binds parent itself, so getRoot returns the
 * caller's container. bind fetches the views by id in a fixed order and throws, naming the first
 * absent id, if any lookup fails.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view.widgets.GoodDetailEvaluateView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodsDetailEvaluateCardLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView missEvaluateTv;

  @NonNull
  public final AppCompatTextView moreEvaluateTv;

  @NonNull
  public final AppCompatTextView tvEvaluateCardTitle;

  @NonNull
  public final GoodDetailEvaluateView vEvaluateCardView;

  private GoodsDetailEvaluateCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView missEvaluateTv, @NonNull AppCompatTextView moreEvaluateTv,
      @NonNull AppCompatTextView tvEvaluateCardTitle,
      @NonNull GoodDetailEvaluateView vEvaluateCardView) {
    this.rootView = rootView;
    this.missEvaluateTv = missEvaluateTv;
    this.moreEvaluateTv = moreEvaluateTv;
    this.tvEvaluateCardTitle = tvEvaluateCardTitle;
    this.vEvaluateCardView = vEvaluateCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailEvaluateCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails early with the message "parent"
    // before inflation would need the container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent because parent is non-null. The returned view
    // is discarded, since the binding is built on parent.
    inflater.inflate(R.layout.goods_detail_evaluate_card_layout, parent);
    // The lookup spans everything under parent, not only the views just inflated. Ids must
    // therefore be unique in that subtree, or a view that was already there may be bound instead.
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailEvaluateCardLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.miss_evaluate_tv;
      AppCompatTextView missEvaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (missEvaluateTv == null) {
        break missingId;
      }

      id = R.id.more_evaluate_tv;
      AppCompatTextView moreEvaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (moreEvaluateTv == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_card_title;
      AppCompatTextView tvEvaluateCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateCardTitle == null) {
        break missingId;
      }

      id = R.id.v_evaluate_card_view;
      GoodDetailEvaluateView vEvaluateCardView = ViewBindings.findChildViewById(rootView, id);
      if (vEvaluateCardView == null) {
        break missingId;
      }

      // No cast is applied here, so rootView may be any View type, unlike bindings whose layout
      // has a typed top element.
      return new GoodsDetailEvaluateCardLayoutBinding(rootView, missEvaluateTv, moreEvaluateTv,
          tvEvaluateCardTitle, vEvaluateCardView);
    }
    // The full resource name of the first view not found becomes the text of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

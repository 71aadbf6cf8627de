/*
 * Binds a layout inflated directly into a caller's container, which then acts as the binding's
 * root. `inflate` requires that container, adds the layout's views to it, and passes it to `bind`.
 * `bind` finds four required children, including a constraint barrier and a tag flow layout, in a
 * fixed order. The first id that is not found ends `bind` with a NullPointerException naming that
 * resource.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderSearchRecommendKeywordViewLayoutBinding implements ViewBinding {
  /**
   * Through `inflate`, this is the parent container itself rather than a view from the layout
   * resource.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivOrderRecommendDelete;

  @NonNull
  public final AppCompatTextView tvOrderRecommendTitle;

  @NonNull
  public final Barrier vOrderRecommendBarrier;

  @NonNull
  public final MaterialTagFlowLayout vOrderRecommendKeywordTag;

  private OrderSearchRecommendKeywordViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivOrderRecommendDelete,
      @NonNull AppCompatTextView tvOrderRecommendTitle, @NonNull Barrier vOrderRecommendBarrier,
      @NonNull MaterialTagFlowLayout vOrderRecommendKeywordTag) {
    this.rootView = rootView;
    this.ivOrderRecommendDelete = ivOrderRecommendDelete;
    this.tvOrderRecommendTitle = tvOrderRecommendTitle;
    this.vOrderRecommendBarrier = vOrderRecommendBarrier;
    this.vOrderRecommendKeywordTag = vOrderRecommendKeywordTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking form exists, because the layout's views are meant to sit inside an
   * existing container.
   */
  @NonNull
  public static OrderSearchRecommendKeywordViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check fails fast with the name "parent", since the non-null annotation is not enforced
    // at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this form of inflate attaches the views to `parent` immediately.
    inflater.inflate(R.layout.order_search_recommend_keyword_view_layout, parent);
    // The search therefore runs over `parent`'s children, where the new views now sit.
    return bind(parent);
  }

  @NonNull
  public static OrderSearchRecommendKeywordViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_order_recommend_delete;
      AppCompatImageView ivOrderRecommendDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderRecommendDelete == null) {
        break missingId;
      }

      id = R.id.tv_order_recommend_title;
      AppCompatTextView tvOrderRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRecommendTitle == null) {
        break missingId;
      }

      id = R.id.v_order_recommend_barrier;
      // Barrier is a ConstraintLayout helper, but it is still found by id as a view, so it must be
      // present like the others.
      Barrier vOrderRecommendBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vOrderRecommendBarrier == null) {
        break missingId;
      }

      id = R.id.v_order_recommend_keyword_tag;
      MaterialTagFlowLayout vOrderRecommendKeywordTag = ViewBindings.findChildViewById(rootView, id);
      if (vOrderRecommendKeywordTag == null) {
        break missingId;
      }

      // The root is passed uncast, so any View type is accepted here.
      return new OrderSearchRecommendKeywordViewLayoutBinding(rootView, ivOrderRecommendDelete,
          tvOrderRecommendTitle, vOrderRecommendBarrier, vOrderRecommendKeywordTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the seven required children of the recommended goods title view beneath a ConstraintLayout
 * root. The children are an arrow image, a SideslipBgView background, content and title text
 * views, a plain View named line, a ConstraintLayout Group and a "more" text view. inflate creates
 * the root, optionally attaches it and passes it to bind. bind resolves each child once and
 * throws, naming the first id it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.SideslipBgView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RecommendGoodsTitleViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView recommendGoodsArrow;

  @NonNull
  public final SideslipBgView recommendGoodsBg;

  @NonNull
  public final AppCompatTextView recommendGoodsContent;

  /**
   * Typed as plain View, so any view class declared at this id satisfies the binding.
   */
  @NonNull
  public final View recommendGoodsLine;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing it
   * shows or hides several views at once.
   */
  @NonNull
  public final Group recommendGoodsMore;

  @NonNull
  public final AppCompatTextView recommendGoodsMoreTv;

  @NonNull
  public final AppCompatTextView recommendGoodsTitle;

  /**
   * Private, so a binding exists only after bind has found all seven children.
   */
  private RecommendGoodsTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView recommendGoodsArrow, @NonNull SideslipBgView recommendGoodsBg,
      @NonNull AppCompatTextView recommendGoodsContent, @NonNull View recommendGoodsLine,
      @NonNull Group recommendGoodsMore, @NonNull AppCompatTextView recommendGoodsMoreTv,
      @NonNull AppCompatTextView recommendGoodsTitle) {
    this.rootView = rootView;
    this.recommendGoodsArrow = recommendGoodsArrow;
    this.recommendGoodsBg = recommendGoodsBg;
    this.recommendGoodsContent = recommendGoodsContent;
    this.recommendGoodsLine = recommendGoodsLine;
    this.recommendGoodsMore = recommendGoodsMore;
    this.recommendGoodsMoreTv = recommendGoodsMoreTv;
    this.recommendGoodsTitle = recommendGoodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGoodsTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendGoodsTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_goods_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendGoodsTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order: arrow, background, content, line, more group, more text,
    // title. id is set before each lookup, so a null result breaks out with id on the first
    // missing view.
    missingId: {
      id = R.id.recommend_goods_arrow;
      AppCompatImageView recommendGoodsArrow = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsArrow == null) {
        break missingId;
      }

      id = R.id.recommend_goods_bg;
      SideslipBgView recommendGoodsBg = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsBg == null) {
        break missingId;
      }

      id = R.id.recommend_goods_content;
      AppCompatTextView recommendGoodsContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsContent == null) {
        break missingId;
      }

      id = R.id.recommend_goods_line;
      // The lookup target type is View, so this step fails only when nothing at all carries the
      // id.
      View recommendGoodsLine = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsLine == null) {
        break missingId;
      }

      id = R.id.recommend_goods_more;
      // A Group is itself a view placed in the ConstraintLayout, so it is found by id like any
      // other child.
      Group recommendGoodsMore = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsMore == null) {
        break missingId;
      }

      id = R.id.recommend_goods_more_tv;
      AppCompatTextView recommendGoodsMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsMoreTv == null) {
        break missingId;
      }

      id = R.id.recommend_goods_title;
      AppCompatTextView recommendGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendGoodsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RecommendGoodsTitleViewBinding((ConstraintLayout) rootView, recommendGoodsArrow,
          recommendGoodsBg, recommendGoodsContent, recommendGoodsLine, recommendGoodsMore,
          recommendGoodsMoreTv, recommendGoodsTitle);
    }
    // Turns the failing id into its package:id/name string so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

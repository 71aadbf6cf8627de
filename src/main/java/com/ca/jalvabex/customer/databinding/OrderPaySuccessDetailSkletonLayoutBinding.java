/*
 * Binds the views of order_pay_success_detail_skleton_layout to fields. Most fields are typed as
 * plain View, so callers reach only View methods on them without a cast. Only the two
 * ConstraintLayout containers, the RelativeLayout title bar and tvRecommendTitle have specific
 * widget types. inflate builds the tree and hands it to bind, which finds every required child
 * before it constructs the instance; bind also works on an existing tree. Several ids, such as
 * iv_back, rl_title_bar, tv_title_finish, tv_arrive_time, tv_order_detail and tv_order_status, are
 * the same R.id constants that the activity and header bindings look up.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderPaySuccessDetailSkletonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clLayout1;

  @NonNull
  public final ConstraintLayout clLayout2;

  /**
   * Typed as View, so the layout may use any view class for this id; bind only checks that a view
   * with it exists.
   */
  @NonNull
  public final View imageView1;

  @NonNull
  public final View imageView2;

  /**
   * In this layout iv_back is a plain View, while the activity binding casts the same id to
   * AppCompatImageView; each binding casts only for its own layout.
   */
  @NonNull
  public final View ivBack;

  @NonNull
  public final View ivLogo;

  @NonNull
  public final View ivLogo1;

  @NonNull
  public final View priceView1;

  @NonNull
  public final View priceView2;

  @NonNull
  public final View priceViewRight1;

  @NonNull
  public final View priceViewRight2;

  /**
   * With a specific type, the layout element must really be a RelativeLayout: the result of the
   * generic lookup is cast on assignment, so another class throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final View titleView1;

  @NonNull
  public final View titleView2;

  @NonNull
  public final View titleViewRight2;

  @NonNull
  public final View titleViewRight3;

  @NonNull
  public final View tvArriveTime;

  @NonNull
  public final View tvBtn;

  @NonNull
  public final View tvBtn1;

  @NonNull
  public final View tvDesc;

  @NonNull
  public final View tvDesc1;

  @NonNull
  public final View tvOrderDetail;

  @NonNull
  public final View tvOrderStatus;

  /**
   * This AppCompatTextView comes from the app's common widgets package, not the androidx class of
   * the same simple name.
   */
  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  @NonNull
  public final View tvTitle;

  @NonNull
  public final View tvTitle1;

  @NonNull
  public final View tvTitleFinish;

  /**
   * Only stores references; being private, instances come only from bind, after every required
   * view has been found.
   */
  private OrderPaySuccessDetailSkletonLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clLayout1, @NonNull ConstraintLayout clLayout2,
      @NonNull View imageView1, @NonNull View imageView2, @NonNull View ivBack, @NonNull View ivLogo,
      @NonNull View ivLogo1, @NonNull View priceView1, @NonNull View priceView2,
      @NonNull View priceViewRight1, @NonNull View priceViewRight2,
      @NonNull RelativeLayout rlTitleBar, @NonNull View titleView1, @NonNull View titleView2,
      @NonNull View titleViewRight2, @NonNull View titleViewRight3, @NonNull View tvArriveTime,
      @NonNull View tvBtn, @NonNull View tvBtn1, @NonNull View tvDesc, @NonNull View tvDesc1,
      @NonNull View tvOrderDetail, @NonNull View tvOrderStatus,
      @NonNull AppCompatTextView tvRecommendTitle, @NonNull View tvTitle, @NonNull View tvTitle1,
      @NonNull View tvTitleFinish) {
    this.rootView = rootView;
    this.clLayout1 = clLayout1;
    this.clLayout2 = clLayout2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivLogo1 = ivLogo1;
    this.priceView1 = priceView1;
    this.priceView2 = priceView2;
    this.priceViewRight1 = priceViewRight1;
    this.priceViewRight2 = priceViewRight2;
    this.rlTitleBar = rlTitleBar;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.titleViewRight2 = titleViewRight2;
    this.titleViewRight3 = titleViewRight3;
    this.tvArriveTime = tvArriveTime;
    this.tvBtn = tvBtn;
    this.tvBtn1 = tvBtn1;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitleFinish = tvTitleFinish;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root that bind received, which after inflate is this layout's top element.
    return rootView;
  }

  @NonNull
  public static OrderPaySuccessDetailSkletonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates on its own, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaySuccessDetailSkletonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters; addView then
    // attaches when the caller asks. Asking to attach with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_pay_success_detail_skleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root, which then becomes the binding's root.
    return bind(root);
  }

  @NonNull
  public static OrderPaySuccessDetailSkletonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and each one sets id first, so a failed search leaves id
      // pointing at the missing view. Checking stops at the first miss, so if two views are absent
      // only the earlier one is reported.
      id = R.id.cl_layout_1;
      ConstraintLayout clLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout1 == null) {
        break missingId;
      }

      id = R.id.cl_layout_2;
      ConstraintLayout clLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout2 == null) {
        break missingId;
      }

      id = R.id.image_view_1;
      View imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view_2;
      View imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      View ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo1;
      View ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.price_view_1;
      View priceView1 = ViewBindings.findChildViewById(rootView, id);
      if (priceView1 == null) {
        break missingId;
      }

      id = R.id.price_view_2;
      View priceView2 = ViewBindings.findChildViewById(rootView, id);
      if (priceView2 == null) {
        break missingId;
      }

      id = R.id.price_view_right_1;
      View priceViewRight1 = ViewBindings.findChildViewById(rootView, id);
      if (priceViewRight1 == null) {
        break missingId;
      }

      id = R.id.price_view_right_2;
      View priceViewRight2 = ViewBindings.findChildViewById(rootView, id);
      if (priceViewRight2 == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.title_view_1;
      View titleView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.title_view_2;
      View titleView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleView2 == null) {
        break missingId;
      }

      id = R.id.title_view_right_2;
      View titleViewRight2 = ViewBindings.findChildViewById(rootView, id);
      if (titleViewRight2 == null) {
        break missingId;
      }

      id = R.id.title_view_right_3;
      View titleViewRight3 = ViewBindings.findChildViewById(rootView, id);
      if (titleViewRight3 == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      View tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      View tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn1;
      View tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      View tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      View tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      View tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      View tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      // The found view is cast to AppCompatTextView on assignment; a different widget class for
      // this id throws ClassCastException instead of reaching the null check.
      AppCompatTextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      View tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_finish;
      View tvTitleFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFinish == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A missing child is reported before a
      // wrongly typed root, which throws ClassCastException here only when all children were
      // found.
      return new OrderPaySuccessDetailSkletonLayoutBinding((LinearLayoutCompat) rootView, clLayout1,
          clLayout2, imageView1, imageView2, ivBack, ivLogo, ivLogo1, priceView1, priceView2,
          priceViewRight1, priceViewRight2, rlTitleBar, titleView1, titleView2, titleViewRight2,
          titleViewRight3, tvArriveTime, tvBtn, tvBtn1, tvDesc, tvDesc1, tvOrderDetail,
          tvOrderStatus, tvRecommendTitle, tvTitle, tvTitle1, tvTitleFinish);
    }
    // For example, if every view up to tv_desc is found but tv_desc1 is not, id holds
    // R.id.tv_desc1 and the message ends with its full resource name, the package followed by
    // ":id/tv_desc1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the skeleton group delivery layout, whose children are four LinearLayouts
 * and twelve plain Views in three sets of four. inflate builds the tree from the layout resource
 * and passes the root to bind. bind looks up all sixteen children by id in a fixed order and
 * constructs the binding only if every lookup succeeds. The first missing id stops the search and
 * becomes the message of a NullPointerException, so a partly built binding is never handed out.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class SkeletonGroupDeliveryViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llMeals;

  @NonNull
  public final LinearLayout llOrder;

  /**
   * The View fields come in sets of four, named base, Next, Third and Four, for order pic, review
   * and title. Each is typed View because bind asks for no narrower type, so any view class can
   * carry these ids in the layout.
   */
  @NonNull
  public final View viewOrderPic;

  @NonNull
  public final View viewOrderPicFour;

  @NonNull
  public final View viewOrderPicNext;

  @NonNull
  public final View viewOrderPicThird;

  @NonNull
  public final View viewReview;

  @NonNull
  public final View viewReviewFour;

  @NonNull
  public final View viewReviewNext;

  @NonNull
  public final View viewReviewThird;

  @NonNull
  public final View viewTitle;

  @NonNull
  public final View viewTitleFour;

  @NonNull
  public final View viewTitleNext;

  @NonNull
  public final View viewTitleThird;

  /**
   * Private: the only caller is bind, after all sixteen lookups have returned non-null views.
   */
  private SkeletonGroupDeliveryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llMeals, @NonNull LinearLayout llOrder, @NonNull View viewOrderPic,
      @NonNull View viewOrderPicFour, @NonNull View viewOrderPicNext, @NonNull View viewOrderPicThird,
      @NonNull View viewReview, @NonNull View viewReviewFour, @NonNull View viewReviewNext,
      @NonNull View viewReviewThird, @NonNull View viewTitle, @NonNull View viewTitleFour,
      @NonNull View viewTitleNext, @NonNull View viewTitleThird) {
    this.rootView = rootView;
    this.llCalendar = llCalendar;
    this.llCategory = llCategory;
    this.llMeals = llMeals;
    this.llOrder = llOrder;
    this.viewOrderPic = viewOrderPic;
    this.viewOrderPicFour = viewOrderPicFour;
    this.viewOrderPicNext = viewOrderPicNext;
    this.viewOrderPicThird = viewOrderPicThird;
    this.viewReview = viewReview;
    this.viewReviewFour = viewReviewFour;
    this.viewReviewNext = viewReviewNext;
    this.viewReviewThird = viewReviewThird;
    this.viewTitle = viewTitle;
    this.viewTitleFour = viewTitleFour;
    this.viewTitleNext = viewTitleNext;
    this.viewTitleThird = viewTitleThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonGroupDeliveryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonGroupDeliveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout attributes; false keeps the returned view
    // as the layout root, which bind must receive. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.skeleton_group_delivery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonGroupDeliveryViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Each failed lookup breaks out of this block to the throw after it; falling through to the
    // return means every child was found.
    missingId: {
      // Lookups follow the constructor's parameter order. If both ll_meals and view_title are
      // missing, ll_meals is reported, because it is checked third and view_title thirteenth.
      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_meals;
      LinearLayout llMeals = ViewBindings.findChildViewById(rootView, id);
      if (llMeals == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.view_order_pic;
      View viewOrderPic = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderPic == null) {
        break missingId;
      }

      id = R.id.view_order_pic_four;
      View viewOrderPicFour = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderPicFour == null) {
        break missingId;
      }

      id = R.id.view_order_pic_next;
      View viewOrderPicNext = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderPicNext == null) {
        break missingId;
      }

      id = R.id.view_order_pic_third;
      View viewOrderPicThird = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderPicThird == null) {
        break missingId;
      }

      id = R.id.view_review;
      View viewReview = ViewBindings.findChildViewById(rootView, id);
      if (viewReview == null) {
        break missingId;
      }

      id = R.id.view_review_four;
      View viewReviewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewFour == null) {
        break missingId;
      }

      id = R.id.view_review_next;
      View viewReviewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewNext == null) {
        break missingId;
      }

      id = R.id.view_review_third;
      View viewReviewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewThird == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.view_title_four;
      View viewTitleFour = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleFour == null) {
        break missingId;
      }

      id = R.id.view_title_next;
      View viewTitleNext = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleNext == null) {
        break missingId;
      }

      id = R.id.view_title_third;
      View viewTitleThird = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleThird == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new SkeletonGroupDeliveryViewBinding((ConstraintLayout) rootView, llCalendar,
          llCategory, llMeals, llOrder, viewOrderPic, viewOrderPicFour, viewOrderPicNext,
          viewOrderPicThird, viewReview, viewReviewFour, viewReviewNext, viewReviewThird, viewTitle,
          viewTitleFour, viewTitleNext, viewTitleThird);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message ends
    // in something like package:id/ll_meals rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

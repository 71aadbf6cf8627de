/*
 * Turns the evaluation top info card layout into typed references to its seven child views.
 * inflate adds the layout's views straight into the caller's parent and then hands that parent to
 * bind, so the parent becomes the binding's root. bind looks the children up one at a time in a
 * fixed order. It builds the binding only when every lookup succeeds, and otherwise throws with
 * the resource name of the first view it could not find.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.android.widgets.ratingbar.ScaleRatingBar;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantEvaluateTopInfoCardLayoutBinding implements ViewBinding {
  /**
   * Root that bind searched. For bindings made by inflate, this is the caller's parent and not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat ivEvaluateUserHead;

  @NonNull
  public final AppCompatImageView ivHighQualityEvaluate;

  @NonNull
  public final AppCompatTextView tvEvaluateContent;

  @NonNull
  public final AppCompatTextView tvEvaluateDate;

  @NonNull
  public final AppCompatTextView tvEvaluateUserName;

  @NonNull
  public final ScaleRatingBar vEvaluateScore;

  @NonNull
  public final MaterialTagFlowLayout vTagListFlow;

  private RestaurantEvaluateTopInfoCardLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat ivEvaluateUserHead,
      @NonNull AppCompatImageView ivHighQualityEvaluate,
      @NonNull AppCompatTextView tvEvaluateContent, @NonNull AppCompatTextView tvEvaluateDate,
      @NonNull AppCompatTextView tvEvaluateUserName, @NonNull ScaleRatingBar vEvaluateScore,
      @NonNull MaterialTagFlowLayout vTagListFlow) {
    this.rootView = rootView;
    this.ivEvaluateUserHead = ivEvaluateUserHead;
    this.ivHighQualityEvaluate = ivHighQualityEvaluate;
    this.tvEvaluateContent = tvEvaluateContent;
    this.tvEvaluateDate = tvEvaluateDate;
    this.tvEvaluateUserName = tvEvaluateUserName;
    this.vEvaluateScore = vEvaluateScore;
    this.vTagListFlow = vTagListFlow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantEvaluateTopInfoCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are attached to it and it is then searched
    // as the root. A null fails here with the message parent instead of somewhere inside
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is not kept
    // because bind works on parent itself.
    inflater.inflate(R.layout.restaurant_evaluate_top_info_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantEvaluateTopInfoCardLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the first child view that could not be found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it was
    // seeking, which is how the code after the block knows what to report. Falling through to the
    // return means all seven views were found.
    missingId: {
      id = R.id.iv_evaluate_user_head;
      GlideImageViewCompat ivEvaluateUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateUserHead == null) {
        break missingId;
      }

      id = R.id.iv_high_quality_evaluate;
      AppCompatImageView ivHighQualityEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (ivHighQualityEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_content;
      AppCompatTextView tvEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateContent == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_date;
      AppCompatTextView tvEvaluateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateDate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_user_name;
      AppCompatTextView tvEvaluateUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateUserName == null) {
        break missingId;
      }

      id = R.id.v_evaluate_score;
      ScaleRatingBar vEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (vEvaluateScore == null) {
        break missingId;
      }

      id = R.id.v_tag_list_flow;
      MaterialTagFlowLayout vTagListFlow = ViewBindings.findChildViewById(rootView, id);
      if (vTagListFlow == null) {
        break missingId;
      }

      return new RestaurantEvaluateTopInfoCardLayoutBinding(rootView, ivEvaluateUserHead,
          ivHighQualityEvaluate, tvEvaluateContent, tvEvaluateDate, tvEvaluateUserName,
          vEvaluateScore, vTagListFlow);
    }
    // Example: if the rating bar is absent but the five views checked before it exist, id is
    // R.id.v_evaluate_score and the message ends with that id's full resource name, of the form
    // package:id/v_evaluate_score. Only the first missing view is reported, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the nine child views of the goods_detail_evaluate_card_item_layout
 * resource, so callers reach them as fields instead of looking each one up. Both inflate overloads
 * create the view tree and pass its top view to bind. bind looks up every child by id in a fixed
 * order and builds the binding only when all nine are present. Otherwise it throws, naming the
 * first id it could not find. An instance holds only these view references, and getRoot returns
 * the ConstraintLayout that bind received.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.android.widgets.ratingbar.ScaleRatingBar;

import com.ca.jalvabex.customer.R;

public final class GoodsDetailEvaluateCardItemLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated item, typed as ConstraintLayout because bind casts it. It stays
   * private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createAtTv;

  @NonNull
  public final TextView evaluateContentTv;

  @NonNull
  public final RecyclerView evaluateGoodsPhotoRv;

  @NonNull
  public final ScaleRatingBar rbEvaluateScore;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView tvScoreDescribe;

  @NonNull
  public final LinearLayout upLayout;

  @NonNull
  public final GlideImageView userIconIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private GoodsDetailEvaluateCardItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createAtTv, @NonNull TextView evaluateContentTv,
      @NonNull RecyclerView evaluateGoodsPhotoRv, @NonNull ScaleRatingBar rbEvaluateScore,
      @NonNull LinearLayout scoreLayout, @NonNull TextView tvScoreDescribe,
      @NonNull LinearLayout upLayout, @NonNull GlideImageView userIconIv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.createAtTv = createAtTv;
    this.evaluateContentTv = evaluateContentTv;
    this.evaluateGoodsPhotoRv = evaluateGoodsPhotoRv;
    this.rbEvaluateScore = rbEvaluateScore;
    this.scoreLayout = scoreLayout;
    this.tvScoreDescribe = tvScoreDescribe;
    this.upLayout = upLayout;
    this.userIconIv = userIconIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailEvaluateCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from. The root's
    // layout_ attributes are therefore not applied until the view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailEvaluateCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view. A non-null
    // parent still supplies layout params. Attaching is done separately below, because inflating
    // with attachToRoot true would return the parent instead of the item.
    View root = inflater.inflate(R.layout.goods_detail_evaluate_card_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailEvaluateCardItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step assigns id before searching, so a break leaves id holding the lookup that failed.
    // For example, if create_at_tv is found but evaluate_content_tv is not, id is
    // R.id.evaluate_content_tv. Only that id is reported, even if later views are also absent.
    missingId: {
      id = R.id.create_at_tv;
      // The generic result is checked against TextView at this assignment. A view of another class
      // under this id fails here with ClassCastException, not with the missing-view error.
      TextView createAtTv = ViewBindings.findChildViewById(rootView, id);
      if (createAtTv == null) {
        break missingId;
      }

      id = R.id.evaluate_content_tv;
      TextView evaluateContentTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateContentTv == null) {
        break missingId;
      }

      id = R.id.evaluate_goods_photo_rv;
      RecyclerView evaluateGoodsPhotoRv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateGoodsPhotoRv == null) {
        break missingId;
      }

      id = R.id.rb_evaluate_score;
      ScaleRatingBar rbEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (rbEvaluateScore == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_score_describe;
      TextView tvScoreDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDescribe == null) {
        break missingId;
      }

      id = R.id.up_layout;
      LinearLayout upLayout = ViewBindings.findChildViewById(rootView, id);
      if (upLayout == null) {
        break missingId;
      }

      id = R.id.user_icon_iv;
      GlideImageView userIconIv = ViewBindings.findChildViewById(rootView, id);
      if (userIconIv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's top element
      // to be a ConstraintLayout; any other rootView type throws ClassCastException.
      return new GoodsDetailEvaluateCardItemLayoutBinding((ConstraintLayout) rootView, createAtTv,
          evaluateContentTv, evaluateGoodsPhotoRv, rbEvaluateScore, scoreLayout, tvScoreDescribe,
          upLayout, userIconIv, userNameTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is absent instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

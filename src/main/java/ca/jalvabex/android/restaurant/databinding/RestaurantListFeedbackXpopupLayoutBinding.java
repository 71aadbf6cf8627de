/*
 * Binds the restaurant list feedback popup layout, whose root is a ConstraintLayout holding two
 * custom feedback views. The inflate overloads always inflate unattached and optionally add the
 * root to a parent. bind casts the root, looks up both child views in order, and throws naming the
 * first missing id. The flFeedbackView field and the root are the same object.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.list.views.FeedbackFindSimilarityAndRecordsView;
import com.ca.jalvabex.android.restaurant.list.views.FeedbackReasonsView;

public final class RestaurantListFeedbackXpopupLayoutBinding implements ViewBinding {
  /**
   * The layout's own root, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id. bind assigns it the cast root, so it refers to the same view as getRoot.
   */
  @NonNull
  public final ConstraintLayout flFeedbackView;

  @NonNull
  public final FeedbackFindSimilarityAndRecordsView vFeedbackFindSimilarityAndRecords;

  @NonNull
  public final FeedbackReasonsView vFeedbackReasons;

  private RestaurantListFeedbackXpopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flFeedbackView,
      @NonNull FeedbackFindSimilarityAndRecordsView vFeedbackFindSimilarityAndRecords,
      @NonNull FeedbackReasonsView vFeedbackReasons) {
    this.rootView = rootView;
    this.flFeedbackView = flFeedbackView;
    this.vFeedbackFindSimilarityAndRecords = vFeedbackFindSimilarityAndRecords;
    this.vFeedbackReasons = vFeedbackReasons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListFeedbackXpopupLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantListFeedbackXpopupLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.restaurant_list_feedback_xpopup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantListFeedbackXpopupLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the first child view that could not be found.
    int id;
    // A failed lookup breaks out of this block with id set to the view being sought. The cast just
    // below runs first and throws ClassCastException, not the missing-view exception, if the root
    // is not a ConstraintLayout.
    missingId: {
      ConstraintLayout flFeedbackView = (ConstraintLayout) rootView;

      id = R.id.v_feedback_find_similarity_and_records;
      FeedbackFindSimilarityAndRecordsView vFeedbackFindSimilarityAndRecords = ViewBindings.findChildViewById(rootView, id);
      if (vFeedbackFindSimilarityAndRecords == null) {
        break missingId;
      }

      id = R.id.v_feedback_reasons;
      FeedbackReasonsView vFeedbackReasons = ViewBindings.findChildViewById(rootView, id);
      if (vFeedbackReasons == null) {
        break missingId;
      }

      return new RestaurantListFeedbackXpopupLayoutBinding((ConstraintLayout) rootView,
          flFeedbackView, vFeedbackFindSimilarityAndRecords, vFeedbackReasons);
    }
    // Example: if the similarity-and-records view exists but the reasons view does not, id is
    // R.id.v_feedback_reasons and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds five required views of a layout that is inflated directly into a caller's ViewGroup: an
 * icon, a name text view and three LinearLayoutCompat containers. inflate attaches the content to
 * parent and binds parent, so getRoot returns the caller's container. bind looks the ids up one by
 * one, in field order, and throws naming the first it cannot find.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class FeedbackFindSimilarityAndRecordsViewLayoutBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate or bind; it is typed as View since no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivFunctionIcon;

  @NonNull
  public final LinearLayoutCompat llDislikeView;

  @NonNull
  public final LinearLayoutCompat llFindSimilarityAndRecordsView;

  @NonNull
  public final LinearLayoutCompat llFindSimilarityView;

  @NonNull
  public final AppCompatTextView tvFunctionName;

  private FeedbackFindSimilarityAndRecordsViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivFunctionIcon, @NonNull LinearLayoutCompat llDislikeView,
      @NonNull LinearLayoutCompat llFindSimilarityAndRecordsView,
      @NonNull LinearLayoutCompat llFindSimilarityView,
      @NonNull AppCompatTextView tvFunctionName) {
    this.rootView = rootView;
    this.ivFunctionIcon = ivFunctionIcon;
    this.llDislikeView = llDislikeView;
    this.llFindSimilarityAndRecordsView = llFindSimilarityAndRecordsView;
    this.llFindSimilarityView = llFindSimilarityView;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFindSimilarityAndRecordsViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since this layout can only be placed inside an existing
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because, for a non-null root, this overload attaches the content
    // and returns the same parent that bind then receives.
    inflater.inflate(R.layout.feedback_find_similarity_and_records_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FeedbackFindSimilarityAndRecordsViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves id pointing at the view that failed.
    // For example, with the icon and dislike view present but ll_find_similarity_and_records_view
    // absent, the exception names that entry and the last two lookups are skipped.
    missingId: {
      id = R.id.iv_function_icon;
      AppCompatImageView ivFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionIcon == null) {
        break missingId;
      }

      id = R.id.ll_dislike_view;
      LinearLayoutCompat llDislikeView = ViewBindings.findChildViewById(rootView, id);
      if (llDislikeView == null) {
        break missingId;
      }

      id = R.id.ll_find_similarity_and_records_view;
      LinearLayoutCompat llFindSimilarityAndRecordsView = ViewBindings.findChildViewById(rootView, id);
      if (llFindSimilarityAndRecordsView == null) {
        break missingId;
      }

      id = R.id.ll_find_similarity_view;
      LinearLayoutCompat llFindSimilarityView = ViewBindings.findChildViewById(rootView, id);
      if (llFindSimilarityView == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      AppCompatTextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, matching the @NonNull fields.
      return new FeedbackFindSimilarityAndRecordsViewLayoutBinding(rootView, ivFunctionIcon,
          llDislikeView, llFindSimilarityAndRecordsView, llFindSimilarityView, tvFunctionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the top title divider item, whose root is a ConstraintLayout containing one required text
 * view for the recommend title. The one-argument inflate delegates with a null parent; the full
 * form inflates detached, adds the root to the parent only when asked, and calls bind. bind finds
 * the title view among the root's descendants, throws with its resource name if it is absent, and
 * otherwise casts the root and builds the binding.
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

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RecommendResultTopTitleDividerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  /**
   * Only bind reaches this constructor, and only after the title view has been found, so
   * tvRecommendTitle is never null.
   */
  private RecommendResultTopTitleDividerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRecommendTitle) {
    this.rootView = rootView;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendResultTopTitleDividerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendResultTopTitleDividerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means a true attachToParent adds the row exactly once; a
    // null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.recommend_result_top_title_divider_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendResultTopTitleDividerItemLayoutBinding bind(@NonNull View rootView) {
    // The id is stored first so a missing view can be named in the exception.
    int id;
    // With a single lookup, the block either returns from inside it or breaks out to the exception
    // below.
    missingId: {
      id = R.id.tv_recommend_title;
      AppCompatTextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException even though the title was found.
      return new RecommendResultTopTitleDividerItemLayoutBinding((ConstraintLayout) rootView,
          tvRecommendTitle);
    }
    // id can only be tv_recommend_title here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

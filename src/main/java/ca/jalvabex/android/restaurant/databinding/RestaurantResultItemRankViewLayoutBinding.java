/*
 * Binds the single icon text view of a layout inflated directly into a required parent. inflate
 * attaches the child and passes the parent to bind as the root, and bind either wraps tv_ranking
 * or throws.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

public final class RestaurantResultItemRankViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatIconTextView tvRanking;

  private RestaurantResultItemRankViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatIconTextView tvRanking) {
    this.rootView = rootView;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantResultItemRankViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The guard gives a null parent a clear "parent" message instead of failing later.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated child attaches to the non-null parent, so bind searches the parent.
    inflater.inflate(R.layout.restaurant_result_item_rank_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantResultItemRankViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always leaves id at R.id.tv_ranking, so the message can only
    // name that view.
    missingId: {
      id = R.id.tv_ranking;
      AppCompatIconTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      return new RestaurantResultItemRankViewLayoutBinding(rootView, tvRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

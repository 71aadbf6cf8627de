/*
 * Binds four views of a layout that is inflated straight into a caller-supplied parent, which
 * becomes the binding's root. inflate requires the parent, adds the layout's views to it, and
 * hands the parent to bind. bind looks up a ConstraintLayout Group, an arrow image, a RecyclerView
 * and a plain View by ID, in that order, and fails on the first one absent. The root stays an
 * untyped View.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

public final class MarketSingleCategoryChViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so showing or
   * hiding it affects those views together.
   */
  @NonNull
  public final Group gpMarketCategoryMore;

  @NonNull
  public final AppCompatImageView ivMarketCategoryArrow;

  @NonNull
  public final RecyclerView rvMarketCategoryChView;

  @NonNull
  public final View vMarketCategoryMore;

  private MarketSingleCategoryChViewLayoutBinding(@NonNull View rootView,
      @NonNull Group gpMarketCategoryMore, @NonNull AppCompatImageView ivMarketCategoryArrow,
      @NonNull RecyclerView rvMarketCategoryChView, @NonNull View vMarketCategoryMore) {
    this.rootView = rootView;
    this.gpMarketCategoryMore = gpMarketCategoryMore;
    this.ivMarketCategoryArrow = ivMarketCategoryArrow;
    this.rvMarketCategoryChView = rvMarketCategoryChView;
    this.vMarketCategoryMore = vMarketCategoryMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketSingleCategoryChViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are placed into it and it then serves as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the inflated views to it, so bind searches the
    // parent's subtree.
    inflater.inflate(R.layout.market_single_category_ch_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketSingleCategoryChViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup so the error path can name the missing view.
    int id;
    // Each lookup breaks out on null; the constructor is reached only when all four views are
    // found.
    missingId: {
      id = R.id.gp_market_category_more;
      Group gpMarketCategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (gpMarketCategoryMore == null) {
        break missingId;
      }

      id = R.id.iv_market_category_arrow;
      AppCompatImageView ivMarketCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketCategoryArrow == null) {
        break missingId;
      }

      id = R.id.rv_market_category_ch_view;
      RecyclerView rvMarketCategoryChView = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketCategoryChView == null) {
        break missingId;
      }

      id = R.id.v_market_category_more;
      // Declared as a plain View, this lookup accepts any view type, unlike the typed lookups
      // above, which throw ClassCastException on a mismatch.
      View vMarketCategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (vMarketCategoryMore == null) {
        break missingId;
      }

      return new MarketSingleCategoryChViewLayoutBinding(rootView, gpMarketCategoryMore,
          ivMarketCategoryArrow, rvMarketCategoryChView, vMarketCategoryMore);
    }
    // For example, if v_market_category_more is the only absent view, the first three lookups
    // pass, id ends at that ID, and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

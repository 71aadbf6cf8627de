/*
 * Binds five views of a layout that is inflated straight into a caller-supplied parent, which then
 * acts as the binding's root. inflate requires the parent, adds the layout's views to it, and
 * passes the parent to bind. bind finds each view by ID under the root in a fixed order: the top
 * container, the arrow image, the list, then two text views. It throws on the first one that is
 * absent. The root is kept as a plain View, so no type is required of it.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class MarketMoreSubCategoryChViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clMoreSubCategoryTopView;

  @NonNull
  public final AppCompatImageView ivMoreSubCategoryArrow;

  @NonNull
  public final RecyclerView rvMoreSubCategoryList;

  @NonNull
  public final AppCompatTextView tvMoreSubCategoryPackUp;

  @NonNull
  public final AppCompatTextView tvMoreSubCategoryTitle;

  private MarketMoreSubCategoryChViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clMoreSubCategoryTopView,
      @NonNull AppCompatImageView ivMoreSubCategoryArrow,
      @NonNull RecyclerView rvMoreSubCategoryList,
      @NonNull AppCompatTextView tvMoreSubCategoryPackUp,
      @NonNull AppCompatTextView tvMoreSubCategoryTitle) {
    this.rootView = rootView;
    this.clMoreSubCategoryTopView = clMoreSubCategoryTopView;
    this.ivMoreSubCategoryArrow = ivMoreSubCategoryArrow;
    this.rvMoreSubCategoryList = rvMoreSubCategoryList;
    this.tvMoreSubCategoryPackUp = tvMoreSubCategoryPackUp;
    this.tvMoreSubCategoryTitle = tvMoreSubCategoryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketMoreSubCategoryChViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null because the layout's views go straight into it and it then becomes
    // the root; no detached overload exists.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, so the lookups in bind
    // search parent's subtree.
    inflater.inflate(R.layout.market_more_sub_category_ch_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketMoreSubCategoryChViewLayoutBinding bind(@NonNull View rootView) {
    // id records the ID of the lookup in progress, so the code after the block knows which view
    // was missing.
    int id;
    // Each null result breaks out of this labelled block; the return inside is reached only when
    // all five views are found.
    missingId: {
      id = R.id.cl_more_sub_category_top_view;
      // The search covers every view below rootView, so a matching ID elsewhere under a shared
      // parent can also be found.
      ConstraintLayout clMoreSubCategoryTopView = ViewBindings.findChildViewById(rootView, id);
      if (clMoreSubCategoryTopView == null) {
        break missingId;
      }

      id = R.id.iv_more_sub_category_arrow;
      AppCompatImageView ivMoreSubCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSubCategoryArrow == null) {
        break missingId;
      }

      id = R.id.rv_more_sub_category_list;
      // A view with this ID that is not a RecyclerView fails the implicit generic cast with
      // ClassCastException instead of taking the missing-ID path.
      RecyclerView rvMoreSubCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreSubCategoryList == null) {
        break missingId;
      }

      id = R.id.tv_more_sub_category_pack_up;
      AppCompatTextView tvMoreSubCategoryPackUp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSubCategoryPackUp == null) {
        break missingId;
      }

      id = R.id.tv_more_sub_category_title;
      AppCompatTextView tvMoreSubCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSubCategoryTitle == null) {
        break missingId;
      }

      // rootView is passed through uncast because on the inflate path it is the caller's parent.
      return new MarketMoreSubCategoryChViewLayoutBinding(rootView, clMoreSubCategoryTopView,
          ivMoreSubCategoryArrow, rvMoreSubCategoryList, tvMoreSubCategoryPackUp,
          tvMoreSubCategoryTitle);
    }
    // For example, if only tv_more_sub_category_pack_up is absent, the first three lookups
    // succeed, id holds that ID, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

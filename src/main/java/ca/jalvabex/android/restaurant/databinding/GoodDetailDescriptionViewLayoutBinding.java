/*
 * Binds a three-text-view layout whose views are inflated directly into a caller-supplied parent,
 * which then acts as the root. inflate rejects a null parent, adds the layout's views to it and
 * calls bind on that parent. bind finds the description, "more" and title text views among the
 * root's descendants in that order. It either returns a binding with all three set or throws for
 * the first one it cannot find.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class GoodDetailDescriptionViewLayoutBinding implements ViewBinding {
  /**
   * Is the parent passed to inflate or the view passed to bind; the binding creates no view of its
   * own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvGoodDetailDesc;

  @NonNull
  public final AppCompatTextView tvGoodDetailMore;

  @NonNull
  public final AppCompatTextView tvGoodDetailTitle;

  private GoodDetailDescriptionViewLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvGoodDetailDesc, @NonNull AppCompatTextView tvGoodDetailMore,
      @NonNull AppCompatTextView tvGoodDetailTitle) {
    this.rootView = rootView;
    this.tvGoodDetailDesc = tvGoodDetailDesc;
    this.tvGoodDetailMore = tvGoodDetailMore;
    this.tvGoodDetailTitle = tvGoodDetailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailDescriptionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Without a parent there is nowhere to put the layout's views and nothing to return as root,
    // so a null parent throws immediately.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the views to it; bind then searches
    // parent, so the inflater's return value is not kept.
    inflater.inflate(R.layout.good_detail_description_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodDetailDescriptionViewLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and break out on the first null, skipping the constructor and
    // reaching the throw below.
    missingId: {
      id = R.id.tv_good_detail_desc;
      AppCompatTextView tvGoodDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_good_detail_more;
      AppCompatTextView tvGoodDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDetailMore == null) {
        break missingId;
      }

      id = R.id.tv_good_detail_title;
      AppCompatTextView tvGoodDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDetailTitle == null) {
        break missingId;
      }

      return new GoodDetailDescriptionViewLayoutBinding(rootView, tvGoodDetailDesc, tvGoodDetailMore,
          tvGoodDetailTitle);
    }
    // For example, if the description and "more" views exist but tv_good_detail_title does not, id
    // holds R.id.tv_good_detail_title and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a colour-tags layout whose views are inflated into a caller-supplied parent that then acts
 * as the root. inflate requires the parent, adds the layout's views to it and calls bind on it.
 * bind finds the horizontal scroll view, a mask-layer view and an AdapterLinearlayout among the
 * root's descendants in that order. It returns a binding only if all three exist; otherwise it
 * throws for the first missing one.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout;

public final class GoodDetailInfoColourTagsViewLayoutBinding implements ViewBinding {
  /**
   * Is the parent from inflate or the view from bind; this class never creates it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalScrollView nsColourTagsView;

  @NonNull
  public final View vColourTagsMaskLayer;

  @NonNull
  public final AdapterLinearlayout vColourTagsView;

  private GoodDetailInfoColourTagsViewLayoutBinding(@NonNull View rootView,
      @NonNull HorizontalScrollView nsColourTagsView, @NonNull View vColourTagsMaskLayer,
      @NonNull AdapterLinearlayout vColourTagsView) {
    this.rootView = rootView;
    this.nsColourTagsView = nsColourTagsView;
    this.vColourTagsMaskLayer = vColourTagsMaskLayer;
    this.vColourTagsView = vColourTagsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailInfoColourTagsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout's views are added straight into parent, so without one there is no root to
    // return; null throws before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent with the two-argument inflate attaches the views, which is why bind can
    // search parent and the result here is dropped.
    inflater.inflate(R.layout.good_detail_info_colour_tags_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodDetailInfoColourTagsViewLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, so the constructor runs only
    // when every view was found.
    missingId: {
      id = R.id.ns_colour_tags_view;
      HorizontalScrollView nsColourTagsView = ViewBindings.findChildViewById(rootView, id);
      if (nsColourTagsView == null) {
        break missingId;
      }

      id = R.id.v_colour_tags_mask_layer;
      // Typed as plain View, so any view with this id satisfies the lookup.
      View vColourTagsMaskLayer = ViewBindings.findChildViewById(rootView, id);
      if (vColourTagsMaskLayer == null) {
        break missingId;
      }

      id = R.id.v_colour_tags_view;
      // The assignment casts the generic result, so a view with this id that is not an
      // AdapterLinearlayout throws ClassCastException instead of counting as missing.
      AdapterLinearlayout vColourTagsView = ViewBindings.findChildViewById(rootView, id);
      if (vColourTagsView == null) {
        break missingId;
      }

      return new GoodDetailInfoColourTagsViewLayoutBinding(rootView, nsColourTagsView,
          vColourTagsMaskLayer, vColourTagsView);
    }
    // If, say, the scroll view is found but v_colour_tags_mask_layer is not, id holds that id and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

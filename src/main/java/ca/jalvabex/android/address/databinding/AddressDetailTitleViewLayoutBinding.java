/*
 * Wraps the address detail title layout, whose three views are merged straight into a parent the
 * caller supplies rather than sitting under a root of their own. inflate places the layout's views
 * into that parent and then hands the parent to bind, so the parent becomes the binding's root.
 * bind looks up the back image, search icon text and title text by id beneath that root. It
 * returns a binding holding all three, or throws naming the first id it could not find.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.iconify.widget.AppCompatIconTextView;

public final class AddressDetailTitleViewLayoutBinding implements ViewBinding {
  /**
   * When built through inflate this is the caller's parent, not a view created from the layout, so
   * getRoot hands back the container the views were merged into.
   */
  private final View rootView;

  public final AppCompatImageView ivAddressDetailBack;

  public final AppCompatIconTextView tvAddressDetailSearch;

  public final AppCompatTextView tvAddressDetailTitle;

  private AddressDetailTitleViewLayoutBinding(View rootView,
      AppCompatImageView ivAddressDetailBack, AppCompatIconTextView tvAddressDetailSearch,
      AppCompatTextView tvAddressDetailTitle) {
    this.rootView = rootView;
    this.ivAddressDetailBack = ivAddressDetailBack;
    this.tvAddressDetailSearch = tvAddressDetailSearch;
    this.tvAddressDetailTitle = tvAddressDetailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The merged views have nowhere to live without a parent, so a null parent is rejected up
    // front with the message "parent" instead of failing later inside inflation or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent itself, which is why no
    // addView follows and why bind is given parent rather than a new root.
    inflater.inflate(R.layout.address_detail_title_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailTitleViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss, so with several views absent only the
    // earliest is reported, iv_address_detail_back ahead of the two text views.
    missingId: {
      id = R.id.iv_address_detail_back;
      AppCompatImageView ivAddressDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressDetailBack == null) {
        break missingId;
      }

      id = R.id.tv_address_detail_search;
      AppCompatIconTextView tvAddressDetailSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetailSearch == null) {
        break missingId;
      }

      id = R.id.tv_address_detail_title;
      AppCompatTextView tvAddressDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetailTitle == null) {
        break missingId;
      }

      return new AddressDetailTitleViewLayoutBinding(rootView, ivAddressDetailBack,
          tvAddressDetailSearch, tvAddressDetailTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/name form so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

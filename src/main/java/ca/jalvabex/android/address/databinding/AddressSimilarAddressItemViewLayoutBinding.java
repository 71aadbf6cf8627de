/*
 * Inflates one row of the similar-address list and binds its four views: a selection tag image and
 * three text views for the detail info, place name and sort number, all under a ConstraintLayout
 * root. A row is created through inflate, which can attach it to a parent, and then bind resolves
 * each view by id. Only after all four are found does bind build the binding; otherwise it throws
 * naming the first absent id.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class AddressSimilarAddressItemViewLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so callers such as a list adapter get the concrete row root from
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddressSelectTag;

  @NonNull
  public final AppCompatTextView tvAddressDetailInfo;

  @NonNull
  public final AppCompatTextView tvAddressPoiName;

  @NonNull
  public final AppCompatTextView tvSortNumber;

  private AddressSimilarAddressItemViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddressSelectTag,
      @NonNull AppCompatTextView tvAddressDetailInfo, @NonNull AppCompatTextView tvAddressPoiName,
      @NonNull AppCompatTextView tvSortNumber) {
    this.rootView = rootView;
    this.ivAddressSelectTag = ivAddressSelectTag;
    this.tvAddressDetailInfo = tvAddressDetailInfo;
    this.tvAddressPoiName = tvAddressPoiName;
    this.tvSortNumber = tvSortNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSimilarAddressItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the row gets no layout params, so a list row inflated this way may size
    // differently from one inflated with its parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSimilarAddressItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A list adapter normally passes its parent here with attachToParent false, since the list
    // adds the row itself.
    View root = inflater.inflate(R.layout.address_similar_address_item_view_layout, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, and then a null parent causes a NullPointerException
      // from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSimilarAddressItemViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Views are resolved in declaration order: tag, detail info, POI name, sort number. If
    // tv_address_poi_name were absent, the two views already found would be dropped and the
    // message would name tv_address_poi_name.
    missingId: {
      id = R.id.iv_address_select_tag;
      AppCompatImageView ivAddressSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressSelectTag == null) {
        break missingId;
      }

      id = R.id.tv_address_detail_info;
      // The lookup result is cast to AppCompatTextView on assignment, so a view of a different
      // class under this id raises ClassCastException rather than taking the missing-view path.
      AppCompatTextView tvAddressDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_poi_name;
      AppCompatTextView tvAddressPoiName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPoiName == null) {
        break missingId;
      }

      id = R.id.tv_sort_number;
      AppCompatTextView tvSortNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNumber == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast fails if the row layout's root
      // is not a ConstraintLayout.
      return new AddressSimilarAddressItemViewLayoutBinding((ConstraintLayout) rootView,
          ivAddressSelectTag, tvAddressDetailInfo, tvAddressPoiName, tvSortNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

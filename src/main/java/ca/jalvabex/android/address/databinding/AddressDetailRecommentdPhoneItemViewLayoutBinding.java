/*
 * Holds typed references to one recommended-phone row: a ConstraintLayout root with a country-code
 * text and a number text. inflate either leaves the row unattached or adds it to a parent. bind
 * then looks up the two children beneath the root and returns the holder, or throws if one is
 * absent.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * 每个推荐手机号条目布局
 */
public final class AddressDetailRecommentdPhoneItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMobileCountryCode;

  @NonNull
  public final AppCompatTextView tvRecommendMobile;

  private AddressDetailRecommentdPhoneItemViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMobileCountryCode,
      @NonNull AppCompatTextView tvRecommendMobile) {
    this.rootView = rootView;
    this.tvMobileCountryCode = tvMobileCountryCode;
    this.tvRecommendMobile = tvRecommendMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailRecommentdPhoneItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns an unattached row; the caller decides which container to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailRecommentdPhoneItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. When attachToParent is true the row is added
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.address_detail_recommentd_phone_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailRecommentdPhoneItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if tv_mobile_country_code is missing, tv_recommend_mobile is
    // not searched and the message names the country-code id.
    missingId: {
      id = R.id.tv_mobile_country_code;
      AppCompatTextView tvMobileCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_recommend_mobile;
      AppCompatTextView tvRecommendMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMobile == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a wrong root type shows up as
      // ClassCastException only after both children are found.
      return new AddressDetailRecommentdPhoneItemViewLayoutBinding((ConstraintLayout) rootView,
          tvMobileCountryCode, tvRecommendMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a recommended-address bubble: a ConstraintLayout root with a close
 * icon and two text views. Both inflate overloads inflate the layout without attaching it,
 * optionally add the result to a parent, and pass the inflated root to bind. bind finds the three
 * children by id and fails on the first missing one.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * 推荐地址气泡布局
 */
public final class AddressDetailRecommendAddressBubbleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecommendClose;

  @NonNull
  public final AppCompatTextView tvAddressBusiness;

  @NonNull
  public final AppCompatTextView tvAddressDetail;

  private AddressDetailRecommendAddressBubbleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecommendClose, @NonNull AppCompatTextView tvAddressBusiness,
      @NonNull AppCompatTextView tvAddressDetail) {
    this.rootView = rootView;
    this.ivRecommendClose = ivRecommendClose;
    this.tvAddressBusiness = tvAddressBusiness;
    this.tvAddressDetail = tvAddressDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailRecommendAddressBubbleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the bubble is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailRecommendAddressBubbleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it. Attachment is left to
    // the addView below, so the layout's own root is returned rather than parent. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.address_detail_recommend_address_bubble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailRecommendAddressBubbleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_recommend_close;
      ImageView ivRecommendClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendClose == null) {
        break missingId;
      }

      id = R.id.tv_address_business;
      AppCompatTextView tvAddressBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBusiness == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      AppCompatTextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-id error.
      return new AddressDetailRecommendAddressBubbleLayoutBinding((ConstraintLayout) rootView,
          ivRecommendClose, tvAddressBusiness, tvAddressDetail);
    }
    // id still names the lookup that returned null, for example R.id.tv_address_detail when only
    // the first two children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the address-detail form screen: a ConstraintLayout root with twelve required children.
 * These are a LinearLayoutCompat, a MaxHeightScrollView and ten views from the address create
 * widgets package. The inflate overloads build the view tree and pass it to bind, which resolves
 * the twelve ids one after another. It builds the binding only when every lookup succeeded. The
 * resulting object holds nothing but these final view references, so one instance corresponds to
 * one inflated tree.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.ca.jalvabex.address.create.view.widgets.AddressDeliveryOptionCardView;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailBuildingTypeCardView;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailBuildingTypeContentView;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailBuildingTypeExtraView;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailInfoView;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailLabelCardView;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailNamePhoneView;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailRecommendAddressView;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailRecommendPhoneView;
import com.ca.jalvabex.address.create.view.widgets.TransparentGradientHoleView;
import com.jalvabex.ca.common.widgets.scrollview.MaxHeightScrollView;

/**
 * A view Bindings class for the layout file R.layout.create_address_detail_fragment_layout.
 */
public final class CreateAddressDetailFragmentLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching snake_case id, for
   * example addressInfoCardView for address_info_card_view. Because the constructor is reached
   * only after every null check passes, none of them is null in a built instance.
   */
  @NonNull
  public final AddressDetailBuildingTypeContentView addressBuildingTypeContentCardView;

  @NonNull
  public final AddressDetailBuildingTypeCardView addressBuildingTypeTitleCardView;

  @NonNull
  public final LinearLayoutCompat addressContentLayout;

  @NonNull
  public final AddressDeliveryOptionCardView addressDeliveryOptionCardView;

  @NonNull
  public final AddressDetailBuildingTypeExtraView addressExtraCardView;

  @NonNull
  public final AddressDetailInfoView addressInfoCardView;

  @NonNull
  public final AddressDetailLabelCardView addressLabelView;

  @NonNull
  public final AddressDetailNamePhoneView addressNamePhoneView;

  @NonNull
  public final AddressDetailRecommendAddressView recommendAddressView;

  @NonNull
  public final AddressDetailRecommendPhoneView recommendPhoneView;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final TransparentGradientHoleView transparentHoleView;

  /**
   * Private, so the only way to build an instance is through bind, which passes the twelve views
   * in the same order the fields are declared.
   */
  private CreateAddressDetailFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressDetailBuildingTypeContentView addressBuildingTypeContentCardView,
      @NonNull AddressDetailBuildingTypeCardView addressBuildingTypeTitleCardView,
      @NonNull LinearLayoutCompat addressContentLayout,
      @NonNull AddressDeliveryOptionCardView addressDeliveryOptionCardView,
      @NonNull AddressDetailBuildingTypeExtraView addressExtraCardView,
      @NonNull AddressDetailInfoView addressInfoCardView,
      @NonNull AddressDetailLabelCardView addressLabelView,
      @NonNull AddressDetailNamePhoneView addressNamePhoneView,
      @NonNull AddressDetailRecommendAddressView recommendAddressView,
      @NonNull AddressDetailRecommendPhoneView recommendPhoneView,
      @NonNull MaxHeightScrollView scrollView,
      @NonNull TransparentGradientHoleView transparentHoleView) {
    this.rootView = rootView;
    this.addressBuildingTypeContentCardView = addressBuildingTypeContentCardView;
    this.addressBuildingTypeTitleCardView = addressBuildingTypeTitleCardView;
    this.addressContentLayout = addressContentLayout;
    this.addressDeliveryOptionCardView = addressDeliveryOptionCardView;
    this.addressExtraCardView = addressExtraCardView;
    this.addressInfoCardView = addressInfoCardView;
    this.addressLabelView = addressLabelView;
    this.addressNamePhoneView = addressNamePhoneView;
    this.recommendAddressView = recommendAddressView;
    this.recommendPhoneView = recommendPhoneView;
    this.scrollView = scrollView;
    this.transparentHoleView = transparentHoleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAddressDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAddressDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent is used only for layout params. Attaching is
    // then done by addView when attachToParent is true, which means the overloads differ only in
    // the parent and flag handed in.
    View root = inflater.inflate(R.layout.create_address_detail_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CreateAddressDetailFragmentLayoutBinding.bind(root);
  }

  @NonNull
  public static CreateAddressDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in alphabetical id order, and each one overwrites id before
    // searching, so when a lookup returns null the break leaves id holding exactly the missing
    // view's id. For example, if only recommend_phone_view is absent, the first nine lookups
    // succeed and id is set to recommend_phone_view. The null check then breaks out, and the views
    // already found are discarded.
    missingId: {
      id = R.id.address_building_type_content_card_view;
      AddressDetailBuildingTypeContentView addressBuildingTypeContentCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressBuildingTypeContentCardView == null) {
        break missingId;
      }
      id = R.id.address_building_type_title_card_view;
      AddressDetailBuildingTypeCardView addressBuildingTypeTitleCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressBuildingTypeTitleCardView == null) {
        break missingId;
      }
      id = R.id.address_content_layout;
      LinearLayoutCompat addressContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressContentLayout == null) {
        break missingId;
      }
      id = R.id.address_delivery_option_card_view;
      AddressDeliveryOptionCardView addressDeliveryOptionCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressDeliveryOptionCardView == null) {
        break missingId;
      }
      id = R.id.address_extra_card_view;
      AddressDetailBuildingTypeExtraView addressExtraCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressExtraCardView == null) {
        break missingId;
      }
      id = R.id.address_info_card_view;
      AddressDetailInfoView addressInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoCardView == null) {
        break missingId;
      }
      id = R.id.address_label_view;
      AddressDetailLabelCardView addressLabelView = ViewBindings.findChildViewById(rootView, id);
      if (addressLabelView == null) {
        break missingId;
      }
      id = R.id.address_name_phone_view;
      AddressDetailNamePhoneView addressNamePhoneView = ViewBindings.findChildViewById(rootView, id);
      if (addressNamePhoneView == null) {
        break missingId;
      }
      id = R.id.recommend_address_view;
      AddressDetailRecommendAddressView recommendAddressView = ViewBindings.findChildViewById(rootView, id);
      if (recommendAddressView == null) {
        break missingId;
      }
      id = R.id.recommend_phone_view;
      AddressDetailRecommendPhoneView recommendPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (recommendPhoneView == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.transparent_hole_view;
      TransparentGradientHoleView transparentHoleView = ViewBindings.findChildViewById(rootView, id);
      if (transparentHoleView == null) {
        break missingId;
      }
      // Reached only after all twelve lookups returned non-null views; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new CreateAddressDetailFragmentLayoutBinding((ConstraintLayout) rootView,
          addressBuildingTypeContentCardView, addressBuildingTypeTitleCardView,
          addressContentLayout, addressDeliveryOptionCardView, addressExtraCardView,
          addressInfoCardView, addressLabelView, addressNamePhoneView, recommendAddressView,
          recommendPhoneView, scrollView, transparentHoleView);
    }
    // Converts the numeric id into its full package:id/name resource name, so the exception
    // message says which view the layout lacks; for example, it ends in id/scroll_view when that
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the address-create screen, whose ConstraintLayout root holds a map view, title, search
 * card, submit button, two icon views, a Lottie loading animation, two gradient backgrounds and a
 * ViewPager2. inflate creates the tree from address_create_activity_layout and passes the root to
 * bind. bind fetches the ten children by id in a fixed order and builds the binding only when all
 * are present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id, so a partly filled binding is never returned.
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
import androidx.viewpager2.widget.ViewPager2;

import ca.jalvabex.android.address.R;

import com.airbnb.lottie.LottieAnimationView;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailIconView;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailMapView;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailSubmitButtonView;
import com.ca.jalvabex.address.create.view.widgets.AddressDetailTitleView;
import com.ca.jalvabex.address.create.view.widgets.AddressSearchInputCardView;

/**
 * Holds direct references to the ten views so callers skip repeated lookups; each public field is
 * final and set once in the private constructor.
 */
public final class AddressCreateActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addressDetailFeedbackView and addressDetailRelocationView share the AddressDetailIconView type
   * and are told apart only by their ids, so bind cannot notice if the two ids are swapped in the
   * layout.
   */
  @NonNull
  public final AddressDetailIconView addressDetailFeedbackView;

  @NonNull
  public final AddressDetailMapView addressDetailMapView;

  @NonNull
  public final AddressDetailIconView addressDetailRelocationView;

  @NonNull
  public final AddressDetailSubmitButtonView addressDetailSubmitView;

  @NonNull
  public final AddressDetailTitleView addressDetailTitleView;

  @NonNull
  public final AddressSearchInputCardView addressSearchCardView;

  @NonNull
  public final LottieAnimationView lottieLoadingRelocation;

  /**
   * vBottomGradientBg and vTopGradientBg are typed as plain View, so bind accepts a view of any
   * class at those ids.
   */
  @NonNull
  public final View vBottomGradientBg;

  @NonNull
  public final View vTopGradientBg;

  @NonNull
  public final ViewPager2 vpAddressCreate;

  private AddressCreateActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressDetailIconView addressDetailFeedbackView,
      @NonNull AddressDetailMapView addressDetailMapView,
      @NonNull AddressDetailIconView addressDetailRelocationView,
      @NonNull AddressDetailSubmitButtonView addressDetailSubmitView,
      @NonNull AddressDetailTitleView addressDetailTitleView,
      @NonNull AddressSearchInputCardView addressSearchCardView,
      @NonNull LottieAnimationView lottieLoadingRelocation, @NonNull View vBottomGradientBg,
      @NonNull View vTopGradientBg, @NonNull ViewPager2 vpAddressCreate) {
    this.rootView = rootView;
    this.addressDetailFeedbackView = addressDetailFeedbackView;
    this.addressDetailMapView = addressDetailMapView;
    this.addressDetailRelocationView = addressDetailRelocationView;
    this.addressDetailSubmitView = addressDetailSubmitView;
    this.addressDetailTitleView = addressDetailTitleView;
    this.addressSearchCardView = addressSearchCardView;
    this.lottieLoadingRelocation = lottieLoadingRelocation;
    this.vBottomGradientBg = vBottomGradientBg;
    this.vTopGradientBg = vTopGradientBg;
    this.vpAddressCreate = vpAddressCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressCreateActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressCreateActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params resolve against it. attachToRoot is false so that
    // the inflated layout root, not the parent, comes back and reaches bind. With attachToParent
    // true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.address_create_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressCreateActivityLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Each assignment to id comes before its lookup, so on a break the variable names the view
    // that was null. When several views are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.address_detail_feedback_view;
      // findChildViewById's result type is inferred from the local variable. A view at this id of
      // a different class therefore fails with a ClassCastException rather than breaking to the
      // missing-view error.
      AddressDetailIconView addressDetailFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailFeedbackView == null) {
        break missingId;
      }

      id = R.id.address_detail_map_view;
      AddressDetailMapView addressDetailMapView = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailMapView == null) {
        break missingId;
      }

      id = R.id.address_detail_relocation_view;
      AddressDetailIconView addressDetailRelocationView = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailRelocationView == null) {
        break missingId;
      }

      id = R.id.address_detail_submit_view;
      AddressDetailSubmitButtonView addressDetailSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailSubmitView == null) {
        break missingId;
      }

      id = R.id.address_detail_title_view;
      AddressDetailTitleView addressDetailTitleView = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailTitleView == null) {
        break missingId;
      }

      id = R.id.address_search_card_view;
      AddressSearchInputCardView addressSearchCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchCardView == null) {
        break missingId;
      }

      id = R.id.lottie_loading_relocation;
      LottieAnimationView lottieLoadingRelocation = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoadingRelocation == null) {
        break missingId;
      }

      id = R.id.v_bottom_gradient_bg;
      View vBottomGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomGradientBg == null) {
        break missingId;
      }

      id = R.id.v_top_gradient_bg;
      View vTopGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopGradientBg == null) {
        break missingId;
      }

      id = R.id.vp_address_create;
      ViewPager2 vpAddressCreate = ViewBindings.findChildViewById(rootView, id);
      if (vpAddressCreate == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's top element is a ConstraintLayout.
      return new AddressCreateActivityLayoutBinding((ConstraintLayout) rootView,
          addressDetailFeedbackView, addressDetailMapView, addressDetailRelocationView,
          addressDetailSubmitView, addressDetailTitleView, addressSearchCardView,
          lottieLoadingRelocation, vBottomGradientBg, vTopGradientBg, vpAddressCreate);
    }
    // Reached only by a break out of the labeled block, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

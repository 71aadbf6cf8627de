/*
 * Binds the checkout screen: a LinearLayout root with a NestedScrollView, promotion and notice
 * views, pickup location and time views, menu info, promo code, payment, tips and subtotal views,
 * and the place-order button. The twenty children are looked up by ID in bind, one after another,
 * and any missing one aborts with a NullPointerException that names its resource. Only when all
 * are found does the private constructor run, storing each view in a public final field. inflate
 * is the usual entry point and always routes through bind, so both paths give the same checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.view.checkout.DinnerPickupTime;
import com.talmetec.talmetec.view.checkout.MenuInfoView;
import com.talmetec.talmetec.view.checkout.FreeDeliveryBannerView;
import com.talmetec.talmetec.view.checkout.LunchPickupTime;
import com.talmetec.talmetec.view.checkout.PaymentMethodView;
import com.talmetec.talmetec.view.checkout.PickupLocation;
import com.talmetec.talmetec.view.checkout.PromoCodeView;
import com.talmetec.talmetec.view.checkout.SubTotalView;
import com.talmetec.talmetec.view.checkout.TalmetecPlusView;
import com.talmetec.talmetec.view.checkout.TipsView;
import com.talmetec.talmetec.view.promoV1.CheckoutSavingsBannerView;

/** The views of layout/fragment_checkout.xml that the code binds. */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, typed as LinearLayout to match the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView svCheckout;

  @NonNull
  public final FreeDeliveryBannerView freeDeliveryNotice;

  @NonNull
  public final ConstraintLayout clPlusNotice;

  @NonNull
  public final TextView tvCouldSave;

  @NonNull
  public final TextView tvNoticePrice;

  @NonNull
  public final TextView tvThroughTalmetecPlus;

  /**
   * A LinearLayout distinct from rootView, resolved by its own ID inside the tree.
   */
  @NonNull
  public final LinearLayout checkoutListView;

  @NonNull
  public final PickupLocation pickupLocation;

  /**
   * Has the same class as pickupLocation but is bound from a separate ID, so the two fields refer
   * to different view instances.
   */
  @NonNull
  public final PickupLocation lunchPickupLocationView;

  @NonNull
  public final LunchPickupTime lunchPickupTime;

  @NonNull
  public final DinnerPickupTime dinnerPickupTime;

  @NonNull
  public final MenuInfoView menuInfoView;

  @NonNull
  public final ImageView ivWhatToExpect;

  @NonNull
  public final PromoCodeView promoCodeView;

  @NonNull
  public final TalmetecPlusView talmetecPlus;

  @NonNull
  public final CheckoutSavingsBannerView checkoutSavingsBanner;

  @NonNull
  public final PaymentMethodView paymentMethodView;

  @NonNull
  public final TipsView tipsView;

  @NonNull
  public final SubTotalView subTotalView;

  @NonNull
  public final Button placeOrderButton;

  /**
   * All fields are assigned once here and are final, so a binding never changes which views it
   * points at.
   */
  private FragmentCheckoutBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView svCheckout, @NonNull FreeDeliveryBannerView freeDeliveryNotice, @NonNull ConstraintLayout clPlusNotice, @NonNull TextView tvCouldSave, @NonNull TextView tvNoticePrice, @NonNull TextView tvThroughTalmetecPlus, @NonNull LinearLayout checkoutListView, @NonNull PickupLocation pickupLocation, @NonNull PickupLocation lunchPickupLocationView, @NonNull LunchPickupTime lunchPickupTime, @NonNull DinnerPickupTime dinnerPickupTime, @NonNull MenuInfoView menuInfoView, @NonNull ImageView ivWhatToExpect, @NonNull PromoCodeView promoCodeView, @NonNull TalmetecPlusView talmetecPlus, @NonNull CheckoutSavingsBannerView checkoutSavingsBanner, @NonNull PaymentMethodView paymentMethodView, @NonNull TipsView tipsView, @NonNull SubTotalView subTotalView, @NonNull Button placeOrderButton) {
    this.rootView = rootView;
    this.svCheckout = svCheckout;
    this.freeDeliveryNotice = freeDeliveryNotice;
    this.clPlusNotice = clPlusNotice;
    this.tvCouldSave = tvCouldSave;
    this.tvNoticePrice = tvNoticePrice;
    this.tvThroughTalmetecPlus = tvThroughTalmetecPlus;
    this.checkoutListView = checkoutListView;
    this.pickupLocation = pickupLocation;
    this.lunchPickupLocationView = lunchPickupLocationView;
    this.lunchPickupTime = lunchPickupTime;
    this.dinnerPickupTime = dinnerPickupTime;
    this.menuInfoView = menuInfoView;
    this.ivWhatToExpect = ivWhatToExpect;
    this.promoCodeView = promoCodeView;
    this.talmetecPlus = talmetecPlus;
    this.checkoutSavingsBanner = checkoutSavingsBanner;
    this.paymentMethodView = paymentMethodView;
    this.tipsView = tipsView;
    this.subTotalView = subTotalView;
    this.placeOrderButton = placeOrderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and calls addView by hand. A true flag with a null parent
    // throws at addView instead of inflating.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup uses findChildViewById against the root, and a class mismatch between the XML
    // view and the declared type throws ClassCastException at the assignment.
    NestedScrollView svCheckout = ViewBindings.findChildViewById(rootView, R.id.sv_checkout);
    if (svCheckout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sv_checkout)));
    }
    // FreeDeliveryBannerView, and the other app view classes below, must be the exact types
    // declared in the XML under these IDs, or the implicit cast fails.
    FreeDeliveryBannerView freeDeliveryNotice = ViewBindings.findChildViewById(rootView, R.id.free_delivery_notice);
    if (freeDeliveryNotice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.free_delivery_notice)));
    }
    ConstraintLayout clPlusNotice = ViewBindings.findChildViewById(rootView, R.id.cl_plus_notice);
    if (clPlusNotice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cl_plus_notice)));
    }
    TextView tvCouldSave = ViewBindings.findChildViewById(rootView, R.id.tv_could_save);
    if (tvCouldSave == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_could_save)));
    }
    TextView tvNoticePrice = ViewBindings.findChildViewById(rootView, R.id.tv_notice_price);
    if (tvNoticePrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_notice_price)));
    }
    TextView tvThroughTalmetecPlus = ViewBindings.findChildViewById(rootView, R.id.tv_through_talmetec_plus);
    if (tvThroughTalmetecPlus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_through_talmetec_plus)));
    }
    LinearLayout checkoutListView = ViewBindings.findChildViewById(rootView, R.id.checkout_list_view);
    if (checkoutListView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.checkout_list_view)));
    }
    // pickup_location and lunch_pickup_location_view are both read as PickupLocation. Confusing
    // the two IDs compiles but swaps which view each field controls.
    PickupLocation pickupLocation = ViewBindings.findChildViewById(rootView, R.id.pickup_location);
    if (pickupLocation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pickup_location)));
    }
    PickupLocation lunchPickupLocationView = ViewBindings.findChildViewById(rootView, R.id.lunch_pickup_location_view);
    if (lunchPickupLocationView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.lunch_pickup_location_view)));
    }
    LunchPickupTime lunchPickupTime = ViewBindings.findChildViewById(rootView, R.id.lunch_pickup_time);
    if (lunchPickupTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.lunch_pickup_time)));
    }
    DinnerPickupTime dinnerPickupTime = ViewBindings.findChildViewById(rootView, R.id.dinner_pickup_time);
    if (dinnerPickupTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dinner_pickup_time)));
    }
    MenuInfoView menuInfoView = ViewBindings.findChildViewById(rootView, R.id.menu_info_view);
    if (menuInfoView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.menu_info_view)));
    }
    ImageView ivWhatToExpect = ViewBindings.findChildViewById(rootView, R.id.iv_what_to_expect);
    if (ivWhatToExpect == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_what_to_expect)));
    }
    PromoCodeView promoCodeView = ViewBindings.findChildViewById(rootView, R.id.promo_code_view);
    if (promoCodeView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.promo_code_view)));
    }
    TalmetecPlusView talmetecPlus = ViewBindings.findChildViewById(rootView, R.id.talmetec_plus);
    if (talmetecPlus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.talmetec_plus)));
    }
    // CheckoutSavingsBannerView comes from a different package than the other checkout views, but
    // it is resolved the same way by ID.
    CheckoutSavingsBannerView checkoutSavingsBanner = ViewBindings.findChildViewById(rootView, R.id.checkout_savings_banner);
    if (checkoutSavingsBanner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.checkout_savings_banner)));
    }
    PaymentMethodView paymentMethodView = ViewBindings.findChildViewById(rootView, R.id.payment_method_view);
    if (paymentMethodView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.payment_method_view)));
    }
    TipsView tipsView = ViewBindings.findChildViewById(rootView, R.id.tips_view);
    if (tipsView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tips_view)));
    }
    SubTotalView subTotalView = ViewBindings.findChildViewById(rootView, R.id.sub_total_view);
    if (subTotalView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sub_total_view)));
    }
    // This is the last check. Reaching the constructor means all twenty IDs resolved to non-null
    // views.
    Button placeOrderButton = ViewBindings.findChildViewById(rootView, R.id.place_order_button);
    if (placeOrderButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.place_order_button)));
    }
    // Arguments follow the constructor's parameter order exactly. Several share a type (three
    // TextViews, two PickupLocations), so a swap there would compile silently and mis-wire the
    // fields.
    return new FragmentCheckoutBinding((LinearLayout) rootView, svCheckout, freeDeliveryNotice, clPlusNotice, tvCouldSave, tvNoticePrice, tvThroughTalmetecPlus, checkoutListView, pickupLocation, lunchPickupLocationView, lunchPickupTime, dinnerPickupTime, menuInfoView, ivWhatToExpect, promoCodeView, talmetecPlus, checkoutSavingsBanner, paymentMethodView, tipsView, subTotalView, placeOrderButton);
  }
}

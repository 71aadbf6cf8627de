/*
 * Checkout section for choosing a promo code or a coupon. It keeps two pieces of state. The first
 * is the choice made in the coupon dialog: promoCodeString, plus the promo button's tag holding
 * the selected coupon, both set by applyPromoCode and applyCoupon. The second is the
 * server-checked promo in appliedPromo and previousPromo, set by validatePromoCode and
 * updatePromoCode and cleared by clearPromo. The coupon-count hint comes from the activity-scoped
 * CouponInRestaurantViewModel or from a caller through setAvailableCouponCount. setupPromoButton
 * decides whether a tap opens the dialog here or goes to an OnPromoCodeViewListener. setMenuType
 * should come before updateMealRestaurantIds, because the menu type decides whether coupons are
 * requested.
 */
package com.talmetec.talmetec.view.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.VolleyError;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.checkout.CheckoutActivity;
import com.talmetec.talmetec.api.promise.Callback;
import com.talmetec.talmetec.api.promise.ThrowableCallback;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.fragment.checkout.CheckoutViewModel;
import com.talmetec.talmetec.fragment.reward.couponfragment.couponchoosing.CouponChoosingDialogFragment;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.benefit.PromoCode;
import com.talmetec.talmetec.model.coupon.Coupon;
import com.talmetec.talmetec.model.coupon.CouponList;
import com.talmetec.talmetec.service.PromoCodeService;
import com.talmetec.talmetec.util.ErrorMessages;
import com.talmetec.talmetec.viewmodel.livedata.StateData;
import com.talmetec.talmetec.viewmodel.restaurant.CouponInRestaurantViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class PromoCodeView extends LinearLayout {
    private final PromoCodeService promoCodeService = TalmetecApplication.getInstance().getUserService().getPromoCodeService();
    /**
     * Together with previousPromo, lets isPromoRemoved report that clearPromo removed a promo that
     * had been applied.
     */
    private PromoCode appliedPromo = null;
    private PromoCode previousPromo = null;
    private Callback<PromoCode, Void> promoCallback = null;
    /**
     * LUNCH until setMenuType is called; only ON_DEMAND and PICKUP get coupon support.
     */
    private MenuType menuType = MenuType.LUNCH;
    private List<String> mealRestaurantIds = new ArrayList<>();
    /**
     * Null when nothing is chosen; otherwise a promo code ending in "##1" or a coupon id ending in
     * "##2", read by getPromoCodeString.
     */
    private String promoCodeString = null;
    private final ComponentActivity activity;
    public final Button promoButton;
    public final LinearLayout promoSection;
    private final TextView subtitleText;
    private final TextView promoLabel;
    private final TextView couponHint;
    private final CouponInRestaurantViewModel viewModel;
    /**
     * Kept in a field so the dialog's callbacks can dismiss it.
     */
    CouponChoosingDialogFragment couponDialog;

    public PromoCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Throws ClassCastException when the context is not a ComponentActivity.
        this.activity = (ComponentActivity) context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_promocode, this);
        promoButton = contentView.findViewById(R.id.promo_button);
        promoSection = contentView.findViewById(R.id.promo_control_section);
        subtitleText = contentView.findViewById(R.id.promo_code_subtitle);
        promoLabel = contentView.findViewById(R.id.promo_code_label);
        couponHint = contentView.findViewById(R.id.coupon_hint);
        promoLabel.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());

        // Scoped to the activity, so the view shares the view model instance with other
        // activity-scoped users and observes it for the activity's lifecycle.
        viewModel = new ViewModelProvider(activity).get(CouponInRestaurantViewModel.class);
        viewModel.getCouponLiveData().observe(activity, this::onCouponStateChanged);

    }

    /**
     * Only a SUCCESS state carrying a non-null list updates the hint; loading and error states
     * leave it unchanged.
     */
    private void onCouponStateChanged(StateData couponStateData) {
        if (couponStateData.getState() == StateData.State.SUCCESS
                && couponStateData.getData() != null
                && ((CouponList) couponStateData.getData()).getList() != null) {
            setAvailableCouponCount(((CouponList) couponStateData.getData()).getList().size());
        }
    }

    /**
     * The hint appears only when coupons exist and none is selected yet (no tag on the button).
     * Example: 3 usable coupons and no selection shows the order_coupon text with 3.
     */
    public void setAvailableCouponCount(int usableCouponCount) {
        if (usableCouponCount > 0) {
            if (promoButton.getTag() == null) {
                couponHint.setVisibility(VISIBLE);
                couponHint.setText(activity.getString(R.string.order_coupon, usableCouponCount));
            } else {
                couponHint.setVisibility(GONE);
            }
        } else {
            couponHint.setVisibility(GONE);
        }
    }

    /**
     * The callback receives the checked promo even when it is invalid, so callers must check
     * isValid themselves; only appliedPromo reflects validity.
     */
    private Object applyPromo(Callback<PromoCode, Void> callback, PromoCode promo) throws Exception {
        // Show an invalid message if the promo code is not valid
        if (promo.isValid()) {
            appliedPromo = promo;
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.invalid_promo_code), Toast.LENGTH_SHORT).show();
            appliedPromo = null;
        }

        // Call callback with resulting promo
        callback.apply(promo);
        return null;
    }


    /**
     * On a request failure the callback receives null and the error message is shown as a toast.
     */
    private Object onPromoError(Callback<PromoCode, Void> callback, VolleyError e) throws Exception {
        callback.apply(null);
        Toast.makeText(getContext(), ErrorMessages.getMessage(e), Toast.LENGTH_SHORT).show();
        return null;
    }

    private void onSectionClicked(View view) {
        AnalyticsManager.trackEvent("Checkout - clicked section area for coupon/promo_code");

        showCouponDialog();
    }

    private void showCouponDialog() {

        // PICKUP and ON_DEMAND pass 3 to the dialog and every other menu type passes 2.
        int applicableTypes = menuType == MenuType.PICKUP || menuType == MenuType.ON_DEMAND ? 3 : 2;

        couponDialog = CouponChoosingDialogFragment.Companion.newInstance(applicableTypes, new CouponChoosingDialogFragment.Callback() {

            @Override
            public void onInputPromoCode(@Nullable PromoCode promoCode) {
                // Each choice dismisses the dialog, records the choice, then asks CheckoutActivity
                // to reload the order preview; the cast fails for any other activity.
                couponDialog.dismiss();
                applyPromoCode(promoCode);
                ((CheckoutActivity) activity).loadOrderPreview();
            }

            @Override
            public void onSelectedCoupon(@Nullable Coupon coupon) {
                couponDialog.dismiss();
                applyCoupon(coupon);
                ((CheckoutActivity) activity).loadOrderPreview();
            }
        }, getSelectedCoupon(), mealRestaurantIds);

        couponDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "CouponChoosingDialogFragment");
    }

    /**
     * Shows a promo code chosen in the coupon dialog; null restores the default label.
     */
    public void applyPromoCode(@Nullable PromoCode promoCode) {
        // Clearing the tag means choosing a promo code drops any selected coupon. appliedPromo is
        // not changed here.
        promoButton.setTag(null);
        if (promoCode != null) {
            promoLabel.setText(getContext().getString(R.string.using_promo_code, promoCode.getCode()));
            // "##1" marks the string as a promo code
            promoCodeString = promoCode.getCode() + "##1";
        } else {
            setMenuType(menuType);
            promoCodeString = null;
        }
    }

    /**
     * Selects a coupon chosen in the coupon dialog (kept as the promo button's tag); null unselects.
     */
    public void applyCoupon(@Nullable Coupon coupon) {
        // The button's tag is the only place the selected coupon is stored; getSelectedCoupon
        // reads it back.
        promoButton.setTag(coupon);

        if (coupon != null) {
            couponHint.setVisibility(GONE);
            AnalyticsManager.trackEvent("Checkout - selected the coupon for use in checkout in Checkout/Coupon page");
            String couponLabel = coupon.getDisplayName();
            promoLabel.setText(couponLabel);
            // "##2" marks the string as a coupon id
            promoCodeString = coupon.id + "##2";
        } else {
            AnalyticsManager.trackEvent("Checkout - unselected the coupon for use in checkout in Checkout/Coupon page");
            // setMenuType restores the default label for the current menu type.
            setMenuType(menuType);
            promoCodeString = null;
        }
    }

    @Nullable
    public Coupon getSelectedCoupon() {
        return promoButton.getTag() != null ? ((Coupon) promoButton.getTag()) : null;
    }

    /**
     * Called from clearPromo after appliedPromo has been set to null, so the callback receives
     * null.
     */
    private void notifyPromoCleared() {
        if (appliedPromo != null) {
            promoLabel.setText("");
        }
        if (promoCallback != null) {
            promoCallback.apply(appliedPromo);
        }
    }

    /**
     * Clears the dialog choice (label, string and coupon) but leaves appliedPromo and
     * previousPromo as they are.
     */
    public void reset() {
        setMenuType(menuType);
        promoCodeString = null;
        promoButton.setTag(null);
    }

    /**
     * previousPromo keeps the promo that was removed, so isPromoRemoved turns true when one had
     * been applied.
     */
    public void clearPromo(boolean notifyListener) {
        // Clear promo label string
        promoLabel.setText("");

        // Set previous promo
        previousPromo = appliedPromo;

        // Clear current promo
        appliedPromo = null;

        // Notify the subscriber with promoCallback only if requested
        if (notifyListener) {
            notifyPromoCleared();
        }
    }

    @Nullable
    public String getPromoCodeString() {
        return promoCodeString;
    }

    public boolean isPromoRemoved() {
        return previousPromo != null && appliedPromo == null;
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The section no longer opens the coupon dialog.
     */
    public void disable() {
        promoSection.setEnabled(false);
        promoButton.setEnabled(false);
    }


    /**
     * True when a promo is applied and it is either single-use or multi-use with fewer than 2
     * remaining uses. Example: multi-use with 1 remaining gives true, with 2 remaining gives
     * false.
     */
    public boolean isPromoUsable() {
        return appliedPromo != null && (
                (appliedPromo.isAvailableForMultiUsage() && appliedPromo.getRemainingUsageCount() < 2)
                        || !appliedPromo.isAvailableForMultiUsage()
        );
    }

    /**
     * Uses this view's own view model; the result arrives through onCouponStateChanged.
     */
    public void setMealRestaurantIds(List<String> mealRestaurantIds) {
        updateMealRestaurantIds(mealRestaurantIds, viewModel::requestRestaurantCouponList);
    }

    /**
     * The checkout fragment's form: its own view model loads the coupon list, and the fragment passes
     * the count back through setAvailableCouponCount.
     */
    public void updateMealRestaurantIds(List<String> mealRestaurantIds, CheckoutViewModel checkoutViewModel) {
        updateMealRestaurantIds(mealRestaurantIds, checkoutViewModel::requestRestaurantCouponList);
    }

    /**
     * The ids are stored for the dialog in every case, but coupons are requested only for
     * ON_DEMAND and PICKUP; other types just hide the hint.
     */
    private void updateMealRestaurantIds(List<String> mealRestaurantIds, Consumer<List<String>> requestCouponList) {
        this.mealRestaurantIds = mealRestaurantIds;
        if (menuType == MenuType.ON_DEMAND || menuType == MenuType.PICKUP) {
            requestCouponList.accept(mealRestaurantIds);
        } else {
            couponHint.setVisibility(GONE);
        }
    }

    /**
     * ON_DEMAND and PICKUP also get the coupon subtitle. Other types leave the subtitle text
     * unchanged rather than resetting it.
     */
    public void setMenuType(MenuType menuType) {
        this.menuType = menuType;
        String buttonTitleString = getContext().getString(R.string.select_promo_code);
        if (this.menuType == MenuType.ON_DEMAND || this.menuType == MenuType.PICKUP) {
            buttonTitleString = getContext().getString(R.string.select_promo_code_or_coupon);
            subtitleText.setText(getContext().getString(R.string.coupon_promo_deal_note));
        }
        promoLabel.setText(buttonTitleString);
    }

    /**
     * Form where a tap opens the coupon dialog in this view and clearPromo reports through the
     * callback.
     */
    public void setupPromoButton(Callback<PromoCode, Void> callback) {
        promoCallback = callback;
        promoSection.setOnClickListener(this::onSectionClicked);
    }

    /**
     * The checkout fragment's form: the fragment shows the coupon dialog itself and hears of
     * promo changes through the listener.
     */
    public void setupPromoButton(OnPromoCodeViewListener listener) {
        // Adapts the listener into the callback, so clearPromo notifications reach
        // onUpdatedPromoCode.
        promoCallback = promo -> {
            listener.onUpdatedPromoCode(promo);
            return null;
        };
        promoSection.setOnClickListener(v -> listener.onShowCouponChooseDialog(mealRestaurantIds));
    }

    /**
     * A null or empty code does nothing and the callback is not called.
     */
    public void validatePromoCode(@Nullable String code, @NonNull Callback<PromoCode, Void> callback) {
        if (!TextUtils.isEmpty(code)) {
            promoCodeService.checkPromoCode(code)
                    .then((ThrowableCallback) v -> applyPromo(callback, (PromoCode) v))
                    .fail((ThrowableCallback) v -> onPromoError(callback, (VolleyError) v));
        }
    }

    /**
     * Checks a code (new-customer or deeplink promo) and, when valid, applies it; the listener hears
     * the result. An empty or null code does nothing.
     */
    public void updatePromoCode(@Nullable String code, @NonNull OnPromoCodeUpdateListener listener) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        promoCodeService.checkPromoCode(code)
                .then((ThrowableCallback) v -> {
                    PromoCode promo = (PromoCode) v;
                    // A valid code also goes through applyPromoCode, so it replaces the label and
                    // drops any selected coupon.
                    if (promo.isValid()) {
                        appliedPromo = promo;
                        applyPromoCode(promo);
                        listener.onPromoCodeUpdateSuccess(promo);
                    } else {
                        appliedPromo = null;
                        listener.onPromoCodeUpdateFailed(getResources().getString(R.string.invalid_promo_code));
                    }
                    return null;
                })
                .fail((ThrowableCallback) e -> {
                    listener.onPromoCodeUpdateFailed(ErrorMessages.getMessage(e));
                    return null;
                });
    }

    /**
     * Used with the setupPromoButton form where the host opens the dialog itself with the stored
     * restaurant ids.
     */
    public interface OnPromoCodeViewListener {
        void onShowCouponChooseDialog(List<String> mealRestaurantIds);

        void onUpdatedPromoCode(@Nullable PromoCode promoCode);
    }

    /**
     * Receives either the valid promo or a message: the invalid-code text or the request's error
     * message.
     */
    public interface OnPromoCodeUpdateListener {
        void onPromoCodeUpdateFailed(String errMsg);

        void onPromoCodeUpdateSuccess(PromoCode promoCode);
    }
}

/*
 * Shows a restaurant's merchant page: map, notice, address and phone, business hours, special
 * hours, group purchase entry, delivery limits and review photos. newInstance packs the ids and an
 * additional-info parcelable into arguments. initView binds every view, initData reads the
 * arguments and asks the presenter to query the restaurant, and showContentPageView fills each
 * section from the bean it receives. Views and restaurantId are shared fields, so initView and
 * initData must run before showContentPageView or any click handler. Taps lead to navigation,
 * clipboard copy, dialing, support contact, the map screen and the photo list, several of them
 * sending analytics events.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.international.language.InternationalLanguageManager;
import ca.jalvabex.android.metrics.SentryMetrics;
import ca.jalvabex.android.router.JustRouter;
import ca.jalvabex.android.udesk.UDeskManager;
import ca.jalvabex.android.utils.ClipboardUtil;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.ui.ShadowDrawable;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.android.restaurant.detail.view.RestaurantSpecialBusinessTimeCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker;
import com.ca.jalvabex.customer.app.p_restaurant.detail.map.view.RestaurantMapActivity;
import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantInformationContact;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantInformationBean;
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.RestaurantInformationPresenter;
import com.ca.jalvabex.customer.app.restaurantdetail.track.GroupPurchaseTracker;
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.MechantPictureAdapter;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.RestaurantLimitCardView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseEntranceView;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantPhotoListActivity;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantPhotoCareViewClickListener;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantReviewPhotoCardView;
import com.ca.jalvabex.customer.base.FTApplication;
import ca.jalvabex.common.base.view.BaseFragment;
import com.ca.jalvabex.datastore.AuditSwitchManager;
import com.ca.jalvabex.domain.logic.request.RequestUtils;
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager;
import com.ca.jalvabex.model.common.UDeskSourceEnum;
import com.ca.jalvabex.model.restaurant.detail.ChRestaurantDetailAdditionalInfo;
import com.ca.jalvabex.model.restaurant.detail.SpecialBusinessTimeItemInfo;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper;
import com.jalvabex.ca.map.AppCompatMapBoxJavaExtension;
import com.jalvabex.ca.map.AppcompatMapBoxView;
import com.jalvabex.ca.map.model.LatLngCompat;
import com.jalvabex.ca.map.setting.CameraSetting;
import com.jalvabex.ca.map.setting.LogoSetting;
import com.jalvabex.ca.map_launcher.GoogleMapEntry;
import com.jalvabex.ca.map_launcher.LaunchErrorEnum;
import com.jalvabex.ca.map_launcher.MapLauncherApi;
import com.jalvabex.utils.phone.CallPhoneUtil;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData;

import jalvabex.common.android.prompt.toast.FTToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MerchantFragment extends BaseFragment<RestaurantInformationPresenter> implements RestaurantInformationContact.View {
    /**
     * Argument keys are written by newInstance and read back in initData; KEY_PHOTO_LIST holds the
     * whole additional-info parcelable, not a plain list.
     */
    private static final String KEY_RESTAURANT_ID = "KEY_RESTAURANT_ID";

    private static final String KEY_SN = "KEY_SN";

    private static final String KEY_R_TRACE_ID = "KEY_R_TRACE_ID";

    private static final String KEY_PHOTO_LIST = "KEY_PHOTO_LIST";

    private NestedScrollView nstMerchant;

    private AppcompatMapBoxView mapView;

    private View vNotice;

    private AppCompatTextView tvNotice;

    private View vInformation;

    private TextView tvAddressStreet;

    private TextView tvAddress;

    private TextView tvPhone;

    private View vBusinessHours;

    private TextView tvBusinessHours;

    private LinearLayout llBusinessHours;
    private ImageView ivClip;
    private RestaurantReviewPhotoCardView restaurantReviewPhotoCardView;

    private MechantPictureAdapter mechantPictureAdapter;

    private RestaurantSpecialBusinessTimeCardView specialBusinessTimeCardView;
    private View viewHourSpace;

    private GroupPurchaseEntranceView cusGroupPurchaseEntrance;
    private ImageView ivPhone;
    private ImageView ivNavi;
    private RestaurantLimitCardView restaurantLimitCardView;
    /**
     * Set in initData, with an empty string when there are no arguments; click handlers and
     * analytics events read it at the moment they fire.
     */
    private String restaurantId;
    /**
     * Only source of the review photos: it comes from the arguments, not from the information
     * query.
     */
    private ChRestaurantDetailAdditionalInfo additionalInfo;

    /**
     * Keeping the values in the arguments bundle lets them survive the system recreating the
     * fragment, which constructor fields would not.
     */
    public static MerchantFragment newInstance(String restaurantId, String sn,
                                               String rTraceId, ChRestaurantDetailAdditionalInfo photoList) {
        MerchantFragment fragment = new MerchantFragment();
        Bundle args = new Bundle();
        args.putString(KEY_RESTAURANT_ID, restaurantId);
        args.putString(KEY_SN, sn);
        args.putString(KEY_R_TRACE_ID, rTraceId);
        args.putParcelable(KEY_PHOTO_LIST, photoList);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void inject() {
        // initData sends the information query through this presenter.
        mPresenter = new RestaurantInformationPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_merchant;
    }

    @Override
    protected void initView(View rootView) {
        nstMerchant = rootView.findViewById(R.id.nst_merchant);
        mapView = rootView.findViewById(R.id.merchant_map_view);
        vNotice = rootView.findViewById(R.id.v_merchant_notice);
        tvNotice = rootView.findViewById(R.id.tv_notice_merchant);
        vInformation = rootView.findViewById(R.id.v_merchant_information);
        tvAddress = rootView.findViewById(R.id.tv_address_merchant);
        tvPhone = rootView.findViewById(R.id.tv_phone_merchant);
        vBusinessHours = rootView.findViewById(R.id.v_merchant_business_hours);
        tvBusinessHours = rootView.findViewById(R.id.tv_business_hours_merchant);
        specialBusinessTimeCardView = rootView.findViewById(R.id.special_time_view);
        viewHourSpace = rootView.findViewById(R.id.view_hour_space);
        llBusinessHours = rootView.findViewById(R.id.ll_business_hours_merchant);
        tvAddressStreet = rootView.findViewById(R.id.tv_address_street_merchant);
        ivClip = rootView.findViewById(R.id.iv_clip);
        ivNavi = rootView.findViewById(R.id.iv_navi);
        ivPhone = rootView.findViewById(R.id.iv_phone);
        cusGroupPurchaseEntrance = rootView.findViewById(R.id.cus_group_purchase_entrance);
        restaurantLimitCardView = rootView.findViewById(R.id.restaurant_limit_card_view);
        View ivService = rootView.findViewById(R.id.iv_service);
        // The service icon leads to contactUs, which picks either support chat or the help center
        // page.
        ivService.setOnClickListener(view -> {
            contactUs();
        });
        restaurantReviewPhotoCardView = rootView.findViewById(R.id.photo_info_layout);
        // Opens the photo list for restaurantId as it stands when the card is tapped.
        restaurantReviewPhotoCardView.setRestaurantPhotoCareViewClickListener(new RestaurantPhotoCareViewClickListener() {
            @Override
            public void photoCardViewClick() {
                RestaurantPhotoListActivity.Companion.start(MerchantFragment.this.getActivity(),restaurantId);
            }
        });
    }

    @Override
    protected void initData() {
        // Each argument falls back to an empty string, or to null for the additional info, when no
        // bundle was set.
        restaurantId = getArguments() != null ? getArguments().getString(KEY_RESTAURANT_ID) : "";
        additionalInfo = getArguments() != null ? getArguments().getParcelable(KEY_PHOTO_LIST) : null;
        String sn = getArguments() != null ? getArguments().getString(KEY_SN) : "";
        String rTraceId = getArguments() != null ? getArguments().getString(KEY_R_TRACE_ID) : "";
        mPresenter.queryRestaurantInformation(restaurantId, sn, rTraceId);
    }

    @Override
    public void showContentPageView(RestaurantInformationBean data) {
        initMap(data.getLocation(), data.getAddress());
        initNotice(data.getAnnouncements());
        initInformation(data.getAddress(), data.getBusinessAddress(),
                data.getDetailAddress(), data.getPhone(), data.getCallPhone());
        initBusinessHours(data.getBusinessHoursList());
        initSpecialBusinessTime(data.getSpecialHours());
        ivNavi.setOnClickListener(view -> {
            initNavi(data.getAddress());
            GIOTrack();
        });
        ivClip.setOnClickListener(view -> {
            // An empty clip address skips the copy, but the toast and the analytics event still
            // fire.
            if (!TextUtils.isEmpty(data.getClipAddress())) {
                ClipboardUtil.copyToClipboard(getContext(), data.getClipAddress());
            }
            FTToast.INSTANCE.showToast(getContext(),getResources().getString(R.string.restaurant_clip_text));
            GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restAddressCopuClick(restaurantId));
        });
        initGroupPurchaseEntranceView(data.getPurchaseInfo());
        initRestaurantLimitCardView(data.getDeliverLimit());
        initRestaurantPhotoCardView();

    }

    /**
     * The photo card is shown only when additionalInfo exists and holds at least one photo;
     * otherwise it is hidden.
     */
    private void initRestaurantPhotoCardView() {
        if (additionalInfo != null && !CollectionUtils.checkCollectionEmpty(additionalInfo.getPhotos())) {
            restaurantReviewPhotoCardView.setVisibility(View.VISIBLE);
            restaurantReviewPhotoCardView.updateViewWithData(additionalInfo.getPhotos());
        } else {
            restaurantReviewPhotoCardView.setVisibility(View.GONE);
        }
    }

    private void initRestaurantLimitCardView(List<RestaurantInformationBean.RestaurantLimitInfo> deliverLimit) {
        // A null or empty limit list hides the card.
        if (!CollectionUtils.checkCollectionEmpty(deliverLimit)){
            restaurantLimitCardView.setVisibility(View.VISIBLE);
            restaurantLimitCardView.updateViewWithData(deliverLimit);
        }else {
            restaurantLimitCardView.setVisibility(View.GONE);
        }
    }

    private void initGroupPurchaseEntranceView(RestaurantInformationBean.PurchaseEntranceBean data) {
        // The listener opens the tapped activity URL through the link manager, then records the
        // entrance click.
        cusGroupPurchaseEntrance.setData(data);
        cusGroupPurchaseEntrance.setGroupPurchaseEntranceListener(activityUrl -> {
            LinkSkipActivityManager.INSTANCE.skipActivity(mContext,activityUrl,String.valueOf(1));
            GroupPurchaseTracker.INSTANCE.sendEntranceClickEvent();
        });
    }

    private void GIOTrack() {
        GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restAddressNavClick(restaurantId));
    }

    /**
     * Does nothing while the fragment has no activity. Otherwise it opens Google Maps with the
     * address as the search query. On failure, a not-installed code shows an install prompt, any
     * other code shows the returned message, and both cases are reported to SentryMetrics; the
     * second callback does nothing.
     */
    private void initNavi(String address) {
        if (getActivity() != null) {
            MapLauncherApi.INSTANCE.launchGoogleMap(getActivity(),
                    (Integer code, String message) -> {
                        if (LaunchErrorEnum.UN_INSTALL.getCode() == code) {
                            FTToast.INSTANCE.showToast(getActivity(), getString(R.string.webview_pleaseInstallGoogleMap));
                        } else {
                            FTToast.INSTANCE.showToast(getActivity(), message);
                        }
                        SentryMetrics.catchEvent("google_map_navigation", "navigation_error_merchant", message);
                        return null;
                    },
                    () -> null,
                    (GoogleMapEntry.Builder builder) -> {
                        builder.setQuery(address);
                        return null;
                    });
        }
    }

    /**
     * A feature switch picks the route. When on, and a context exists, support chat opens with the
     * restaurant source name and restaurantId as parameters. When off, a non-empty help center URL
     * has scene=SHOP_DETAIL appended to its existing query, so a URL ending in ?a=1 ends in
     * ?a=1&scene=SHOP_DETAIL, and opens in the hybrid web page.
     */
    private void contactUs() {
        if (ApplicationMemory.getInstance().getUDeskSwitchFeature()) {
            //如果开关开启，则启动udesk对话
            if (getContext() != null) {
                //跳转UDesk聊天
                HashMap<String, String> params = new HashMap<>();
                params.put("source", UDeskSourceEnum.RESTAURANT.name());
                params.put("restaurantId", restaurantId);
                UDeskManager.getInstance().startUDeskConversation(getContext(), params);
            }
        } else {
            //跳转HelpCenter Web H5页面
            String helpCenterUrl = ApplicationMemory.getInstance().getHelpCenterUrl();
            if (!TextUtils.isEmpty(helpCenterUrl)) {
                Uri.Builder helpCenterBuilder = Uri.parse(helpCenterUrl)
                        .buildUpon()
                        .appendQueryParameter("scene", "SHOP_DETAIL");
                //跳转
                JustRouter.getInstance().path("app/skip/hybrid_web")
                        .withString("url", helpCenterBuilder.toString())
                        .navigation(this);
            }
        }
    }

    private void initMap(RestaurantInformationBean.LocationBean locationBean, String address) {
        // The audit switch hides the map entirely; a null location returns early and leaves the
        // map as the layout defines it.
        if (AuditSwitchManager.Companion.getInstance().isHiddenMapView()) {
            mapView.setVisibility(View.GONE);
            return;
        }
        if (locationBean == null) {
            return;
        }

        // This callback runs once the style has loaded; the second callback ignores load errors.
        mapView.prepare("mapbox://styles/mapbox/streets-v12", (Style style) -> {
            // Centers the camera on the restaurant, with a top padding of 30 and none on the other
            // sides.
            CameraSetting.Builder builder = new CameraSetting.Builder();
            builder.setCenter(new LatLngCompat(locationBean.getLat(), locationBean.getLon()));
            EdgeInsets padding = new EdgeInsets(30.0D, 0.0D, 0.0D, 0.0D);
            builder.setPadding(padding);
            mapView.setCamera(builder.build());
            //添加markId
            View markView = getMapBoxView(getResources().getString(R.string.restaurant_address_text));
            // Draws the localized restaurant address bubble as the marker at the restaurant's
            // coordinates.
            AppCompatMapBoxJavaExtension.INSTANCE.drawSingleView(mapView,
                    markView,
                    LatLngCompat.Companion.fromLngLat(locationBean.getLat(), locationBean.getLon()));
            //添加点击事件
            mapView.setMapClickBlock((LatLngCompat point) -> {
                //跳转地图页面
                RestaurantMapActivity.Companion.startRestaurantMapActivity(this,
                        LatLngCompat.Companion.fromLngLat(locationBean.getLat(), locationBean.getLon()),
                        address);
                return true;
            });
            //LOGO设置
            if (AuditSwitchManager.Companion.getInstance().isShowMapLogo()) {
                LogoSetting.Builder logoSettingBuilder = new LogoSetting.Builder();
                logoSettingBuilder.setEnabled(true);
                mapView.setLogoConfig(logoSettingBuilder.build());
            }
            // Visibility is set again from the same switch once the map has been configured.
            mapView.setVisibility(AuditSwitchManager.Companion.getInstance().isHiddenMapView() ? View.GONE : View.VISIBLE);
            return null;
        }, (MapLoadingErrorEventData mapLoadingErrorEventData) -> {

            return null;
        });
    }

    /**
     * Inflates the marker bubble with the given label and gives its container a shadow background,
     * using white and a translucent black with 12dp and 18dp sizes. It dereferences getActivity,
     * so it must only run while the fragment is attached.
     */
    private View getMapBoxView(String name) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_address_marker, null);
        TextView tv_bubble_content = view.findViewById(R.id.tv_bubble_content);
        tv_bubble_content.setText(name);
        RelativeLayout rl_bubble_address = view.findViewById(R.id.rl_bubble_address);
        ShadowDrawable.setShadowDrawable(rl_bubble_address,
                (getActivity().getResources().getColor(R.color.color_FFFFFF)),
                Utils.dip2px(getActivity(), 12),
                (getActivity().getResources().getColor(R.color.color_33000000)),
                Utils.dip2px(getActivity(), 18),
                (0),
                (0));
        return view;
    }


    /**
     * A non-empty notice is shown in its text view; an empty one hides the whole notice container,
     * not just the text.
     */
    private void initNotice(String announcement) {
        if (!TextUtils.isEmpty(announcement)) {
            tvNotice.setText(announcement);
            tvNotice.setVisibility(View.VISIBLE);
        } else {
            vNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Skips null or empty entries and turns each remaining path into a full image URL; a null or
     * empty input returns an empty list, never null.
     */
    public static List<Object> getPhotoList(List<String> photoList) {
        List<Object> resultList = new ArrayList<>();
        if (!CollectionUtils.checkCollectionEmpty(photoList)) {
            for (String data : photoList) {
                if (!TextUtils.isEmpty(data)) {
                    resultList.add(RequestUtils.assembleImageUrl(data));
                }
            }
        }
        return resultList;
    }

    private void initInformation(String address, String businessAddress,
                                 String detailAddress, String phone, String rawPhone) {
        // With a business address, that address takes the main line and the detail address fills
        // the street line; without one, the street line is hidden and the plain address is shown.
        if (TextUtils.isEmpty(businessAddress)) {
            tvAddressStreet.setVisibility(View.GONE);
            tvAddress.setText(address);
        } else {
            tvAddressStreet.setVisibility(View.VISIBLE);
            tvAddress.setText(businessAddress);
            tvAddressStreet.setText(detailAddress);
        }
        // With no display phone, no call listeners are attached, even if rawPhone has a value.
        if (!TextUtils.isEmpty(phone)) {
            StringBuilder sb = new StringBuilder();
            // Groups the digits as three, three and the rest: 6045551234 becomes 604-555-1234;
            // anything shorter than six characters is shown unchanged.
            if (phone.length() >= 6) {
                sb.append(phone.substring(0, 3));
                sb.append("-");
                sb.append(phone.substring(3, 6));
                sb.append("-");
                sb.append(phone.substring(6));
            } else {
                sb.append(phone);
            }
            tvPhone.setText(sb.toString());
            // Taps dial rawPhone, not the formatted display text.
            tvPhone.setOnClickListener(view -> makeCall(rawPhone));
            ivPhone.setOnClickListener(view -> makeCall(rawPhone));
        }
    }

    /**
     * An empty number does nothing, so there is no call and no analytics event.
     */
    private void makeCall(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            CallPhoneUtil.INSTANCE.dialPhone(mContext, phone);
            GrowingIOUtils.initGrowingIo(RestaurantGioEventTracker.restCallClick(restaurantId));
        }
    }


    private void initBusinessHours(List<RestaurantInformationBean.BusinessHoursBean> businessHours) {
        if (CollectionUtils.checkCollectionEmpty(businessHours)) {
            vBusinessHours.setVisibility(View.GONE);
        } else {
            // The header shows the regional alias in parentheses, and one row per entry is
            // appended after any rows already in the container.
            tvBusinessHours.setText("(" + FTApplication.getConfig().getRegionalAlias() + ")");
            for (RestaurantInformationBean.BusinessHoursBean businessHoursBean : businessHours) {
                llBusinessHours.addView(getTimeView(businessHoursBean));
            }
        }
    }

    private void initSpecialBusinessTime(List<SpecialBusinessTimeItemInfo> specialBusinessTimeItemInfos) {
        // The spacer appears only when there are special hours, but the card always receives the
        // list, even when it is null or empty.
        viewHourSpace.setVisibility(
                CollectionUtils.checkCollectionEmpty(specialBusinessTimeItemInfos) ? View.GONE : View.VISIBLE
        );

        specialBusinessTimeCardView.updateViewWithData(specialBusinessTimeItemInfos);
    }

    private View getTimeView(RestaurantInformationBean.BusinessHoursBean timeData) {
        // In Chinese a colon follows the day name; a bold entry sets both the day and the time in
        // bold.
        View view = View.inflate(getContext(), R.layout.layout_merchant_business_time, null);
        TextView tvWeek = view.findViewById(R.id.tv_week_business_time);
        TextView tvTime = view.findViewById(R.id.tv_time_business_time);
        if (!InternationalLanguageManager.Companion.getInstance().isCachedChineseLanguage(getContext())){
            tvWeek.setText(timeData.getDayOfWeek());
        }else {
            tvWeek.setText(timeData.getDayOfWeek()+":");
        }
        tvTime.setText(timeData.getTime());
        if (timeData.isBold()) {
            tvWeek.setTypeface(TextStyleCompatHelper.INSTANCE.getTypeFaceBold());
            tvTime.setTypeface(TextStyleCompatHelper.INSTANCE.getTypeFaceBold());
        }
        return view;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }
}

/*
 * Shows a two-image banner row in a module list: providerLayoutId supplies the layout to the base
 * class, initViews looks up the two image slots, and bindDataUpdateView either collapses the row
 * or loads both thumbnails and wires their taps. initViews must have run before any bind, because
 * bindDataUpdateView and initBannerStyle use the slot fields it sets. Each tap first goes to
 * mFlowClickGioListener, then DcmAdsTracker may claim it, and only an unclaimed tap reaches
 * mFlowClickListener with feedPosition.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.utils.NoDoubleClickListener;
import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.HomeBannerSizeJavaHelper;
import com.ca.jalvabex.customer.app.p_main.home.common.utils.InformationFlowBannerUtil;
import com.ca.jalvabex.customer.app.restaurants.model.ui.BannerModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.basic.BasicLinearModuleWidget;
import com.ca.jalvabex.model.common.BannerItemBean;

/**
 * 餐厅信息页 双列Banner 模块
 */
public class DoubleBannerWidget extends BasicLinearModuleWidget<BannerModuleBean> {

    private GlideImageView doubleBannerFirst;
    private GlideImageView doubleBannerSecond;
    /**
     * Placeholder and error image for both slots; initBannerStyle replaces it before either image
     * loads, so the initial value is not what gets shown.
     */
    private int bannerHolder = R.drawable.common_icon_placeholder_home_banner;

    /**
     * The constructors only pass their arguments to the base class.
     */
    public DoubleBannerWidget(Context context) {
        super(context);
    }

    public DoubleBannerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleBannerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DoubleBannerWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initParentViewConfig() {
        super.initParentViewConfig();
    }

    @Override
    protected int providerLayoutId() {
        return R.layout.common_restaurant_information_double_banner_module_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // These ids must exist in the layout returned by providerLayoutId, otherwise findViewById
        // gives null and the first bind fails when it touches the slot.
        this.doubleBannerFirst = findViewById(R.id.double_banner_first);
        this.doubleBannerSecond = findViewById(R.id.double_banner_second);
    }

    @Override
    public void bindDataUpdateView(BannerModuleBean data) {
        super.bindDataUpdateView(data);
        // The row needs at least two non-null items, and any entries after index 1 are ignored. A
        // null model, an empty list, a single item, or a null first or second entry all hide it;
        // for example, three items with index 1 null hide the whole row.
        if (data == null || CollectionUtils.checkCollectionEmpty(data.getBannerList()) || data.getBannerList().size() < 2 ||
                data.getBannerList().get(0) == null || data.getBannerList().get(1) == null) {
            // Setting the height to zero as well as GONE keeps the row from taking space, and the
            // visible path resets the height to WRAP_CONTENT so a later bind with valid data shows
            // it again.
            getLayoutParams().height = 0;
            setVisibility(GONE);
            return;
        }
        // Styling runs before the images load so both slots already have the shared height and the
        // middle placeholder.
        initBannerStyle();
        if (getLayoutParams() != null) {
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setVisibility(VISIBLE);
        //第一个
        doubleBannerFirst.setPlaceHolder(bannerHolder)
                .setErrorHolder(bannerHolder)
                .loadThumbnail(HomeBannerSizeJavaHelper
                        .getThumbnailMiddleBannerPhoto(data.getBannerList()
                                .get(0).getPhoto()));
        doubleBannerFirst.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The bean is read from the bound model at tap time rather than captured at bind
                // time.
                BannerItemBean bean = data.getBannerList().get(0);
                // The analytics callback fires on every tap, whether or not the ad tracker then
                // handles it.
                if (mFlowClickGioListener != null) {
                    mFlowClickGioListener.V2HomeDoubleBannerClick(bean, feedPosition, 1);
                }
                // A true result means DcmAdsTracker consumed the tap, so the generic item-click
                // callback is skipped.
                if (!DcmAdsTracker.INSTANCE.doClickDcmDoubleBannerAds(bean)) {
                    if (mFlowClickListener != null) {
                        mFlowClickListener.onDoubleBannerItemClick(feedPosition, bean);
                    }
                }
            }
        });
        //第二个
        doubleBannerSecond.setPlaceHolder(bannerHolder)
                .setErrorHolder(bannerHolder)
                .loadThumbnail(HomeBannerSizeJavaHelper
                        .getThumbnailMiddleBannerPhoto(data.getBannerList()
                                .get(1).getPhoto()));
        doubleBannerSecond.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Same order as the first slot: analytics first, then DCM, then the generic
                // listener with the item at index 1.
                if (mFlowClickGioListener != null) {
                    mFlowClickGioListener.V2HomeDoubleBannerClick(data.getBannerList().get(1), feedPosition, 1);
                }
                BannerItemBean bean = data.getBannerList().get(1);
                if (!DcmAdsTracker.INSTANCE.doClickDcmDoubleBannerAds(bean)) {
                    if (mFlowClickListener != null) {
                        mFlowClickListener.onDoubleBannerItemClick(feedPosition, data.getBannerList().get(1));
                    }
                }
            }
        });
    }

    /**
     * Switches to the middle placeholder and gives both slots one height from
     * InformationFlowBannerUtil so the pair lines up; a slot whose layout params are null keeps
     * its layout height.
     */
    private void initBannerStyle() {
        this.bannerHolder = R.mipmap.home_banner_place_middle;
        ViewGroup.LayoutParams layoutParams = doubleBannerFirst.getLayoutParams();
        // The height is read once and reused for both slots.
        int height = InformationFlowBannerUtil.INSTANCE.getNewMiddleBannerHeight();
        if (layoutParams != null) {
            layoutParams.height = height;
            doubleBannerFirst.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams secondLayoutParams = doubleBannerSecond.getLayoutParams();
        if (secondLayoutParams != null) {
            secondLayoutParams.height = height;
            doubleBannerSecond.setLayoutParams(secondLayoutParams);
        }
    }
}

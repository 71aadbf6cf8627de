/*
 * Shows five banners in two rows, two middle-size images in llBigBanner and three small ones in
 * llSmallBanner, inside a module list. bindDataUpdateView hides the module unless the list has at
 * least five entries, then initBannerStyle sizes both rows and swaps in the middle and small
 * placeholders, and initBannerView binds the slots to indexes 0 to 4 in turn. Unlike the
 * two-column widget, a null entry does not hide the module; only that slot shows its placeholder
 * and cannot be tapped. Taps follow the order analytics, then DCM, then the generic listener.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.utils.NoDoubleClickListener;
import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.common.ui.ShadowDrawable;
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.HomeBannerSizeJavaHelper;
import com.ca.jalvabex.customer.app.p_main.home.common.utils.InformationFlowBannerUtil;
import com.ca.jalvabex.customer.app.restaurants.model.ui.BannerModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.basic.BasicLinearModuleWidget;
import com.ca.jalvabex.model.common.BannerItemBean;

/**
 * 餐厅信息页 双列+三列Banner 模块
 */
public class DoubleThreeBannerWidget extends BasicLinearModuleWidget<BannerModuleBean> {

    private GlideImageView doubleBannerFirst;
    private GlideImageView doubleBannerSecond;
    private GlideImageView doubleBannerThree;
    private GlideImageView doubleBannerFour;
    private GlideImageView doubleBannerFive;
    private LinearLayout llBigBanner;
    private LinearLayout llSmallBanner;
    /**
     * Placeholders for the two-column and three-column slots; initBannerStyle replaces both before
     * any slot is bound.
     */
    private int middleBannerHolder = R.drawable.common_icon_placeholder_home_banner;
    private int smallBannerHolder = R.drawable.common_icon_placeholder_home_banner;

    public DoubleThreeBannerWidget(Context context) {
        super(context);
    }

    public DoubleThreeBannerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleThreeBannerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DoubleThreeBannerWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initParentViewConfig() {
        super.initParentViewConfig();
    }

    @Override
    protected int providerLayoutId() {
        return R.layout.common_restaurant_information_double_three_banner_module_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The slot fields and the two row containers set here must be ready before
        // bindDataUpdateView, which touches all of them.
        this.doubleBannerFirst = findViewById(R.id.double_three_banner_first);
        this.doubleBannerSecond = findViewById(R.id.double_three_banner_second);
        this.doubleBannerThree = findViewById(R.id.double_three_banner_three);
        this.doubleBannerFour = findViewById(R.id.double_three_banner_four);
        this.doubleBannerFive = findViewById(R.id.double_three_banner_five);
        this.llBigBanner = findViewById(R.id.ll_big_banner);
        this.llSmallBanner = findViewById(R.id.ll_small_banner);
    }

    @Override
    public void bindDataUpdateView(BannerModuleBean data) {
        super.bindDataUpdateView(data);
        // Only the count is checked, not null entries. For example, four items hide the module,
        // and six items show it with the sixth ignored.
        if (data == null || CollectionUtils.checkCollectionEmpty(data.getBannerList()) || data.getBannerList().size() < 5) {
            // Zero height plus GONE removes the module's space, and the visible path resets the
            // height to WRAP_CONTENT so a later bind with enough items shows it again.
            getLayoutParams().height = 0;
            setVisibility(GONE);
            return;
        }
        // This must come before the initBannerView calls so the slots get the updated placeholders
        // rather than the field defaults.
        initBannerStyle();
        if (getLayoutParams() != null) {
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setVisibility(VISIBLE);
        //第一个
        initBannerView(doubleBannerFirst, data.getBannerList().get(0), middleBannerHolder, true);
        //第二个
        initBannerView(doubleBannerSecond, data.getBannerList().get(1), middleBannerHolder, true);
        //第三个
        initBannerView(doubleBannerThree, data.getBannerList().get(2), smallBannerHolder, false);
        //第四个
        initBannerView(doubleBannerFour, data.getBannerList().get(3), smallBannerHolder, false);
        //第五个
        initBannerView(doubleBannerFive, data.getBannerList().get(4), smallBannerHolder, false);
    }

    /**
     * Binds one slot; isMiddleBanner picks the middle or small thumbnail size. A null item shows
     * the placeholder and clears the slot's click listener.
     */
    private void initBannerView(GlideImageView imgView, final BannerItemBean bannerItemBean, final int placeHolder, boolean isMiddleBanner) {
        if (bannerItemBean == null) {
            imgView.setImageResource(placeHolder);
            // Clearing the listener matters when the widget is bound again: a slot that held an
            // item before would otherwise still open that old item when tapped.
            imgView.setOnClickListener(null);
            return;
        }
        //增加阴影部分
        ShadowDrawable.setShadowDrawable(imgView,
                getResources().getColor(R.color.color_FFFFFF),
                Utils.dip2px(getContext(), 6.0F),
                getResources().getColor(R.color.color_14000000),
                Utils.dip2px(getContext(), 4.0F), 0, 0);
        // The shadow, with sizes passed through Utils.dip2px, is set on every non-null slot on
        // each bind. Middle slots then request the middle thumbnail size and small slots the small
        // one, matching the row heights from initBannerStyle.
        imgView.setPlaceHolder(placeHolder)
                .setErrorHolder(placeHolder)
                .loadThumbnail(isMiddleBanner ? HomeBannerSizeJavaHelper
                        .getThumbnailMiddleBannerPhoto(bannerItemBean.getPhoto()) : HomeBannerSizeJavaHelper
                        .getThumbnailSmallBannerPhoto(bannerItemBean.getPhoto()));
        // The item is captured at bind time, so this listener keeps using it until the slot is
        // bound again.
        imgView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mFlowClickGioListener != null) {
                    mFlowClickGioListener.V2HomeDoubleThreeBannerClick(bannerItemBean, feedPosition, 1);
                }
                // A true return means DcmAdsTracker handled the tap and the generic callback is
                // skipped; analytics has already fired either way.
                if (!DcmAdsTracker.INSTANCE.doClickDcmDoubleThreeAds(bannerItemBean)) {
                    if (mFlowClickListener != null) {
                        mFlowClickListener.onDoubleThreeBannerItemClick(feedPosition, bannerItemBean);
                    }
                }
            }
        });
    }

    /**
     * Rows are resized, not single images: llBigBanner gets the middle height and llSmallBanner
     * the small height from InformationFlowBannerUtil. A row with null layout params keeps its
     * layout height.
     */
    private void initBannerStyle() {
        middleBannerHolder = R.mipmap.home_banner_place_middle;
        smallBannerHolder = R.mipmap.home_banner_place_small;
        ViewGroup.LayoutParams layoutParams = llBigBanner.getLayoutParams();
        InformationFlowBannerUtil instance = InformationFlowBannerUtil.INSTANCE;
        if (layoutParams != null) {
            layoutParams.height = instance.getNewMiddleBannerHeight();
            llBigBanner.setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams secondLayoutParams = llSmallBanner.getLayoutParams();
        if (secondLayoutParams != null) {
            secondLayoutParams.height = instance.getNewSmallBannerHeight();
            llSmallBanner.setLayoutParams(secondLayoutParams);
        }
    }
}

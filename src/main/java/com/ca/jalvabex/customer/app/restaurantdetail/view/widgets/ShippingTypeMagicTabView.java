/*
 * Shows a row of shipping-type tabs over a rounded background strip, built on a MagicIndicator
 * driven by a CommonNavigator whose nested adapter holds the ShippingTypeDocsBean entries.
 * initView must run before initViewWithRestaurant, because the latter uses the navigator, adapter
 * and FragmentContainerHelper that initView creates. initViewWithRestaurant fills the adapter,
 * hides the view when there is one entry or none, and selects the tab matching a given shipping
 * type through the helper. After the first layout pass it resizes the background and indicator
 * from the navigator's measured height and rebuilds the tabs. The tab click handler here only
 * reports the new shipping type to the listener; moving the selection is done through
 * smoothToIndexWithAnima.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.ktx.ShapeDrawableDslImpl;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.groupdelivery.track.GroupDeliveryTrackUtil;
import com.ca.jalvabex.customer.base.BaseCustomView;
import com.ca.jalvabex.model.restaurant.detail.ShippingTypeDocsBean;
import com.library.kit.indicator.FragmentContainerHelper;
import com.library.kit.indicator.MagicIndicator;
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator;
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.library.kit.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class ShippingTypeMagicTabView extends BaseCustomView {

    /**
     * Starts at 44dp and is replaced after the first layout pass; it sets the background strip's
     * height, its corner radius and the indicator line height.
     */
    private int navigatorHeight = Utils.dip2px(context, 44f);
    private MagicIndicator mMagicIndicator;
    private CommonNavigator commonNavigator;

    /**
     * Holds the selected tab index, which getSelectedIndex and getCurrentShippingType read back.
     */
    private FragmentContainerHelper mFragmentContainerHelper;

    private ShippingTypeNavigatorAdapter mAdapter;
    private View bgShippingTypeView;

    public ShippingTypeMagicTabView(Context context) {
        super(context);
    }

    public ShippingTypeMagicTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShippingTypeMagicTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShippingTypeMagicTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.restaurant_detail_shipping_type_view;
    }

    @Override
    protected void initView(View layoutContainer) {
        mFragmentContainerHelper = new FragmentContainerHelper();
        mFragmentContainerHelper.setDuration(300);
        mMagicIndicator = layoutContainer.findViewById(R.id.shipping_type_tab);
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        mAdapter = new ShippingTypeNavigatorAdapter();
        commonNavigator.setAdapter(mAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Attaching lets handlePageSelected on the helper move the indicator and tab selection.
        mFragmentContainerHelper.attachMagicIndicator(mMagicIndicator);
        bgShippingTypeView = layoutContainer.findViewById(R.id.bg_shipping_type);
    }

    /**
     * Returns true at the first non-null entry whose tag has a non-empty title; an empty list
     * gives false.
     */
    private boolean isHaveTopTag(List<ShippingTypeDocsBean> mSupportShippingTypes) {
        for (ShippingTypeDocsBean shippingTypeDocsBean : mSupportShippingTypes) {
            if (shippingTypeDocsBean != null && shippingTypeDocsBean.getShippingTypeTag() != null
                    && !TextUtils.isEmpty(shippingTypeDocsBean.getShippingTypeTag().getTitle())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the selected index to a shipping type through the adapter; gives 1 when there is no
     * adapter, and the adapter also gives 1 for an index past its list.
     */
    public int getCurrentShippingType() {
        final int currentIndex = getSelectedIndex();
        if (mAdapter != null) {
            return mAdapter.getShippingTypeByIndex(currentIndex);
        }
        return 1;
    }


    /**
     * The adapter is filled twice: right away with height 0 so tabs exist at once, and again
     * inside a one-shot layout listener with the measured height and the indicator turned on. Each
     * call registers a new listener, which removes itself on its first run.
     */
    public void initViewWithRestaurant(List<ShippingTypeDocsBean> mSupportShippingTypes, int defaultShippingType) {
        final boolean haveTopTag = isHaveTopTag(mSupportShippingTypes);
        commonNavigator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                commonNavigator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // With a top tag, space for the tag is taken off and 3dp added back; for example,
                // a measured height of 60px with 8sp = 16px and 3dp = 6px gives 60 - 16 + 6 = 50,
                // while without a tag it stays 60.
                navigatorHeight = haveTopTag ? commonNavigator.getHeight() - Utils.sp2px(context, 8f) + Utils.dip2px(context, 3f) : commonNavigator.getHeight();
                updateShippingTypeViewHeight();
                updateShippingTypeViewBackground();

                // Pins the indicator to the navigator's measured height so the tabs keep that size
                // after the rebuild below.
                ViewGroup.LayoutParams params = mMagicIndicator.getLayoutParams();
                params.height = commonNavigator.getHeight();
                mMagicIndicator.setLayoutParams(params);

                // Must be set before the data is set again, since notifyDataSetChanged is what
                // makes the navigator ask getIndicator for a non-null indicator.
                mAdapter.setInitIndicatorView(true);
                mAdapter.setSupportShippingTypes(mSupportShippingTypes, haveTopTag, commonNavigator.getHeight());
            }
        });

        mAdapter.setSupportShippingTypes(mSupportShippingTypes, haveTopTag, 0);

        // With one type or none, the tabs are hidden and neither tracking nor selection runs; the
        // layout listener above stays registered.
        if (mSupportShippingTypes.size() <= 1) {
            setVisibility(GONE);
            return;
        }
        groupDeliveryTabViewTrack(mSupportShippingTypes);
        setVisibility(VISIBLE);
        // The initial selection is made without animation.
        smoothToIndex(mSupportShippingTypes, defaultShippingType, false);
    }

    private void updateShippingTypeViewHeight() {
        ViewGroup.LayoutParams layoutParams = bgShippingTypeView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = navigatorHeight;
            bgShippingTypeView.setLayoutParams(layoutParams);
        }
    }

    private void updateShippingTypeViewBackground() {
        ShapeDrawableDslImpl impl = new ShapeDrawableDslImpl();
        impl.setColor(ContextCompat.getColor(getContext(), R.color.color_F5F7FA));
        // Half the height gives round ends; integer division, so 50 gives 25 and 51 also gives 25.
        impl.setCornerRadius(navigatorHeight / 2);
        impl.setShape(GradientDrawable.RECTANGLE);
        bgShippingTypeView.setBackground(impl.getShapeDrawable());
    }


    /**
     * Public entry point for switching tabs with animation, for example after the listener has
     * accepted a new shipping type.
     */
    public void smoothToIndexWithAnima(List<ShippingTypeDocsBean> supportShippingTypes, int defaultShippingType) {
        smoothToIndex(supportShippingTypes, defaultShippingType, true);
    }

    /**
     * Reports at most once per call, stopping at the first entry whose shipping type is 12 or 13;
     * a null or empty list reports nothing.
     */
    private void groupDeliveryTabViewTrack(List<ShippingTypeDocsBean> mSupportShippingTypes) {
        if (CollectionUtils.checkCollectionEmpty(mSupportShippingTypes)) {
            return;
        }
        for (ShippingTypeDocsBean shippingTypeDoc : mSupportShippingTypes) {
            if (12 == shippingTypeDoc.getShippingType()
                    || 13 == shippingTypeDoc.getShippingType()) {
                GroupDeliveryTrackUtil.INSTANCE.restaurantDetailGroupDeliveryTabView();
                return;
            }
        }
    }

    /**
     * Linear search for the first non-null entry with the wanted type; with no match the first tab
     * is selected. For example, types [1, 12, 13] with a default of 13 select index 2.
     */
    private void smoothToIndex(List<ShippingTypeDocsBean> supportShippingTypes, int defaultShippingType, boolean smooth) {
        if (CollectionUtils.checkCollectionEmpty(supportShippingTypes)) {
            return;
        }
        int selectIndex = 0;
        for (int i = 0; i < supportShippingTypes.size(); i++) {
            ShippingTypeDocsBean supportShippingType = supportShippingTypes.get(i);
            if (supportShippingType != null && supportShippingType.getShippingType() == defaultShippingType) {
                selectIndex = i;
                break;
            }
        }
        mFragmentContainerHelper.handlePageSelected(selectIndex, smooth);
    }

    public OnShippingTypeChangeListener mChangeListener;

    public void setOnShippingTypeChangeListener(OnShippingTypeChangeListener listener) {
        mChangeListener = listener;
    }

    /**
     * Gives 1 until initView has created the helper.
     */
    public int getSelectedIndex() {
        if (mFragmentContainerHelper != null) {
            return mFragmentContainerHelper.getLastSelectedIndex();
        }
        return 1;
    }

    @Override
    public void onNotFastClickCallBack(View view) {

    }

    public interface OnShippingTypeChangeListener {
        void onChanged(int shippingType);
    }

    /**
     * Builds one clickable title view per entry and, once enabled, a white rounded line indicator
     * sized from navigatorHeight.
     */
    private class ShippingTypeNavigatorAdapter extends CommonNavigatorAdapter {

        /**
         * These two values are passed to every title view built on the next rebuild.
         */
        private boolean haveTopTag;

        private int magicTabViewHeight;

        /**
         * Keeps its own list, whose contents each setSupportShippingTypes call replaces.
         */
        private final List<ShippingTypeDocsBean> supportShippingTypes = new ArrayList<>();
        private boolean isInitIndicatorView = false;

        /**
         * A null list is ignored and the previous entries, tag flag and height are kept.
         * notifyDataSetChanged makes the navigator rebuild the titles and the indicator.
         */
        public void setSupportShippingTypes(@Nullable List<ShippingTypeDocsBean> supportShippingTypes, boolean haveTopTag, int magicTabViewHeight) {
            if (supportShippingTypes == null) {
                return;
            }
            this.haveTopTag = haveTopTag;
            this.magicTabViewHeight = magicTabViewHeight;
            this.supportShippingTypes.clear();
            this.supportShippingTypes.addAll(supportShippingTypes);
            notifyDataSetChanged();
        }

        public void setInitIndicatorView(boolean isInitIndicatorView) {
            this.isInitIndicatorView = isInitIndicatorView;
        }

        /**
         * Only an index at or beyond the list size is guarded, and it yields 1.
         */
        public int getShippingTypeByIndex(int index) {
            if (supportShippingTypes != null && supportShippingTypes.size() > index) {
                return supportShippingTypes.get(index).getShippingType();
            }
            return 1;
        }

        @Override
        public int getCount() {
            return supportShippingTypes.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            final ChangeShippingTypeTitleView titleDelivery = new ChangeShippingTypeTitleView(context);
            // On the first fill the height passed here is 0; the rebuild after layout passes the
            // measured navigator height.
            titleDelivery.initTitle(supportShippingTypes.get(index), haveTopTag, magicTabViewHeight, supportShippingTypes.size());
            titleDelivery.setOnClickListener(v -> {
                // Clicking the tab that is already selected does nothing; otherwise only the
                // listener is told, and the selection is left unchanged here.
                if (getSelectedIndex() != index) {
                    int shippingType = getShippingTypeByIndex(index);
                    if (mChangeListener != null) {
                        mChangeListener.onChanged(shippingType);
                    }
                }
            });
            badgePagerTitleView.setInnerPagerTitleView(titleDelivery);
            return badgePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Returns null until the layout listener enables it, so no indicator is drawn on the
            // first fill.
            if (isInitIndicatorView) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                float margin = Utils.dip2px(context, 3f);
                // The line sits 3dp inside the strip on each side; for example, a navigatorHeight
                // of 50 with a 6px margin gives a 38px line, a 19px radius and 6px offsets.
                float lineHeight = navigatorHeight - margin * 2;
                linePagerIndicator.setLineHeight(lineHeight);
                linePagerIndicator.setRoundRadius(lineHeight / 2);
                linePagerIndicator.setYOffset(margin);
                linePagerIndicator.setXOffset(margin);
                linePagerIndicator.setColors(Color.parseColor("#ffffff"));
                return linePagerIndicator;
            }
            return null;
        }
    }

}

/*
 * Draws the shipping-type tab strip of the order confirmation screen on a MagicIndicator. A
 * CommonNavigator builds the titles, and a FragmentContainerHelper holds the selected index and
 * moves the indicator. initViewWithRestaurant loads the restaurant's types into the adapter and
 * selects the default one, or hides the strip when there are fewer than two. Each title view, once
 * it reports its x position, adds a tag view to the overlay layout and records it in tabTagMap by
 * shipping type, and updateViewWithPreOrder later refreshes those tags from pre-order data. A tab
 * click never changes the selection itself; it reports the old and new type and index to the
 * listener, and the selection moves only if the listener calls smoothToIndex.
 */
package com.ca.jalvabex.customer.app.order.customerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.base.BaseCustomView;
import com.ca.jalvabex.model.order.create.ConfirmOrderShippingTypeInfo;
import com.ca.jalvabex.model.order.create.ShippingTypeTabInfo;
import com.library.kit.indicator.FragmentContainerHelper;
import com.library.kit.indicator.MagicIndicator;
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator;
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.library.kit.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.library.kit.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配送方式切换标签
 */
public class MagicTabView extends BaseCustomView {
    private MagicIndicator mMagicIndicator;
    private CommonNavigator commonNavigator;
    private ShippingTypeNavigatorAdapter mAdapter;
    private FragmentContainerHelper mFragmentContainerHelper;
    /**
     * Notified only by a click on a tab that is not the current one; smoothToIndex and
     * initViewWithRestaurant never call it.
     */
    public OnShippingTypeChangeListener mChangeListener;

    /**
     * Passed to FragmentContainerHelper as the duration of the indicator's move between tabs.
     */
    private static final int DURATION = 300;
    /**
     * Holds one overlay tag view per tab, keyed by shipping type. The title views' position
     * callback fills it, initViewWithRestaurant clears it and updateViewWithPreOrder reads it.
     */
    private final Map<Integer, ConfirmOrderMagicTabTagView> tabTagMap = new HashMap<>();
    private ConstraintLayout clMagicTagView;

    public interface OnShippingTypeChangeListener {
        void onChanged(int prevShippingType, int prevIndex, int shippingType, int index);
    }

    public MagicTabView(Context context) {
        super(context);
    }

    public MagicTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MagicTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.confirm_order_shipping_type_view;
    }

    @Override
    protected void initView(View view) {
        mFragmentContainerHelper = new FragmentContainerHelper();
        mFragmentContainerHelper.setDuration(DURATION);
        mMagicIndicator = view.findViewById(R.id.shipping_type_tab);
        mMagicIndicator.setBackgroundResource(R.drawable.bg_grey_angle_18);
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        mAdapter = new ShippingTypeNavigatorAdapter();
        commonNavigator.setAdapter(mAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // From here on, handlePageSelected on this helper moves the indicator, and
        // getLastSelectedIndex reads the same helper.
        mFragmentContainerHelper.attachMagicIndicator(mMagicIndicator);
        clMagicTagView = view.findViewById(R.id.cl_magic_tag);
    }

    @Override
    public void onNotFastClickCallBack(View v) {
    }

    /**
     * 根据餐厅支持的配送方式初始化标签
     */
    public void initViewWithRestaurant(List<ShippingTypeTabInfo> mSupportShippingTypes, int defaultShippingType) {
        // Returns before clearing, so tag views from an earlier call stay in the hidden overlay.
        if (mSupportShippingTypes == null || mSupportShippingTypes.size() <= 1) {
            setVisibility(View.GONE);
            return;
        }
        // Cleared before the adapter gets the new list, because the title views built for that
        // list add their own tag views and old ones would otherwise stay stacked in the overlay.
        tabTagMap.clear();
        clMagicTagView.removeAllViews();
        setVisibility(View.VISIBLE);
        mAdapter.setSupportShippingTypes(mSupportShippingTypes);
        // Falls back to index 0 when the default type is missing, and the last match wins on
        // duplicates; for types [1, 2], default 2 gives index 1 and default 5 gives index 0.
        int index = 0;
        for (int i = 0; i < mSupportShippingTypes.size(); i++) {
            if (defaultShippingType == mSupportShippingTypes.get(i).getShippingType()) {
                index = i;
            }
        }
        smoothToIndex(index);
    }

    /**
     * 更新预订单数据
     */
    public void updateViewWithPreOrder(List<ShippingTypeTabInfo> mSupportShippingTypes,
                                       HashMap<Integer, ConfirmOrderShippingTypeInfo> placeOrderTopShippingInfo) {
        // Both guards return silently and leave the current tags unchanged.
        if (placeOrderTopShippingInfo == null || placeOrderTopShippingInfo.isEmpty()) {
            return;
        }
        if (CollectionUtils.checkCollectionEmpty(mSupportShippingTypes) || mSupportShippingTypes.size() <= 1) {
            return;
        }

        // Only tabs whose tag view already exists are updated; a tab that reports its position
        // later builds its tag from its ShippingTypeTabInfo instead.
        for (Map.Entry<Integer, ConfirmOrderMagicTabTagView> entry : tabTagMap.entrySet()) {
            if (placeOrderTopShippingInfo.containsKey(entry.getKey()) && entry.getValue() != null) {
                entry.getValue().updateData(placeOrderTopShippingInfo.get(entry.getKey()).getTag());
            }
        }
    }

    public void smoothToIndex(int index) {
        // Moves the selection and indicator without notifying mChangeListener.
        mFragmentContainerHelper.handlePageSelected(index, false);
    }

    public void setOnShippingTypeChangeListener(OnShippingTypeChangeListener listener) {
        mChangeListener = listener;
    }

    public int getSelectedIndex() {
        return mFragmentContainerHelper.getLastSelectedIndex();
    }

    private class ShippingTypeNavigatorAdapter extends CommonNavigatorAdapter {
        /**
         * Holds a copy, so later changes to the caller's list do not reach the adapter until
         * setSupportShippingTypes is called again.
         */
        private List<ShippingTypeTabInfo> supportShippingTypes = new ArrayList<>();

        public void setSupportShippingTypes(List<ShippingTypeTabInfo> supportShippingTypes) {
            if (supportShippingTypes == null) {
                return;
            }
            this.supportShippingTypes.clear();
            this.supportShippingTypes.addAll(supportShippingTypes);
            notifyDataSetChanged();
        }

        /**
         * An index at or past the end of the list gives 0 instead of throwing.
         */
        public int getShippingTypeByIndex(int index) {
            if (supportShippingTypes != null && supportShippingTypes.size() > index) {
                return supportShippingTypes.get(index).getShippingType();
            }
            return 0;
        }

        @Override
        public int getCount() {
            return supportShippingTypes.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            ConfirmOrderShippingTypeTitleView typeTitleView = new ConfirmOrderShippingTypeTitleView(context);
            typeTitleView.updateViewWithData(supportShippingTypes.get(index));
            // Runs with the title's x offset; the tag view is placed at that x and 2dp from the
            // top of the overlay.
            typeTitleView.setOnShippingTitleGlobalCallback(x -> {
                ConfirmOrderMagicTabTagView magicTabTagView = new ConfirmOrderMagicTabTagView(context);
                magicTabTagView.updateData(supportShippingTypes.get(index).getTag());
                magicTabTagView.setX(x);
                magicTabTagView.setY(Utils.dip2px(context, 2.0F));
                clMagicTagView.addView(magicTabTagView);
                // The key matches the keys of placeOrderTopShippingInfo. If this runs again for
                // the same tab, another view is added and the map keeps only the newest.
                tabTagMap.put(supportShippingTypes.get(index).getShippingType(), magicTabTagView);
                return null;
            });
            typeTitleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the selected tab does nothing, and the selection change is left to
                    // the listener; for example, with types [1, 2] and index 0 selected, tapping
                    // index 1 calls onChanged(1, 0, 2, 1).
                    int selectedIndex = getSelectedIndex();
                    int index2 = index;
                    if (selectedIndex != index2) {
                        int shippingType2 = getShippingTypeByIndex(selectedIndex);
                        int ShippingType = getShippingTypeByIndex(index2);
                        if (mChangeListener != null) {
                            mChangeListener.onChanged(shippingType2, selectedIndex, ShippingType, index2);
                        }
                    }
                }
            });
            badgePagerTitleView.setInnerPagerTitleView(typeTitleView);
            return badgePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            float indicatorHeight = Utils.dip2px(context, 36.0F);
            float indicatorYOffset = Utils.dip2px(context, 2.0F);
            // With 36dp and 2dp this gives a 32dp line with a 16dp radius, a pill inset 2dp from
            // the edges of a 36dp strip.
            float lineHeight = indicatorHeight - indicatorYOffset * 2;
            indicator.setLineHeight(lineHeight);
            indicator.setRoundRadius(lineHeight / 2);
            indicator.setYOffset(indicatorYOffset);
            indicator.setXOffset(indicatorYOffset);
            // White pill over the grey background set on the indicator in initView.
            indicator.setColors(Color.parseColor("#ffffff"));
            return indicator;
        }
    }

}

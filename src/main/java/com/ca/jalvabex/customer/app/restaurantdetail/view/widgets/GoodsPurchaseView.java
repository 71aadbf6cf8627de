/*
 * Purchase control for a goods row that switches between four looks: a sold-out button, a
 * choose-attribute button, a plus-only button, or minus, count and plus. Callers pick the look
 * with one of the set...Mode methods; those taking a count store it as a tag on the count view.
 * The plus and minus clicks read that tag back and pass it, with a screen position where one
 * applies, to the single listener. Clicks are dropped while no listener is set.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;

public class GoodsPurchaseView extends FrameLayout {
    /**
     * Mode codes recorded by the setters; mode stays -1 until one of them runs, and
     * setNotPurchaseMode leaves it unchanged.
     */
    private static final int MODE_SELL_OUT = 0;
    private static final int MODE_ATTRIBUTE = 1;
    private static final int MODE_PLUS_MINUS = 2;
    private static final int MODE_SINGLE_PLUS = 3;

    private TextView mChooseAttributeTV;
    private TextView mGoodsSellOutTV;
    private View mGoodsPurchaseView;
    private View mMinusView;
    private TextView mPurchaseCount;
    private View mPlusView;

    private OnGoodsPurchaseViewClickListener mViewClickListener;

    private int mode = -1;

    public GoodsPurchaseView(Context context) {
        super(context);
        initViews(context);
    }

    public GoodsPurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GoodsPurchaseView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public GoodsPurchaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(final Context context) {
        // Inflated without a parent and added with FrameLayout's default params, so the layout
        // root's own size attributes are not used.
        View view = LayoutInflater.from(context).inflate(R.layout.restaurant_detail_goods_purchase_view_layout, null);
        addView(view);

        mChooseAttributeTV = view.findViewById(R.id.tv_goods_attr_btn_details);
        mGoodsSellOutTV = view.findViewById(R.id.tv_goods_sell_out);
        mGoodsPurchaseView = view.findViewById(R.id.goods_purchase_view);
        mMinusView = view.findViewById(R.id.iv_minus_sign);
        mPlusView = view.findViewById(R.id.iv_plus_sign);
        mPurchaseCount = view.findViewById(R.id.tv_plus_minus_count);

        mChooseAttributeTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickListener != null) {
                    // The attribute button reports a position from getStartLocation; the sell-out
                    // button sends no location.
                    int[] startLocation = getStartLocation(context, mChooseAttributeTV);
                    mViewClickListener.onChooseGoodsAttribute(startLocation);
                }
            }
        });

        mGoodsSellOutTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickListener != null) {
                    mViewClickListener.onGoodsSellOut();
                }
            }
        });

        mPlusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickListener != null) {
                    int[] startLocation = getStartLocation(context, mPlusView);
                    // The count comes from the tag set by setOnlyPlusGoodsMode or
                    // setNormalPlusGoodsModeWithCount, so one of them must have run before plus or
                    // minus is tapped; the value is the count last stored, not one already
                    // adjusted for this click.
                    int tag = (int) mPurchaseCount.getTag(R.id.restaurant_goods_attribute_count_tag);
                    mViewClickListener.onPlusGoods(tag, startLocation);
                }
            }
        });

        mMinusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickListener != null) {
                    int tag = (int) mPurchaseCount.getTag(R.id.restaurant_goods_attribute_count_tag);
                    mViewClickListener.onMinusGoods(tag);
                }
            }
        });
    }

    /**
     * Returns window coordinates of the top-left corner of a 12dp square centred in the view. For
     * a 48px by 48px view at 3x density, 12dp is 36px, so both offsets are (48-36)/2 = 6. A null
     * view gives {0, 0}.
     */
    private int[] getStartLocation(Context context, View view) {
        int[] startLocation = new int[2];
        if (view != null) {
            view.getLocationInWindow(startLocation);

            int width = view.getWidth();
            int height = view.getHeight();

            int imgWidthHeight = Utils.dip2px(context, 12);

            int offsetWidth = (width - imgWidthHeight) / 2;
            int offsetHeight = (height - imgWidthHeight) / 2;

            startLocation[0] = startLocation[0] + offsetWidth;
            startLocation[1] = startLocation[1] + offsetHeight;
        }
        return startLocation;
    }

    public void setOnGoodsPurchaseViewClickListener(OnGoodsPurchaseViewClickListener listener) {
        this.mViewClickListener = listener;
    }

    public void setSaleOutMode(){
        mode = MODE_SELL_OUT;
        mGoodsPurchaseView.setVisibility(GONE);
        mChooseAttributeTV.setVisibility(GONE);
        mGoodsSellOutTV.setVisibility(VISIBLE);
    }

    public void setChooseGoodsAttributeModel(){
        mode = MODE_ATTRIBUTE;
        mGoodsPurchaseView.setVisibility(GONE);
        mChooseAttributeTV.setVisibility(VISIBLE);
        mGoodsSellOutTV.setVisibility(GONE);
    }

    /**
     * Hides minus and count but stores the count for the next plus click; the plus button's
     * visibility is left as it already is.
     */
    public void setOnlyPlusGoodsMode(final int count){
        mode = MODE_SINGLE_PLUS;
        mGoodsPurchaseView.setVisibility(VISIBLE);
        mChooseAttributeTV.setVisibility(GONE);
        mGoodsSellOutTV.setVisibility(GONE);

        mMinusView.setVisibility(GONE);
        mPurchaseCount.setVisibility(GONE);
        mPurchaseCount.setTag(R.id.restaurant_goods_attribute_count_tag, count);
    }

    public void setNormalPlusGoodsModeWithCount(final int count){
        mode = MODE_PLUS_MINUS;
        mGoodsPurchaseView.setVisibility(VISIBLE);
        mChooseAttributeTV.setVisibility(GONE);
        mGoodsSellOutTV.setVisibility(GONE);

        // At zero or below, minus and count become INVISIBLE and keep their space, and the count
        // text keeps its old value while hidden.
        mMinusView.setVisibility(count <= 0 ? INVISIBLE : VISIBLE);
        mPurchaseCount.setVisibility(count <= 0 ? INVISIBLE : VISIBLE);
        mPurchaseCount.setTag(R.id.restaurant_goods_attribute_count_tag, count);
        mPlusView.setVisibility(VISIBLE);
        if (count > 0) {
            mPurchaseCount.setText(String.valueOf(count));
        }
    }

    /**
     * Hides all three controls without changing the stored count or the mode.
     */
    public void setNotPurchaseMode(){
        mGoodsPurchaseView.setVisibility(GONE);
        mChooseAttributeTV.setVisibility(GONE);
        mGoodsSellOutTV.setVisibility(GONE);
    }

    /**
     * Receives the clicks; location arrays come from getStartLocation and count is the value
     * stored by the last count-setting mode.
     */
    public interface OnGoodsPurchaseViewClickListener{
        void onGoodsSellOut();
        void onChooseGoodsAttribute(int[] location);
        void onPlusGoods(int count, int[] location);
        void onMinusGoods(int count);
    }
}

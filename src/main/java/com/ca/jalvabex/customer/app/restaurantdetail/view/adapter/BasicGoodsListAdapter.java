/*
 * A multi-view-type list adapter for goods whose view type comes from each item's own type. Two
 * inner wrappers are built once and registered up front. One wrapper handles row clicks and the
 * other handles buttons inside a row, such as add and reduce. Both read the outer listener at the
 * moment of each event, so listeners may be set or replaced at any time, and events are dropped
 * while a listener is null. A flag for whether the merchant can take orders defaults to true and
 * is readable by subclasses.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter;

import android.content.Context;
import android.view.View;

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper;

import java.util.List;

public abstract class BasicGoodsListAdapter extends MultipleItemRvAdapterWrapper<GoodsListViewTypeBean> {

    /**
     * Starts true, so the no-argument constructor leaves ordering allowed until
     * setCouldCommitOrder is called.
     */
    private boolean couldCommitOrder = true;                                              //商户是否可以接单
    /**
     * Registered as the row click listener in both constructors; it forwards to
     * mItemClickListener, which may be set later.
     */
    private final ItemClickListenerWrapper mClickListener = new ItemClickListenerWrapper();

    /**
     * Protected so that subclasses can hand it to item views. Each callback is forwarded to
     * mGoodsViewClickListener only when that field is set.
     */
    protected final GoodsItemViewClickListenerWrapper mGoodsItemViewClickListener = new GoodsItemViewClickListenerWrapper();
    protected OnGoodsItemClickListener mItemClickListener;
    private OnGoodsViewClickListener mGoodsViewClickListener;

    public BasicGoodsListAdapter(boolean couldCommitOrder) {
        // Starts with no data list; items are supplied after construction.
        super(null);
        this.couldCommitOrder = couldCommitOrder;
        setOnItemClickListener(mClickListener);
    }

    public BasicGoodsListAdapter() {
        super(null);
        setOnItemClickListener(mClickListener);
    }

    /**
     * Lets callers get a concrete adapter chosen by an app tag string without naming the subclass.
     */
    public interface Factory {
        BasicGoodsListAdapter create(String appTag);
    }


    /**
     * Final, so subclasses can read the flag but cannot change how it is reported.
     */
    protected final boolean couldCommitOrder() {
        return couldCommitOrder;
    }

    public void setCouldCommitOrder(boolean couldCommitOrder) {
        this.couldCommitOrder = couldCommitOrder;
    }


    @Override
    protected int getViewType(GoodsListViewTypeBean item) {
        // Whatever the bean reports becomes the view type, and the same value decides in the click
        // wrapper whether a row counts as a goods row.
        return item.getType();
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnGoodsViewClickListener(OnGoodsViewClickListener listener) {
        this.mGoodsViewClickListener = listener;
    }

    /**************************************商品列表Item点击事件*************************************/

    private class ItemClickListenerWrapper implements BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (mItemClickListener != null) {
                // The item is looked up only when a listener is set, and each null along the way
                // stops the event. Example: a type 2 row is ignored, while a type 3 row with goods
                // data reaches the listener.
                GoodsListViewTypeBean goodsListViewTypeBean = getItem(position);
                // 只有类型3和4的Item才响应商品点击
                if (goodsListViewTypeBean != null && (goodsListViewTypeBean.getType() == 3
                                                      || goodsListViewTypeBean.getType() == 4)) {
                    GoodsDetailsBean goodsDetailsBean = goodsListViewTypeBean.getGoodsData();
                    if (goodsDetailsBean != null) {
                        // The context passed on comes from the clicked view, not from the adapter.
                        mItemClickListener.onGoodsItemClick(view.getContext(), goodsDetailsBean);
                    }
                }
            }
        }
    }

    public interface OnGoodsItemClickListener {
        void onGoodsItemClick(Context context, GoodsDetailsBean goodsDetailsBean);
    }


    /**
     * 操作View（+-等事件转发给外部设置的监听）
     */
    private class GoodsItemViewClickListenerWrapper implements OnGoodsViewClickListener {

        /**
         * Every method in this wrapper passes its arguments through unchanged; it exists so that
         * item views can keep one stable listener while the outer one changes or is null.
         */
        @Override
        public void onGoodsItemViewClick(View view, GoodsDetailsBean goodsDetailsBean, int goodsNum, int[] imageLocation) {
            if (mGoodsViewClickListener != null) {
                mGoodsViewClickListener.onGoodsItemViewClick(view,goodsDetailsBean,goodsNum,imageLocation);
            }
        }

        @Override
        public void onGoodsAddClick(View view, GoodsDetailsBean data, int goodsNum, int[] imageLocation) {
            if (mGoodsViewClickListener != null) {
                mGoodsViewClickListener.onGoodsAddClick(view,data,goodsNum,imageLocation);
            }
        }

        @Override
        public void onGoodsReduceClick(View view, GoodsDetailsBean data, int goodsNum) {
            if (mGoodsViewClickListener != null) {
                mGoodsViewClickListener.onGoodsReduceClick(view,data, goodsNum);
            }
        }

        @Override
        public void onGoodsAttributesClick(View view, GoodsDetailsBean goodsDetailsBean, int goodsNum, int[] imageLocation) {
            if (mGoodsViewClickListener != null) {
                mGoodsViewClickListener.onGoodsAttributesClick(view, goodsDetailsBean, goodsNum, imageLocation);
            }
        }

        @Override
        public void onGoodsAppointTimeClick(GoodsDetailsBean goodsDetailsBean) {
            if (mGoodsViewClickListener != null) {
                mGoodsViewClickListener.onGoodsAppointTimeClick(goodsDetailsBean);
            }
        }

        @Override
        public void onNoOnSaleExpandItemClick(View v, List<GoodsListViewTypeBean> data, int position, boolean expandState) {
            if (mGoodsViewClickListener != null) {
                mGoodsViewClickListener.onNoOnSaleExpandItemClick(v, data, position, expandState);
            }
        }

        @Override
        public void onSkipToRankingListClick(String styleType, GoodsDetailsBean goodsDetailsBean) {
            if (mGoodsViewClickListener != null) {
                mGoodsViewClickListener.onSkipToRankingListClick(styleType,goodsDetailsBean);
            }
        }
    }

}

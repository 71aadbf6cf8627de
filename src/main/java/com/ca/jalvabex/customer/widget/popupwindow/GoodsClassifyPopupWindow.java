/*
 * Bottom popup that lists goods categories for picking one. showPopupWindow stores the list,
 * builds an adapter that marks the given id, scrolls to that category, shows the dimmed window and
 * slides the panel up. Picking a row reports that row's category id to the listener and slides the
 * panel away; the top area and the close icon also slide it away.
 */
package com.ca.jalvabex.customer.widget.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.GoodsClassifyAdapter;
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类的popup window
 */

public class GoodsClassifyPopupWindow extends BasePopupwindow {

    /**
     * Starts empty and is replaced by the caller's list on each show; the adapter and the click
     * handler read this same list.
     */
    private List<GoodsCategoryBean> goodsDetailsList = new ArrayList<>();

    private GoodsClassifyAdapter goodsClassifyAdapter;

    private LinearLayout llGoodsClassify;

    private RecyclerView rvGoodsClassify;

    public GoodsClassifyPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.popuwindow_goods_classify;
    }

    @Override
    protected void initView(View rootView) {
        llGoodsClassify = rootView.findViewById(R.id.ll_goods_classify);
        llGoodsClassify.setBackgroundResource(R.drawable.bg_white_angle_top_12);

        rvGoodsClassify = rootView.findViewById(R.id.rv_goods_classify);
        rvGoodsClassify.setLayoutManager(new LinearLayoutManager(context));

        rootView.findViewById(R.id.v_top_goods_classify).setOnClickListener(this);
        rootView.findViewById(R.id.iv_close_goods_classify).setOnClickListener(this);

    }

    @Override
    public void onNotFastClickCallBack(View v) {
        // Both the area above the panel and the close icon dismiss it with a slide-down;
        // animationAndDismiss ignores these taps while the slide-up is still running.
        if (v.getId() == R.id.v_top_goods_classify) {
            animationAndDismiss(llGoodsClassify);
        } else if (v.getId() == R.id.iv_close_goods_classify) {
            animationAndDismiss(llGoodsClassify);
        }
    }

    public void showPopupWindow(View view, List<GoodsCategoryBean> goodsDetailsList, String id, GoodsClassifyPopupWindowListener onItemClick) {
        this.goodsDetailsList = goodsDetailsList;
        initGoodsClassifyList(id, onItemClick);
        showPopuwindow(view);
        // The slide-up starts after the window is shown, so the panel stays hidden and then
        // animates in.
        startMoveUpAnim(llGoodsClassify);
    }

    private void initGoodsClassifyList(String id, GoodsClassifyPopupWindowListener onItemClick) {
        goodsClassifyAdapter = new GoodsClassifyAdapter(context, goodsDetailsList, id);
        goodsClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is range-checked and null entries are skipped before the id is read;
            // the popup is dismissed whether or not the callback ran.
            if (onItemClick != null && CollectionUtils.checkPositionInCollection(goodsDetailsList, position)
                    && goodsDetailsList.get(position) != null) {
                onItemClick.onItemClickCallBack(goodsDetailsList.get(position).getId());
            }
            animationAndDismiss(llGoodsClassify);
        });
        rvGoodsClassify.setAdapter(goodsClassifyAdapter);
        // A new adapter is built for each show, so the marked id and the list always match the
        // latest call.
        rvGoodsClassify.scrollToPosition(getSelectedPosition(id));
    }

    /**
     * 获取当前选中项的position
     *
     * @return 选中项的position
     */
    private int getSelectedPosition(String id) {
        // Returns the index of the first category whose id equals id, or 0 when none matches; e.g.
        // ids a, b, c with id "b" gives 1. TextUtils.equals treats two nulls as equal, so a null
        // id matches a category whose id is null.
        int selectedPosition = 0;
        for (GoodsCategoryBean bean : goodsDetailsList) {
            if (TextUtils.equals(bean.getId(), id)) {
                selectedPosition = goodsDetailsList.indexOf(bean);
                break;
            }
        }
        return selectedPosition;
    }

    public interface GoodsClassifyPopupWindowListener {

        void onItemClickCallBack(String id);

    }
}

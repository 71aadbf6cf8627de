/*
 * Custom LinearLayout card that shows a list of refunded goods and, under it, title/value rows of
 * refund base info. bindData is the entry point: it hides the card when both lists are empty,
 * otherwise it installs a goods adapter and rebuilds the info rows. Long goods lists are folded to
 * the first three items. The "more" row's selected state is the single flag that getGoodsList
 * reads to choose between the folded and the full list. Each constructor runs initView, which
 * inflates the layout and finds the child views before any binding.
 */
package com.ca.jalvabex.customer.app.aftersales.view.card;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.aftersales.view.adapter.AfterSalesDetailGoodsAdapter;
import com.ca.jalvabex.model.order.aftersale.RefundBaseInfoModel;
import com.ca.jalvabex.model.order.aftersale.RefundGoodsInfosModel;
import com.growingio.android.sdk.utils.CollectionsUtil;

import java.util.List;

public class AfterSalesDetailInfoCard extends LinearLayout implements View.OnClickListener {
    /**
     * Fold limit: a goods list longer than this shows only this many items until the "more" row is
     * selected.
     */
    private final int MAX_GOODS_NUMBER = 3;

    /**
     * Kept so that changeMoreStatus can look up the "more" and "close" label strings.
     */
    private Context context;
    /**
     * Reused to inflate one view per base-info row.
     */
    private LayoutInflater mInflater;
    private RecyclerView rv_detail_goods;
    private LinearLayout ll_detail_goods_more;
    private TextView detail_more_or_close;
    private ImageView detail_arrow;
    private AfterSalesDetailGoodsAdapter goodsAdapter;
    /**
     * The full goods list from the last non-empty bind. initMore, getGoodsList and the toggle all
     * read it.
     */
    private List<RefundGoodsInfosModel> goodsList;
    private LinearLayout ll_info_layout;


    public AfterSalesDetailInfoCard(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AfterSalesDetailInfoCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AfterSalesDetailInfoCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AfterSalesDetailInfoCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
        // Attaching to this view makes the inflated children part of the card, so the findViewById
        // calls below can find them.
        mInflater.inflate(R.layout.after_sales_detail_goods_card_layout, this, true);
        rv_detail_goods = (RecyclerView) findViewById(R.id.rv_detail_goods);
        rv_detail_goods.setHasFixedSize(true);
        // The goods list sits inside an outer scrolling list, so its own nested scrolling is
        // turned off and it cannot take focus.
        rv_detail_goods.setNestedScrollingEnabled(false);
        rv_detail_goods.setFocusable(false);
        rv_detail_goods.setLayoutManager(new LinearLayoutManager(context));

        ll_detail_goods_more = (LinearLayout) findViewById(R.id.ll_detail_goods_more);
        ll_detail_goods_more.setOnClickListener(this);

        detail_more_or_close = (TextView) findViewById(R.id.detail_more_or_close);
        detail_arrow = (ImageView) findViewById(R.id.detail_arrow);
        ll_info_layout = (LinearLayout) findViewById(R.id.ll_info_layout);

    }

    public void bindData(List<RefundGoodsInfosModel> data, List<RefundBaseInfoModel> baseInfoData) {
        // The card is hidden only when both lists are empty. If either one has data, the card is
        // shown.
        if (CollectionsUtil.isEmpty(data) && CollectionsUtil.isEmpty(baseInfoData)) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        if (!CollectionsUtil.isEmpty(data)) {
            this.goodsList = data;
            // initMore must run after goodsList is set. The new adapter takes getGoodsList, so
            // with 5 items and the toggle unselected it starts with the first 3.
            initMore();
            goodsAdapter = new AfterSalesDetailGoodsAdapter(getGoodsList());
            rv_detail_goods.setAdapter(goodsAdapter);
            rv_detail_goods.setVisibility(VISIBLE);
        }


        // Old info rows are cleared first, so binding the card again does not stack rows from
        // earlier binds.
        ll_info_layout.removeAllViews();
        if (!CollectionsUtil.isEmpty(baseInfoData)) {
            ll_info_layout.setVisibility(VISIBLE);
            for (RefundBaseInfoModel item : baseInfoData) {

                View infoItem = getCardItemView(mInflater, item);
                // A null entry inflates no row and is skipped, leaving the remaining rows in
                // order.
                if (infoItem == null) {
                    continue;
                }
                ll_info_layout.addView(infoItem);
            }
        }


    }

    private void initMore() {
        // Four items show the "more" row. Three or fewer hide it.
        boolean isShowMore = goodsList.size() > MAX_GOODS_NUMBER;
        ll_detail_goods_more.setVisibility(isShowMore ? VISIBLE : GONE);
    }

    /**
     * When selected is true, the label switches to "close", the arrow is marked selected and the
     * full list is pushed to the adapter. When false, the label switches back to "more" and only
     * the first three items are pushed.
     */
    private void changeMoreStatus(boolean selected) {
        detail_more_or_close.setText(context.getResources().getString(selected ? R.string.afterSales_close : R.string.afterSales_more));
        detail_arrow.setSelected(selected);
        goodsAdapter.setNewData(getGoodsList());

    }

    private List<RefundGoodsInfosModel> getGoodsList() {
        if (goodsList.size() > MAX_GOODS_NUMBER && !ll_detail_goods_more.isSelected()) {
            // subList returns a view backed by goodsList, not a copy.
            return goodsList.subList(0, MAX_GOODS_NUMBER);
        } else {
            return goodsList;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_detail_goods_more) {
            // The selected state is flipped before changeMoreStatus runs, because getGoodsList
            // reads it to pick the list.
            ll_detail_goods_more.setSelected(!ll_detail_goods_more.isSelected());
            changeMoreStatus(ll_detail_goods_more.isSelected());
        }
    }

    private View getCardItemView(LayoutInflater inflater, RefundBaseInfoModel itemData) {
        if (itemData == null) {
            return null;
        }
        // With a null parent, the row is returned on its own and added to ll_info_layout by the
        // caller.
        View view = inflater.inflate(R.layout.item_after_sales_detail_base_info_layout, null);
        TextView tv_item_name = view.findViewById(R.id.tv_item_name);
        tv_item_name.setText(itemData.getTitle());

        TextView tv_item_value = view.findViewById(R.id.tv_item_value);
        tv_item_value.setText(itemData.getValue());

        return view;
    }
}

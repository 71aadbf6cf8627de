/*
 * A search-suggestion card that either lists matching goods or, when there are none, shows a row
 * that offers a search for the typed keyword. initData chooses which of the two is visible and
 * fills it. Taps on a suggestion or on that row go to the listener set with
 * setGoodsSearchSuggestCardViewListener, read at tap time and skipped while null. The soft
 * keyboard is hidden when a suggestion is tapped and whenever the list is touched.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.utils.NoDoubleClickListener;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.adapter.GoodsSearchSuggestAdapter;
import com.ca.jalvabex.customer.app.restaurantdetail.module.SearchSuggestGoodsBean;

import java.util.List;

public class GoodsSearchSuggestCardView extends RelativeLayout {

    private RecyclerView suggestRv;
    private LinearLayout searchFailedLin;
    private TextView searchNameTv;
    private GoodsSearchSuggestAdapter goodsSearchSuggestAdapter;

    private GoodsSearchSuggestCardViewListener listener;

    public GoodsSearchSuggestCardView(Context context) {
        super(context);
        initView(context);
    }

    public GoodsSearchSuggestCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsSearchSuggestCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GoodsSearchSuggestCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.goods_search_suggest_card_view, this, true);

        suggestRv = findViewById(R.id.goods_search_list);
        searchFailedLin = findViewById(R.id.goods_search_failed);
        searchNameTv = findViewById(R.id.goods_search_name);

        // The listener field is read inside the click, so a listener set after construction still
        // gets the tap.
        searchFailedLin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onClickSearchFailResult();
                }
            }
        });

        goodsSearchSuggestAdapter = new GoodsSearchSuggestAdapter();
        goodsSearchSuggestAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // A position outside the adapter's data ends the tap before the keyboard is touched or
            // any item is read.
            if (!CollectionUtils.checkPositionInCollection(adapter.getData(), position)) {
                return;
            }
            Utils.hintKeyBoard(getContext());
            // The cast assumes every item in the adapter's data is a SearchSuggestGoodsBean, as
            // initData supplies.
            SearchSuggestGoodsBean bean = (SearchSuggestGoodsBean) adapter.getData().get(position);
            if (bean != null) {
                if (listener != null) {
                    listener.onClickSuggestList(bean);
                }
            }
        });
        suggestRv.setLayoutManager(new LinearLayoutManager(getContext()));
        suggestRv.setAdapter(goodsSearchSuggestAdapter);
        //用于滑动时隐藏软键盘
        suggestRv.setOnTouchListener((v, event) -> {
                    Utils.hintKeyBoard(getContext());
                    // Returning false leaves the touch unconsumed, so the list still scrolls and
                    // its items still get clicks.
                    return false;
                }
        );
    }

    public void initData(List<SearchSuggestGoodsBean> list, String inputKeyWord) {
        // A null or empty list counts as no results.
        if (CollectionUtils.checkCollectionEmpty(list)) {
            suggestRv.setVisibility(GONE);
            searchFailedLin.setVisibility(VISIBLE);
            // The &quot; entities are turned into quote marks by Html.fromHtml, so the keyword is
            // shown between quotes after the search text.
            String failedText = getContext().getResources().getString(R.string.home_search) + "&quot;" + inputKeyWord + "&quot;";
            searchNameTv.setText(Html.fromHtml(failedText));
        } else {
            suggestRv.setVisibility(VISIBLE);
            searchFailedLin.setVisibility(GONE);
            // The keyword is set before the new data, so rows bound from that data use the current
            // keyword.
            goodsSearchSuggestAdapter.setKeyword(inputKeyWord);
            goodsSearchSuggestAdapter.setNewData(list);
        }
    }

    public void setGoodsSearchSuggestCardViewListener(GoodsSearchSuggestCardViewListener listener) {
        this.listener = listener;
    }

    public interface GoodsSearchSuggestCardViewListener {
        void onClickSuggestList(SearchSuggestGoodsBean bean);

        void onClickSearchFailResult();
    }
}

/*
 * Supplies the ranking-list load-more footer to the adapter library's LoadMoreView. It gives the
 * layout resource and, for each footer state (loading, failed, ended, load more), the id of the
 * view inside it, plus history-order and left/right divider views. The class is marked deprecated.
 */
package com.ca.jalvabex.customer.app.rankinglist.view.widgets;

import com.ca.jalvabex.customer.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

@Deprecated
public final class RankingListLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_ranking_list_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    protected int getLoadMoreViewId() {
        return R.id.tv_load_more;
    }

    @Override
    protected int getHistoryOrderViewId() {
        return R.id.ll_history_order;
    }

    @Override
    protected int getHistoryOrderTextViewId() {
        return R.id.tv_message_history_order;
    }

    @Override
    protected int getLeftLineViewId() {
        return R.id.v_line_left;
    }

    @Override
    protected int getRightLineViewId() {
        return R.id.v_line_right;
    }
}

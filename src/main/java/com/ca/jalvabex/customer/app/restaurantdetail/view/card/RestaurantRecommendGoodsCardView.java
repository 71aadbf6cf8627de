/*
 * Shows a titled, horizontally scrolling list of discounted goods and keeps each item's quantity
 * in step with the shopping cart. initData fills the adapter, hides the card when there are no
 * goods and reports the exposure. updateGoodsListByShopCart later recounts quantities from a cart
 * snapshot on an IO thread and refreshes the adapter on the main thread. One Disposable holds the
 * pending recount, so a newer cart replaces an older one, and onDestroy cancels it. The click
 * listener is shared with the adapter, so item events reach the same callbacks as the exposure
 * report.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.DiscountGoodsListAdapter;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 【折扣时段】推荐菜品列表
 *
 */
@Deprecated
public class RestaurantRecommendGoodsCardView extends LinearLayout {
    //曝光菜品相关回调
    public interface OnGoodsItemClickListener {
        //商品曝光
        void onRecommendViewBrowse(List<GoodsDetailsBean> goodsList);
        //上报商品的item的点击事件
        void onItemClick(GoodsDetailsBean data, int count, int[] location);
        //上报商品属性点击事件
        void onGoodsAttributeClick(GoodsDetailsBean itemBean, int count, int[] location);
        //上报商品增加数量点击事件
        void onAddGoodsToCart(GoodsDetailsBean data, int count, int[] location);
        //上报商品删除数量点击事件
        void onReduceGoodsToCart(GoodsDetailsBean data, int count);
        /**
         * Appointment-time action on a goods item; this class never calls it itself and only hands
         * the listener to the adapter.
         */
        void onGoodsAppointTimeClick(GoodsDetailsBean data);
    }

    /**
     * Pending cart recount; replaced on each cart update and disposed in onDestroy.
     */
    private Disposable mUpdateDisposable;
    private TextView mTitleView;
    private DiscountGoodsListAdapter mGoodsListAdapter;
    /**
     * Also given to the adapter; while it is null, initData reports no exposure.
     */
    private OnGoodsItemClickListener listener;

    public RestaurantRecommendGoodsCardView(Context context) {
        super(context);
        initViews(context);
    }

    public RestaurantRecommendGoodsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RestaurantRecommendGoodsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public RestaurantRecommendGoodsCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.restaurant_detail_recommend_goods_list_layout,this,true);
        mTitleView = findViewById(R.id.recommend_title_view);

        RecyclerView listView = findViewById(R.id.recommend_goods_list);
        // Horizontal list that refuses vertical scrolling, so vertical drags are left to the
        // enclosing page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.common_divider_3dp));

        // Nested scrolling is off and the list is not focusable, so it doesn't take scroll or
        // focus from the detail page around it.
        listView.setNestedScrollingEnabled(false);
        listView.setHasFixedSize(true);
        listView.setFocusable(false);
        listView.addItemDecoration(itemDecoration);
        listView.setLayoutManager(layoutManager);
        mGoodsListAdapter = new DiscountGoodsListAdapter();
        listView.setAdapter(mGoodsListAdapter);
    }

    public void initData(String title, List<GoodsDetailsBean> goodsBeanList, RestaurantBean restaurantBean, int shoppingType) {
        // When CollectionUtils reports the list empty, the card is hidden and the title and
        // adapter keep their previous contents.
        if(CollectionUtils.checkCollectionEmpty(goodsBeanList)){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            mTitleView.setText(title);
            // restaurantBean must be non-null here; whether orders can be committed depends on the
            // shopping type passed in.
            mGoodsListAdapter.setCouldCommitOrder(restaurantBean.couldCommitOrder(shoppingType));
            mGoodsListAdapter.setNewData(goodsBeanList);
            // The exposure callback fires on every non-empty initData, so set the listener first
            // or that exposure is not reported.
            if(listener != null) listener.onRecommendViewBrowse(goodsBeanList);
        }
    }


    public void updateGoodsListByShopCart(MiniShopCartBean data){
        // Cancel the previous recount so an older cart snapshot can't refresh the list after a
        // newer one.
        if(mUpdateDisposable != null && !mUpdateDisposable.isDisposed()){
            mUpdateDisposable.dispose();
        }
        mUpdateDisposable = updateGoodsCount(data);
    }

    private Disposable updateGoodsCount(MiniShopCartBean data){
        return Observable.create((ObservableEmitter<Boolean> emitter) -> {
            // A null cart or an empty displayed list ends in an error, which the empty error
            // handler swallows, so counts stay as they were and nothing is redrawn.
            if(data == null){
                emitter.onError(new Exception());
                emitter.onComplete();
                return;
            }

            // 获取最新的购物车中商品
            List<MiniShopCartBean.CardItemsBean> cardItems = data.getCardItems();

            //获取当前界面显示的商品
            List<GoodsDetailsBean> goodsList = mGoodsListAdapter.getData();

            //根据购物车更新菜品数量
            if (CollectionUtils.checkCollectionEmpty(goodsList)) {
                emitter.onError(new Exception());
                emitter.onComplete();
                return;
            }
            // Each displayed item gets the cart's estimate flag and the summed count of cart lines
            // whose SKU id equals its goods id; e.g. two lines for the same SKU with counts 2 and
            // 1 give 3, and no match resets the item to 0.
            for (GoodsDetailsBean bean : goodsList) {
                if(bean == null){
                    continue;
                }
                bean.setShowEstimated(data.isShowEstimated());

                int count = 0;
                if (!CollectionUtils.checkCollectionEmpty(cardItems)) {
                    for (MiniShopCartBean.CardItemsBean item : cardItems) {
                        if (item != null && TextUtils.equals(item.getSkuId(), bean.getGoodsId())) {
                            count = count + item.getCount();
                        }
                    }
                }
                bean.updateGoodsCount(count);
            }
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // The item objects were changed in place, so a full
                            // notifyDataSetChanged is what redraws them.
                            if(mGoodsListAdapter != null) mGoodsListAdapter.notifyDataSetChanged();
                        },
                        throwable -> {
                        },
                        () -> {
                        });
    }

    /**
     * Call when the host is destroyed so a pending recount doesn't refresh the adapter afterwards.
     */
    public void onDestroy(){
        if(mUpdateDisposable != null && !mUpdateDisposable.isDisposed()){
            mUpdateDisposable.dispose();
        }
    }

    /**
     * The same listener drives both this view's exposure report and the adapter's item callbacks.
     */
    public void setOnGoodsItemClickListener(OnGoodsItemClickListener listener) {
        this.listener = listener;
        mGoodsListAdapter.setOnGoodsItemClickListener(listener);
    }

}

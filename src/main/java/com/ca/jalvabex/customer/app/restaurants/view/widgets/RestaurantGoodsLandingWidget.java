/*
 * Renders one restaurant card from a NormalRestaurantGoodsModuleBean: photo, name, business
 * prompt, rating row, style tags and a three-column goods grid. initViews, a base-class override,
 * looks up the child views and builds the grid. bindDataUpdateView hides the card for null data,
 * or hands the RestaurantListItemBean to bindData, which fills each part in turn. A tap on the
 * card goes to OnRestaurantClickListener with the bound bean, and a tap on a goods cell goes to
 * OnViewClickListener. Protected hooks for the layout id, the adapter, the grid decoration and the
 * photo let subclasses change single parts.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.common.ui.widgets.RestaurantListTagFlowPackUpAdapterEn;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_restaurant.common.utils.TagsBeanConvertUtils;
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantGoodsModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.basic.BasicLinearModuleWidget;
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc：
 * <p>餐厅商品展示组件
 */
public class RestaurantGoodsLandingWidget extends BasicLinearModuleWidget<NormalRestaurantGoodsModuleBean> {
    /**
     * Protected so subclasses can load a different image into it, as initRestaurantPhoto overrides
     * do.
     */
    protected GlideImageView ivRestaurant;
    protected TextView mRestaurantBusinessPromptView;
    private TextView tvRestaurantName;
    private MaterialTagFlowLayout tagListFlow;
    private RecyclerView rlRapidZoneGoods;
    private RestaurantInformationView mInformationView;
    /**
     * Built by getGoodsAdapter in initGoodsListView, so its concrete type depends on the subclass.
     */
    private GoodsListAdapter mGoodsAdapter;

    /**
     * Read when the card is tapped, not when it is bound, so it may be set at any time before the
     * tap.
     */
    protected OnRestaurantClickListener mRestaurantClickListener;
    private OnViewClickListener mViewClickListener;

    public RestaurantGoodsLandingWidget(@NonNull Context context) {
        super(context);
    }

    public RestaurantGoodsLandingWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RestaurantGoodsLandingWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RestaurantGoodsLandingWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ivRestaurant = findViewById(R.id.iv_restaurant);
        tvRestaurantName = findViewById(R.id.tv_restaurant_name);
        tagListFlow = findViewById(R.id.tag_list_flow);
        mInformationView = findViewById(R.id.restaurant_info_view);
        mRestaurantBusinessPromptView = findViewById(R.id.restaurant_business_prompt_view);
        setBackgroundResource(R.drawable.bg_white_radius_8);
        // Reads getData at tap time and reports the bean bound at that moment; with no bean, or no
        // listener, the tap does nothing.
        setOnClickListener(view -> {
            NormalRestaurantGoodsModuleBean data = getData();
            if (mRestaurantClickListener != null && data != null) {
                mRestaurantClickListener.onRestaurantClick(view, data.getData());
            }
        });
        initGoodsListView();
    }

    /**
     * Factory hook called once from initGoodsListView; subclasses return a GoodsListAdapter
     * subclass to change the cell layout.
     */
    protected GoodsListAdapter getGoodsAdapter() {
        return new GoodsListAdapter();
    }

    protected void initGoodsListView() {
        mGoodsAdapter = getGoodsAdapter();
        rlRapidZoneGoods = findViewById(R.id.rl_rapid_zone_goods);
        // Keeps the grid out of nested scrolling with the container it sits in.
        rlRapidZoneGoods.setNestedScrollingEnabled(false);
        // Three columns; for example, 5 goods fill one row of 3 and one row of 2.
        RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 3);
        rlRapidZoneGoods.setLayoutManager(manager);
        initGoodsListDecoration(rlRapidZoneGoods);
        rlRapidZoneGoods.setAdapter(mGoodsAdapter);
    }

    protected void initGoodsListDecoration(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every cell, the last column included, gets 10 dp on its right and no other
                // offset.
                outRect.set(0, 0, Utils.dip2px(getContext(), 10), 0);
            }
        });
    }

    @Override
    protected int providerLayoutId() {
        return R.layout.item_landing_restaurant_goods_layout;
    }

    @Override
    protected void bindDataUpdateView(NormalRestaurantGoodsModuleBean moduleBean) {
        // The base update runs even for null; then null hides the whole card.
        super.bindDataUpdateView(moduleBean);
        if (moduleBean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        bindData(moduleBean.getData());
    }

    /**
     * data must be non-null, since every step reads from it; the steps only fill separate views,
     * so their order does not matter.
     */
    protected void bindData(RestaurantListItemBean data) {
        initRestaurantName(data.getRestaurantNameCompat(getContext()));
        initRestaurantPhoto(data);
        initRestaurantStatus(data.getRestaurantStatusEntity());
        initRestaurantInfoView(data);
        initTagFlowLayout(data);
        initGoodsListLayout(data.getGoodsList());
    }

    protected void initRestaurantStatus(RestaurantStatusEntity entity) {
        if (entity == null) {
            mRestaurantBusinessPromptView.setVisibility(GONE);
            return;
        }
        String title = entity.getTitle();
        mRestaurantBusinessPromptView.setText(title);
        // A null entity or an empty title hides the prompt; otherwise the title is shown.
        mRestaurantBusinessPromptView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    protected void initRestaurantInfoView(RestaurantListItemBean data) {
        // When the rating is not to be shown, 0.00 is passed in its place.
        mInformationView.updateView(data.isShowRate() ? data.getRestaurantRate() : 0.00,
                data.isShowETALogo(),
                data.getRestaurantStateLabel());
    }

    private void initRestaurantName(CharSequence restaurantName) {
        tvRestaurantName.setText(restaurantName);
    }

    protected void initRestaurantPhoto(RestaurantListItemBean data) {
        ivRestaurant.loadImageByUrl(data.getHeadBanner());
    }

    private void initTagFlowLayout(RestaurantListItemBean data) {
        List<StyleTagsBean> tagList = data.getTagList();
        if (CollectionUtils.checkCollectionEmpty(tagList)) {
            tagListFlow.setVisibility(GONE);
            return;
        }
        tagListFlow.setVisibility(VISIBLE);
        // Style tags are first converted to the tag bean type the flow adapter takes.
        tagListFlow.setTagFlowAdapter(new RestaurantListTagFlowPackUpAdapterEn(TagsBeanConvertUtils.INSTANCE.styleTagsBeanConvertToTagsBean(tagList)), -1);
    }

    private void initGoodsListLayout(List<GoodsDetailModuleBean> goodsList) {
        // With no goods the grid is hidden and the adapter keeps its earlier list.
        if (CollectionUtils.checkCollectionEmpty(goodsList)) {
            rlRapidZoneGoods.setVisibility(GONE);
            return;
        }
        rlRapidZoneGoods.setVisibility(VISIBLE);
        mGoodsAdapter.setData(goodsList);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        mViewClickListener = listener;
    }

    public void setOnRestaurantClickListener(OnRestaurantClickListener mRestaurantClickListener) {
        this.mRestaurantClickListener = mRestaurantClickListener;
    }

    protected class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsHolder> {
        /**
         * The adapter's own list: setData clears it and copies the given items in, so later
         * changes to the caller's list only show after another setData.
         */
        private final List<GoodsDetailModuleBean> goodsListData = new ArrayList<>();

        public void setData(List<GoodsDetailModuleBean> data) {
            goodsListData.clear();
            if (!CollectionUtils.checkCollectionEmpty(data)) {
                goodsListData.addAll(data);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so RecyclerView gives the cell default layout params.
            View v = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
            return new GoodsHolder(v);
        }

        /**
         * Override to swap the cell layout; that layout must contain the four ids GoodsHolder
         * looks up.
         */
        protected int getLayoutId() {
            return R.layout.item_restaurant_landing_good_layout;
        }

        @Override
        public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
            holder.bindData(position);
            // The lambda keeps the position from this bind and indexes goodsListData with it.
            holder.itemView.setOnClickListener(view -> {
                if (mViewClickListener != null) {
                    mViewClickListener.onGoodsItemClick(view, goodsListData.get(position), position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return goodsListData.size();
        }

        public class GoodsHolder extends RecyclerView.ViewHolder {
            protected GlideImageView mPhotoView;
            protected TextView mGoodsName;
            protected TextView mPriceView;

            protected TextView mDashPriceView;

            public GoodsHolder(View itemView) {
                super(itemView);
                mPhotoView = itemView.findViewById(R.id.iv_goods);
                mGoodsName = itemView.findViewById(R.id.tv_goods_name);
                mPriceView = itemView.findViewById(R.id.tv_goods_price);
                mDashPriceView = itemView.findViewById(R.id.tv_goods_dash_price);
            }

            public void bindData(int position) {
                GoodsDetailModuleBean bean = goodsListData.get(position);
                // A null bean returns early, leaving the holder's views as they were last bound.
                if (bean == null) {
                    return;
                }
                // ph_goods serves both as the loading placeholder and as the image on error.
                mPhotoView.setPlaceHolder(R.mipmap.ph_goods).setErrorHolder(R.mipmap.ph_goods).loadThumbnail(bean.getPhoto());
                mGoodsName.setText(bean.getName());
                mPriceView.setText(bean.getDisplayPrice());
                String displayDashPrice = bean.getDisplayDashPrice();
                // A null or empty dash price sets empty text, which clears any value left from a
                // recycled holder.
                mDashPriceView.setText(TextUtils.isEmpty(displayDashPrice) ? "" : displayDashPrice);
                mPriceView.setTextColor(getResources().getColor(R.color.common_color_FB4E44));
            }
        }
    }

    /**
     * Receives the tapped cell's view, its goods bean and its position in the grid.
     */
    public interface OnViewClickListener {
        void onGoodsItemClick(View view, GoodsDetailModuleBean goodsModel, int position);
    }

    public interface OnRestaurantClickListener {
        void onRestaurantClick(View v, RestaurantListItemBean data);
    }

}

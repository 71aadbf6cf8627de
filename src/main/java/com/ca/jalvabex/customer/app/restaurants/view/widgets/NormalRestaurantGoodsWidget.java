/*
 * Shows one restaurant card in a feed: the photo, name, info line and a foldable tag flow, with a
 * three-column grid of the restaurant's goods below them. The base widget supplies the layout from
 * providerLayoutId and calls initViews to look up child views and wire clicks. Each bound module
 * bean then reaches bindDataUpdateView, which passes its restaurant item to the per-section init
 * methods. Card, goods cell and tag arrow taps go out through the base class flow listeners and
 * the OnRestaurantTagArrowClick callback. The fold state of the tags comes in from the bean's
 * isSelect flag.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.flowlayout.MaterialFlowLayout;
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
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RecommendInformationItemDecoration;
import com.ca.jalvabex.model.restaurant.detail.MoreEntity;

import java.util.ArrayList;
import java.util.List;

public class NormalRestaurantGoodsWidget extends BasicLinearModuleWidget<NormalRestaurantGoodsModuleBean> {

    protected ImageView mTagArrowView;
    protected RestaurantPhotoView mPhotoView;
    protected TextView mRestaurantNameView;
    protected MaterialTagFlowLayout mRestaurantTagLayout;
    protected RestaurantInformationView mInformationView;
    protected RecyclerView mGoodsListView;
    protected RecommendInformationItemDecoration decoration;

    public NormalRestaurantGoodsWidget(Context context) {
        super(context);
    }

    public NormalRestaurantGoodsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalRestaurantGoodsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NormalRestaurantGoodsWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Optional. When it is null the arrow still folds and unfolds the tags, and only the
     * notification is skipped.
     */
    private OnRestaurantTagArrowClick onRestaurantTagArrowClick;

    public void setOnRestaurantTagArrowClick(OnRestaurantTagArrowClick onRestaurantTagArrowClick) {
        this.onRestaurantTagArrowClick = onRestaurantTagArrowClick;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mPhotoView = (RestaurantPhotoView) findViewById(R.id.photo_view);
        mRestaurantNameView = (TextView) findViewById(R.id.restaurant_name_tv);
        mRestaurantTagLayout = (MaterialTagFlowLayout) findViewById(R.id.tag_flow_layout);
        mTagArrowView = (ImageView) findViewById(R.id.tag_arrow_iv);
        mInformationView = (RestaurantInformationView) findViewById(R.id.restaurant_info_view);
        initGoodsListView();
        // A tap anywhere on the card reports the restaurant item and feedPosition to both flow
        // listeners. Nothing is sent while no bean is bound.
        setOnClickListener(view -> {
            NormalRestaurantGoodsModuleBean data = getData();
            if (data != null) {
                if (mFlowClickListener != null) {
                    mFlowClickListener.onRestaurantItemClick(feedPosition, data.getData());
                }
                if (mFlowClickGioListener != null) {
                    mFlowClickGioListener.V2HomeAllRestsClick(data.getData(), feedPosition);
                }
            }
        });
    }

    private void initGoodsListView() {
        mGoodsListView = (RecyclerView) findViewById(R.id.goods_list_view);
        // Keeps the inner grid out of nested scrolling, so scroll gestures are left to the
        // enclosing feed.
        mGoodsListView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // Adds a 10dp gap on the right of every cell, the last column included, and no gap above
        // or below. Example: in a row of three, each of the three cells gets the same 10dp on its
        // right.
        mGoodsListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, Utils.dip2px(getContext(), 10f), 0);
            }
        });
        mGoodsListView.setLayoutManager(layoutManager);
    }

    @Override
    protected int providerLayoutId() {
        return R.layout.common_normal_restaurant_goods_module_layout;
    }

    @Override
    protected void bindDataUpdateView(NormalRestaurantGoodsModuleBean moduleBean) {
        super.bindDataUpdateView(moduleBean);
        // A null bean hides the whole card. The next non-null bind makes it visible again, which
        // matters when a reused widget was hidden before.
        if (moduleBean == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // The restaurant item is dereferenced directly, so a non-null bean must carry a non-null
        // item.
        RestaurantListItemBean data = moduleBean.getData();
        initRestaurantName(data.getRestaurantNameCompat(getContext()));
        initRestaurantPhoto(data);
        initRestaurantInfoView(data);
        initTagFlowLayout(data, moduleBean.isSelect());
        // The goods section also gets the more entry and the restaurant id, so cell taps can
        // report which restaurant they belong to.
        initGoodsListLayout(data.getGoodsList(), data.getMoreEntity(), data.getRestaurantId());
    }

    protected void initRestaurantInfoView(RestaurantListItemBean data) {
        mInformationView.updateView(data.getRestaurantRate(), data.isShowETALogo(),
                data.getRestaurantStateLabel());
    }

    private void initRestaurantName(CharSequence restaurantName) {
        mRestaurantNameView.setText(restaurantName);
    }

    private void initRestaurantPhoto(RestaurantListItemBean data) {
        mPhotoView.showRestaurantPhoto(data.getHeadBanner());
        mPhotoView.showRestaurantLogo(data.getRestaurantLogo());
        mPhotoView.showRestaurantRightView(data.getUserUnlikeReason(), data.getRightCornerTag());
        mPhotoView.showPromotion(data.getPromoteType());
        mPhotoView.showRestaurantMarkView(data.getRestaurantStatusEntity());
    }

    private void initTagFlowLayout(RestaurantListItemBean data, boolean isSelected) {
        final List<StyleTagsBean> tagList = data.getTagList();
        // With no tags, both the flow layout and the arrow are taken out of layout (GONE) and no
        // listeners are attached.
        if (CollectionUtils.checkCollectionEmpty(tagList)) {
            mRestaurantTagLayout.setVisibility(View.GONE);
            mTagArrowView.setVisibility(View.GONE);
            return;
        }
        // The arrow's selection is read before it is flipped, and selected means expanded.
        // Example: with the arrow unselected, the callback receives true, min lines becomes
        // Integer.MAX_VALUE and the arrow turns selected. The next tap sends false, sets min lines
        // to 1 and unselects it. Swapping setMinLines and setSelected would invert the result.
        mTagArrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRestaurantTagArrowClick != null) {
                    onRestaurantTagArrowClick.onRestaurantTagArrowClick(!v.isSelected());
                }
                mRestaurantTagLayout.setMinLines(v.isSelected() ? 1 : Integer.MAX_VALUE);
                mTagArrowView.setSelected(!v.isSelected());
            }
        });
        // Makes the arrow match the fold state carried by the bean before the tags are laid out.
        mTagArrowView.setSelected(isSelected);
        // After each layout pass, the arrow is VISIBLE when a tag was hidden or when the tags span
        // two or more lines. A single fully shown line makes it INVISIBLE, which keeps its layout
        // space. Example: 1 line with no hidden tag gives INVISIBLE, and 2 lines give VISIBLE.
        mRestaurantTagLayout.setOnInvalidateFlowLayoutListener2(new MaterialFlowLayout.OnInvalidateFlowLayoutListener2() {
            @Override
            public void onInvalidated(int lines, boolean hasGoneView) {
                if (hasGoneView) {
                    mTagArrowView.setVisibility(View.VISIBLE);
                } else {
                    mTagArrowView.setVisibility(lines <= 1 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });
        mRestaurantTagLayout.setVisibility(View.VISIBLE);
        // Integer.MAX_VALUE lets every line show when expanded. A value of 1 keeps only the first
        // line when collapsed.
        mRestaurantTagLayout.setMinLines(isSelected ? Integer.MAX_VALUE : 1, false);
        // Converts the style tags into the tag type the pack-up adapter takes.
        mRestaurantTagLayout.setTagFlowAdapter(new RestaurantListTagFlowPackUpAdapterEn(TagsBeanConvertUtils.INSTANCE.styleTagsBeanConvertToTagsBean(tagList)), -1);
    }

    private void initGoodsListLayout(List<GoodsDetailModuleBean> goodsList, MoreEntity moreEntity, String restId) {
        // A null or empty goods list hides the grid instead of binding an empty adapter.
        if (CollectionUtils.checkCollectionEmpty(goodsList)) {
            mGoodsListView.setVisibility(View.GONE);
            return;
        }
        mGoodsListView.setVisibility(View.VISIBLE);
        // A new adapter is built on every bind rather than refilling the previous one.
        GoodsListAdapter adapter = new GoodsListAdapter();
        adapter.setData(goodsList, moreEntity, restId);
        mGoodsListView.setAdapter(adapter);
    }

    /**
     * Feeds the goods grid. It holds its own list of goods, plus the more entry and the restaurant
     * id used by its click callbacks.
     */
    private class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Owned by the adapter and refilled in place by setData. The caller's list is not kept;
         * its elements are added to this one.
         */
        private final List<GoodsDetailModuleBean> goodsListData = new ArrayList<>();
        private MoreEntity moreEntity;
        private String restId;
        private static final int NORMAL_ITEM_TYPE = 1;
        private static final int MORE_TYPE = 2;

        /**
         * Clearing first means a null or empty input leaves zero items. notifyDataSetChanged then
         * redraws the whole grid.
         */
        public void setData(List<GoodsDetailModuleBean> data, MoreEntity moreEntity, String restId) {
            goodsListData.clear();
            if (!CollectionUtils.checkCollectionEmpty(data)) {
                goodsListData.addAll(data);
            }
            this.moreEntity = moreEntity;
            this.restId = restId;
            notifyDataSetChanged();
        }

        /**
         * True only when a more entry exists and its title is non-empty.
         */
        private boolean hasMore() {
            return moreEntity != null && !TextUtils.isEmpty(moreEntity.getTitle());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every view type is inflated from the goods item layout and wrapped in a GoodsHolder.
            View goodsItem = LayoutInflater.from(getContext()).inflate(R.layout.common_normal_restaurant_goods_module_item_layout, parent, false);
            return new GoodsHolder(goodsItem);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof GoodsHolder) {
                ((GoodsHolder) holder).bindData(position);
                // The click lambda captures the position given at bind time. It looks the item up
                // again in goodsListData and passes the restaurant id along.
                holder.itemView.setOnClickListener(view -> {
                    if (mFlowClickListener != null) {
                        mFlowClickListener.onRecommendGoodsItemClick(position, goodsListData.get(position), restId);
                    }
                });
            } else if (holder instanceof MoreViewHolder) {
                ((MoreViewHolder) holder).bindMoreView(moreEntity.getTitle());
                holder.itemView.setOnClickListener(view -> {
                    if (mFlowClickListener != null) {
                        mFlowClickListener.onRecommendMoreClick(moreEntity.getLink());
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives 0 cells, otherwise one cell per goods item.
            if (CollectionUtils.checkCollectionEmpty(goodsListData)) {
                return 0;
            }
            return goodsListData.size();
        }

        @Override
        public int getItemViewType(int position) {
            return NORMAL_ITEM_TYPE;
        }

        protected class MoreViewHolder extends RecyclerView.ViewHolder {
            private TextView mMoreText;

            public MoreViewHolder(@NonNull View itemView) {
                super(itemView);
                mMoreText = itemView.findViewById(R.id.more_text_view);
            }

            protected void bindMoreView(String text) {
                mMoreText.setText(text);
            }
        }

        public class GoodsHolder extends RecyclerView.ViewHolder {

            protected TextView mGoodsName;
            protected TextView mPriceView;
            protected TextView mDashPriceView;
            protected GlideImageView mPhotoView;

            public GoodsHolder(@NonNull View itemView) {
                super(itemView);
                mPhotoView = itemView.findViewById(R.id.goods_photo);
                mGoodsName = itemView.findViewById(R.id.goods_name);
                mPriceView = itemView.findViewById(R.id.price_view);
                mDashPriceView = itemView.findViewById(R.id.dash_price_view);
            }

            /**
             * Fills one cell from the goods item at the given position. A null entry returns
             * before any view is touched.
             */
            public void bindData(int position) {
                GoodsDetailModuleBean bean = goodsListData.get(position);
                if (bean == null) {
                    return;
                }
                // The same goods placeholder shows while the thumbnail loads and when loading
                // fails.
                mPhotoView.setPlaceHolder(R.mipmap.ph_goods)
                        .setErrorHolder(R.mipmap.ph_goods)
                        .loadThumbnail(bean.getPhoto());
                mGoodsName.setText(bean.getName());
                mPriceView.setText(bean.getDisplayPrice());
                // The dash price is shown only when the item has a non-empty price. Otherwise it
                // is set to an empty string, so a reused holder does not keep the previous item's
                // value.
                if (!TextUtils.isEmpty(bean.getPrice())) {
                    mDashPriceView.setText(bean.getDisplayDashPrice());
                } else {
                    mDashPriceView.setText("");
                }
            }
        }

    }

}

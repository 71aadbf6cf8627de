/*
 * Shows a module's recommended goods as small cards in a RecyclerView from
 * InformationFlowModuleWidget, optionally ending with one "more" card. createInformationAdapter
 * passes the bean's more entity, goods list and plus-icon flag to GoodsListAdapter. The adapter's
 * item count, getItemViewType and onBindViewHolder all treat positions 0 to size-1 as goods and
 * the position equal to the size as the more card. That card exists only when a more entity is
 * set. Goods taps report the position, the goods and the restaurant id to mFlowClickListener; the
 * more card reports its link.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendGoodsModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.basic.InformationFlowModuleWidget;
import com.ca.jalvabex.model.restaurant.detail.MoreEntity;

import java.util.List;

public class RecommendGoodsSmallWidget extends InformationFlowModuleWidget<RecommendGoodsModuleBean> {

    private String business;

    public RecommendGoodsSmallWidget(Context context) {
        super(context);
    }

    public RecommendGoodsSmallWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendGoodsSmallWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecommendGoodsSmallWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindDataUpdateView(RecommendGoodsModuleBean data) {
        super.bindDataUpdateView(data);
        // Runs after the superclass binding; data is dereferenced without a check, so a null bean
        // throws here.
        business = data.getBusiness();
    }

    @Override
    protected RecyclerView.Adapter createInformationAdapter(RecommendGoodsModuleBean moduleBean) {
        // The final true is the hiddenNewUserIcon argument.
        return new GoodsListAdapter(moduleBean.getMoreEntity(),
                moduleBean.getGoodsList(),
                moduleBean.isHiddenPlusIcon(), true);
    }

    protected class GoodsListAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<GoodsDetailModuleBean> goodsListBean;
        private MoreEntity moreEntity;

        /**
         * View type ids; NORMAL_ITEM_TYPE is also returned for every position when no more entity
         * is set.
         */
        private static final int NORMAL_ITEM_TYPE = 1;
        private static final int MORE_TYPE = 2;

        private boolean hiddenPlusIcon;
        private boolean hiddenNewUserIcon;

        public GoodsListAdapter(MoreEntity moreEntity, List<GoodsDetailModuleBean> lists,
                                boolean hiddenPlusIcon, boolean hiddenNewUserIcon) {
            this.moreEntity = moreEntity;
            this.goodsListBean = lists;
            this.hiddenPlusIcon = hiddenPlusIcon;
            this.hiddenNewUserIcon = hiddenNewUserIcon;
        }

        /**
         * Replaces all four fields but posts no change notification, so the caller must notify the
         * adapter afterwards for the list to redraw.
         */
        public void refreshData(MoreEntity moreEntity, List<GoodsDetailModuleBean> lists,
                                boolean hiddenPlusIcon, boolean hiddenNewUserIcon) {
            this.moreEntity = moreEntity;
            this.goodsListBean = lists;
            this.hiddenPlusIcon = hiddenPlusIcon;
            this.hiddenNewUserIcon = hiddenNewUserIcon;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than MORE_TYPE gets a goods card.
            if (viewType == MORE_TYPE) {
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.common_recommend_more_small_item_layout, parent, false);
                return new MoreViewHolder(view);
            }
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.common_recommend_goods_small_item_layout, parent, false);
            return new GoodsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder class mirrors the view type chosen in onCreateViewHolder, so checking the
            // class selects the same branch.
            if (holder instanceof MoreViewHolder) {
                MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
                // moreEntity is non-null here: a MoreViewHolder exists only for a position that
                // getItemViewType marked MORE_TYPE, and that needs a more entity.
                moreViewHolder.bindMoreText(moreEntity.getTitle());
                holder.itemView.setOnClickListener(view -> {
                    if (mFlowClickListener != null) {
                        mFlowClickListener.onRecommendMoreClick(moreEntity.getLink());
                    }
                });
            } else if (holder instanceof GoodsViewHolder) {
                GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
                // Goods holders only occupy positions below the list size, so this index is in
                // range.
                GoodsDetailModuleBean entity = goodsListBean.get(position);
                goodsViewHolder.bindGoodsData(entity);
                holder.itemView.setOnClickListener(view -> {
                    if (mFlowClickListener != null) {
                        // The restaurant id is read from the goods entity itself and sent along
                        // with the position.
                        mFlowClickListener.onRecommendGoodsItemClick(position, entity, entity.getRestaurantId());
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // the "more" item sits right after the last goods item
            if (moreEntity == null) {
                return NORMAL_ITEM_TYPE;
            } else {
                // With 3 goods and a more entity, positions 0, 1 and 2 are goods and position 3 is
                // the more card. getItemCount returns 0 when the goods list is empty, so no
                // position reaches this check then.
                if (position == goodsListBean.size()) {
                    return MORE_TYPE;
                } else {
                    return NORMAL_ITEM_TYPE;
                }
            }
        }

        @Override
        public int getItemCount() {
            // An empty goods list hides the more card too, even when a more entity is set;
            // otherwise 3 goods plus a more entity give 4 items.
            if (CollectionUtils.checkCollectionEmpty(goodsListBean)) {
                return 0;
            }
            return goodsListBean.size() + (moreEntity != null ? 1 : 0);
        }

        private class MoreViewHolder extends RecyclerView.ViewHolder {
            private TextView mMoreText;

            public MoreViewHolder(@NonNull View itemView) {
                super(itemView);
                mMoreText = itemView.findViewById(R.id.more_text_view);
            }

            protected void bindMoreText(String moreText) {
                mMoreText.setText(moreText);
            }
        }

        private class GoodsViewHolder extends RecyclerView.ViewHolder {
            private GlideImageView mGoodsPhoto;
            private TextView mGoodsName;
            private TextView mRestaurantName;
            private TextView mPriceView;
            private TextView mDashPriceView;

            private View mRestaurantNameLayout;

            public GoodsViewHolder(@NonNull View itemView) {
                super(itemView);
                mGoodsPhoto = itemView.findViewById(R.id.goods_photo);
                mGoodsName = itemView.findViewById(R.id.goods_name_view);
                mRestaurantName = itemView.findViewById(R.id.restaurant_name_view);
                mPriceView = itemView.findViewById(R.id.price_view);
                mDashPriceView = itemView.findViewById(R.id.dash_price_view);
                mRestaurantNameLayout = itemView.findViewById(R.id.restaurant_name_layout);
            }

            /**
             * Fills or hides every view of the card from the entity on each bind, so no view keeps
             * a value from the card's previous use.
             */
            protected void bindGoodsData(GoodsDetailsBean entity) {
                initGoodsPhoto(entity.getPhoto());
                initGoodsName(entity.getName());
                initRestaurantName(entity.getRestaurantName());
                initPriceView(entity);
            }

            private void initGoodsPhoto(String url) {
                // The goods placeholder image shows while loading and again if the load fails.
                mGoodsPhoto.setErrorHolder(R.mipmap.ph_goods)
                        .setPlaceHolder(R.mipmap.ph_goods)
                        .loadThumbnail(url);
            }

            private void initGoodsName(String name) {
                mGoodsName.setText(name);
            }

            private void initRestaurantName(String name) {
                mRestaurantName.setText(name);
                // The text is set before the check, and the whole restaurant row, not just the
                // text view, is hidden when the name is null or empty.
                if (TextUtils.isEmpty(name)) {
                    mRestaurantNameLayout.setVisibility(GONE);
                } else {
                    mRestaurantNameLayout.setVisibility(VISIBLE);
                }
            }

            private void initPriceView(GoodsDetailsBean entity) {
                mPriceView.setText(entity.getDisplayPrice());

                // Visibility depends on the raw dash price, while the text shown comes from
                // getDisplayDashPrice.
                if (TextUtils.isEmpty(entity.getDashPrice())) {
                    mDashPriceView.setVisibility(GONE);
                } else {
                    mDashPriceView.setVisibility(VISIBLE);
                    // The strike-through flag is ORed onto the current flags so other paint
                    // settings stay; it is set again on each bind and never cleared.
                    mDashPriceView.setPaintFlags(mDashPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    mDashPriceView.setText(entity.getDisplayDashPrice());
                }
            }
        }
    }

}

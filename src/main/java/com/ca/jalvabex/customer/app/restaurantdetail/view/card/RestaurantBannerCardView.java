/*
 * The header card of a restaurant page: a photo banner, an optional strip with a hot review and an
 * album link, and an express delivery label. initData makes the card visible, fills the banner
 * only when there are photos, then sets the strip and the label. Each banner photo URL is passed
 * through RestaurantImagePreLoader before Glide loads it into the banner item.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.bgabanner.BGABanner;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ca.jalvabex.android.restaurant.detail.preload.RestaurantImagePreLoader;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.RestaurantPhotoListActivity;
import com.ca.jalvabex.model.restaurant.detail.ChRestaurantDetailAdditionalInfo;

import java.util.List;

public class RestaurantBannerCardView extends ConstraintLayout {

    private BGABanner mRestaurantBanner;
    private ConstraintLayout photoAdditionalLayout;
    private TextView tvHotReview;
    private TextView tvAlbum;
    private TextView tvExpressDeliveryLabel;

    public RestaurantBannerCardView(Context context) {
        super(context);
        initView(context);
    }

    public RestaurantBannerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RestaurantBannerCardView(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RestaurantBannerCardView(Context context, AttributeSet attrs,
                                    int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.restaurant_detail_banner_layout, this, true);
        mRestaurantBanner = findViewById(R.id.restaurant_photo_banner);
        photoAdditionalLayout = findViewById(R.id.cl_additional_info);
        tvHotReview = findViewById(R.id.tv_hot_review);
        tvAlbum = findViewById(R.id.tv_album);
        tvExpressDeliveryLabel = findViewById(R.id.tv_express_delivery_label);
    }

    /**
     * A null or empty bannerList leaves the banner as it was; the strip and the label are always
     * updated.
     */
    public void initData(List<String> bannerList, ChRestaurantDetailAdditionalInfo additionalInfo, boolean isExpressDelivery) {
        setVisibility(View.VISIBLE);
        if (!CollectionUtils.checkCollectionEmpty(bannerList)) {
            initBanner(bannerList);
        }
        initPhotoAdditionView(additionalInfo);

        tvExpressDeliveryLabel.setVisibility(isExpressDelivery ? View.VISIBLE:View.GONE);
    }

    private void initBanner(List<String> photoList) {
        // Auto-play is on only for more than one photo; a single photo turns it off and leaves the
        // interval untouched.
        mRestaurantBanner.setAutoPlayAble(photoList.size() > 1 ? true : false);
        if (photoList.size() > 1) {
            // 10 * 1000 gives an interval of 10000.
            mRestaurantBanner.setAutoPlayInterval(10 * 1000);
        }
        // Binds each banner item view to its photo string; a null item view is skipped.
        mRestaurantBanner.setAdapter((BGABanner.Adapter<GlideImageViewCompat, String>) (banner, compat, s, i) -> {
            if (compat == null) {
                return;
            }
            String url = RestaurantImagePreLoader.INSTANCE.preloadUrl(getContext(), s);
            // The same placeholder image is used while loading and on error, cropped to fill, with
            // all disk caching and the memory cache kept on.
            compat.load(url, new RequestOptions().placeholder(R.mipmap.ph_goods)
                    .error(R.mipmap.ph_goods).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false), null);
        });

        //设置indicator的边距
        mRestaurantBanner.setIndicatorTopBottomMarginDp(13);

        // Data is given last, after the adapter and the indicator margin are in place.
        mRestaurantBanner.setData(R.layout.restaurant_detail_banner_item, photoList, null);
    }

    private void initPhotoAdditionView(ChRestaurantDetailAdditionalInfo additionalInfo) {
        // A null info object hides the whole strip; otherwise the hot review shows only when it is
        // not empty.
        if (additionalInfo != null) {
            photoAdditionalLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(additionalInfo.getHotReview())) {
                tvHotReview.setVisibility(View.GONE);
            } else {
                tvHotReview.setVisibility(View.VISIBLE);
                tvHotReview.setText(additionalInfo.getHotReview());
            }
            tvAlbum.setVisibility(additionalInfo.needShowAlbum() ? View.VISIBLE : View.GONE);
            // The album click is attached even when the album is hidden, and it starts the photo
            // list activity with the photo restaurant id.
            tvAlbum.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RestaurantPhotoListActivity.Companion.start(getContext(), additionalInfo.getPhotoRestaurantId());
                }
            });
        } else {
            photoAdditionalLayout.setVisibility(GONE);
        }
    }
}

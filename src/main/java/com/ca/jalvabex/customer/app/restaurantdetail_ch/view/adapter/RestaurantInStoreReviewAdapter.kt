/*
 * Binds each in-store review row with the avatar, name, date or description text, content, star
 * rating, score, like count and up to three photo thumbnails. The photos are rebuilt as child
 * views on every bind. Tapping one opens a full-screen image viewer over the same shown photos,
 * starting at the tapped one.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.android.widgets.ratingbar.ScaleRatingBar
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.glide.ImageLoader

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantInStoreReviewInfoBean
import com.ca.jalvabex.model.restaurant.search.formatRatingData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup

class RestaurantInStoreReviewAdapter(val inStoreReviewList: List<ChRestaurantInStoreReviewInfoBean>) :
    BaseQuickAdapter<ChRestaurantInStoreReviewInfoBean, BaseViewHolder>(
        R.layout.restaurant_review_in_store_item_layout, inStoreReviewList
    ) {
    /**
     * A null item binds nothing, so the row keeps whatever it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: ChRestaurantInStoreReviewInfoBean?) {
        item?.let { data ->
            //用户头像
            (helper.getView<View>(R.id.iv_user_avatar) as ImageLoadView).loadThumbnail(url = data.userAvatar)
            //用户名
            helper.getView<TextView>(R.id.tv_user_name).text = data.userName
            //时间或者描述
            helper.getView<TextView>(R.id.tv_desc).text = data.publishDateContent
            //评论内容
            helper.getView<TextView>(R.id.tv_content).text = data.content
            //评分
            helper.getView<ScaleRatingBar>(R.id.rb_evaluate_score)
                .setRating(data.star.formatRatingData())
            //分数
            helper.getView<TextView>(R.id.tv_score).text = data.star.toString()
            //点赞数
            helper.getView<TextView>(R.id.tv_like).text = data.likeCountString

            //图片
            helper.getView<LinearLayoutCompat>(R.id.ll_review_photo).apply {
                // A recycled row still holds the previous review's photos, so they are cleared
                // before new ones are added.
                removeAllViews()
                // Null URLs are dropped, then at most three are kept: five URLs give indices 0 to
                // 2, and two URLs give both. The viewer pages through only this shortened list.
                data.imageUrlList?.filterNotNull()?.let { photos ->
                    photos.subList(fromIndex = 0, toIndex = minOf(3, photos.size)).let { data ->
                        data.forEachIndexed { index, photo ->
                            addView(
                                createFavouritePhotoView(
                                    mContext,
                                    photo,
                                    index,
                                    data
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun createFavouritePhotoView(
        context: Context,
        url: String,
        position: Int,
        imageList: List<String>
    ): View {
        // Inflated with no parent, so the root layout params of the item layout are not applied
        // when it is added to the row.
        return LayoutInflater.from(context)
            .inflate(R.layout.restaurant_in_store_review_photo_item_layout, null)
            .apply {
                (findViewById<View>(R.id.iv_photo) as ImageLoadView).loadThumbnail(url)
                this.onNoDoubleClickListener {
                    // Opens the viewer at this photo's index in imageList, so tapping the second
                    // thumbnail starts on the second image.
                    XPopup.Builder(context).asImageViewer(
                        null,
                        position,
                        imageList,
                        null,
                        ImageLoader()
                    ).show()
                }
            }
    }
}

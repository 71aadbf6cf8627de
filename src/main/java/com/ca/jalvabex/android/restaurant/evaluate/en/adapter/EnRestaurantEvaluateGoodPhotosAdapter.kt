/*
 * Binds review photo attachments into a list of thumbnail cells. Each row inflates its own item
 * binding, loads the attachment URL as a thumbnail with the default goods image options, and asks
 * EvaluateImagePreLoader to preload the same URL.
 */
package com.ca.jalvabex.android.restaurant.evaluate.en.adapter

import android.content.Context
import android.view.ViewGroup

import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateGoodPhotosItemLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions

import com.ca.jalvabex.customer.app.restaurantdetail.preload.EvaluateImagePreLoader
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.chad.library.adapter4.BaseQuickAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnRestaurantEvaluateGoodPhotosAdapter :
    BaseQuickAdapter<RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO, EnRestaurantEvaluateGoodPhotosAdapter.ViewHolder>() {


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because the list attaches the row itself; attaching here would add
        // it to the parent twice.
        val viewBinding = RestaurantEvaluateGoodPhotosItemLayoutBinding.inflate(
            parent.context.getInflater(),
            parent,
            false
        )
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: RestaurantEvaluateBean.ReviewInfoVosDTO.AttachmentsVoListDTO?
    ) {
        // A null item skips binding entirely, so a recycled holder keeps whatever image it last
        // showed.
        item?.let {
            holder.viewBinding.ivEvaluateGoodPhotos.loadThumbnail(
                it.url,
                options = getDefaultGoodsImageRequestOptions()
            )
            // The preload runs on every bind, including rebinds of the same row.
            EvaluateImagePreLoader.preload(context, it.url)
        }
    }

    inner class ViewHolder(viewBinding: RestaurantEvaluateGoodPhotosItemLayoutBinding) :
        FTQuickViewHolderCompat<RestaurantEvaluateGoodPhotosItemLayoutBinding>(viewBinding)
}

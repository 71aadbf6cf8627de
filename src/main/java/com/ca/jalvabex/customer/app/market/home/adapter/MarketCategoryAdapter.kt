/*
 * Shows market categories as a horizontal-style grid of fixed-width cells, each with an icon and a
 * name, and forwards taps to a listener. The caller replaces the whole list through setNewData,
 * and every cell's width is fixed when it is created so five cells plus spacing fill the screen
 * width. The name's line count and height depend on whether the cached app language is Chinese.
 */
package com.ca.jalvabex.customer.app.market.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem

/**
 *  Market 类目列表
 */
class MarketCategoryAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Backing list; setNewData empties and refills it, so the adapter never holds a reference to
	 * the caller's list.
	 */
	private val categoryData = mutableListOf<MarketRestCategoryItem>()

	private var onMarketCategoryItemClick: OnMarketCategoryItemClick? = null

	@SuppressLint("NotifyDataSetChanged")
	fun setNewData(data: List<MarketRestCategoryItem>) {
		categoryData.clear()
		categoryData.addAll(data)
		notifyDataSetChanged()
	}

	/**
	 * Returns the live internal list, so changes made through it skip any notify call.
	 */
	fun getData() = categoryData

	fun setOnItemClickListener(listener: OnMarketCategoryItemClick?) {
		onMarketCategoryItemClick = listener
	}

	override fun getItemCount(): Int {
		return  categoryData.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val viewItem = LayoutInflater.from(parent.context).inflate(
			R.layout.market_rest_home_category_item_layout,
			parent,
			false)
		// 根据屏幕宽度动态适配 每个Item 的宽度
		val parentWidth = BaseApplication.getApplication().getScreenWidthPx
		// Width = (screen width − 12dp − 12dp − two 5dp gaps) / 5, with integer division; e.g. if
		// the dp values come to 36, 36 and 15 px on a 1080 px screen, (1080 − 102) / 5 = 195 px.
		val leftPadding = 12.dp2px()
		val rightPadding = 12.dp2px()
		val itemHorSpace = 5.dp2px()
		val rvVerSpace =  itemHorSpace + itemHorSpace
		val itemWidth =  (parentWidth - leftPadding - rightPadding - rvVerSpace)/5
		val layoutParams = viewItem.layoutParams
		layoutParams.width = itemWidth
		viewItem.layoutParams = layoutParams

		return ItemHolder(viewItem)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is ItemHolder) {
			val data = categoryData[position]
			holder.ivIcon.load(
				data.icon,
				R.drawable.ui_placeholder_market_category,
				R.drawable.ui_placeholder_market_category
			)

			// The position captured here is the one at bind time, not one looked up when the tap
			// happens.
			holder.itemView.onNoDoubleClickListener {
				onMarketCategoryItemClick?.onItemClick(position, data)
			}

			holder.tvCategoryName.text = data.name

			// 中文模式单行，其他语言两行
			holder.tvCategoryName.maxLines = if (InternationalLanguageManager.instance.isCachedChineseLanguage(FTApplication.getApp())) {
				1
			} else {
				2
			}

		}
	}

	/**
	 * Holder size is fixed at creation: one 16dp line in Chinese, otherwise a 32dp box for two
	 * lines.
	 */
	inner class ItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
		var ivIcon: GlideImageViewCompat = itemView.findViewById(R.id.iv_icon)
		var tvCategoryName:TextView = itemView.findViewById(R.id.tv_category_name)

		init {
			// 中文模式单行，其他语言两行
			if (InternationalLanguageManager.instance.isCachedChineseLanguage(FTApplication.getApp())) {
				tvCategoryName.maxLines = 1
				tvCategoryName.height = 16.dp2px()
			} else {
				tvCategoryName.maxLines = 2
				tvCategoryName.height = 32.dp2px()
			}
		}
	}

	interface OnMarketCategoryItemClick {
		fun onItemClick(position: Int, itemData: MarketRestCategoryItem)
	}
}

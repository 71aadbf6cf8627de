/*
 * Shows a restaurant's in-store reviews as a filterable list that loads page by page. initData
 * asks the presenter for the tag filter and the first page. The presenter answers through the View
 * callbacks: getReviewListComplete replaces reviewList, and loadMoreComplete appends to it.
 * ReviewAdapter renders straight from that shared list. Selecting or unselecting a tag changes
 * commentTagId and asks for a fresh first page, and load more sends the same commentTagId.
 * canLoadMore and isLoadingMore decide when a scroll to the bottom may ask for the next page.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantInStoreReviewFilterBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantInStoreReviewFilterInfoBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantInStoreReviewInfoBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantInStoreReviewPresenter
import com.ca.jalvabex.customer.databinding.RestaurantFragmentInstoreReviewLayoutBinding
import com.ca.jalvabex.customer.databinding.RestaurantInStoreNegativeReviewFilterItemAdapterBinding
import com.ca.jalvabex.customer.databinding.RestaurantInStoreReviewFilterItemAdapterBinding
import com.ca.jalvabex.customer.databinding.RestaurantReviewInStoreItemLayoutBinding
import com.ca.jalvabex.customer.databinding.RestaurantReviewInStorePictureItemLayoutBinding
import ca.jalvabex.android.widgets.image.loadThumbnail

/**
 * 餐厅页的堂食点评：顶部点评标签筛选（差评标签单独样式），下方点评列表，滑到底加载下一页。
 */
class RestaurantInStoreReviewFragment :
    KTXSupportBaseFragment<RestaurantFragmentInstoreReviewLayoutBinding, RestaurantInStoreReviewPresenter>(),
    RestaurantInStoreReviewContact.View {

    companion object {
        private const val KEY_RESTAURANT_ID = "KEY_RESTAURANT_ID"

        /**
         * The fragment is built through the manager's fragment factory. The restaurant id goes
         * into the arguments, which are kept when the fragment is recreated.
         */
        fun newInstance(manager: FragmentManager, restaurantId: String?): RestaurantInStoreReviewFragment {
            val fragment = manager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                RestaurantInStoreReviewFragment::class.java.name
            ) as RestaurantInStoreReviewFragment
            fragment.arguments = bundleOf(KEY_RESTAURANT_ID to restaurantId)
            return fragment
        }
    }

    /**
     * Read once, on first use. It is null when no arguments or no id were set.
     */
    private val restaurantId: String? by lazy { arguments?.getString(KEY_RESTAURANT_ID) }

    /**
     * The one list the adapter reads. Every change to it is followed by a matching notify call.
     */
    private val reviewList = ArrayList<ChRestaurantInStoreReviewInfoBean>()

    private val reviewAdapter = ReviewAdapter()

    /**
     * Null means all reviews. The first page and later pages both send this value, so every page
     * uses the same filter.
     */
    private var commentTagId: String? = null

    /**
     * Taken from the hasMore of the last response.
     */
    private var canLoadMore = false

    /**
     * onScrolled fires many times while the list sits at the bottom. This flag keeps it to one
     * request until isCanLoadMore clears it.
     */
    private var isLoadingMore = false

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RestaurantFragmentInstoreReviewLayoutBinding.inflate(inflater, container, false)

    override fun createFactory(): IPresenter.Factory<RestaurantInStoreReviewPresenter> =
        IPresenter.Factory { RestaurantInStoreReviewPresenter() }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        viewBinding.rvInstoreEvaluateList.layoutManager = LinearLayoutManager(context)
        viewBinding.rvInstoreEvaluateList.adapter = reviewAdapter
        viewBinding.rvInstoreEvaluateList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) returns false once the list cannot move further down,
                // which means the bottom has been reached.
                if (canLoadMore && !isLoadingMore && !recyclerView.canScrollVertically(1)) {
                    isLoadingMore = true
                    supportPresenter.loadMoreReviewList(restaurantId, commentTagId)
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The two requests are independent, and either can answer first.
        supportPresenter.getReviewFilter(restaurantId)
        supportPresenter.getReviewList(restaurantId, commentTagId)
    }

    /**
     * Null entries are dropped. notifyDataSetChanged is used because the whole list is replaced.
     */
    override fun getReviewListComplete(data: List<ChRestaurantInStoreReviewInfoBean?>?, hasMore: Boolean) {
        reviewList.clear()
        data?.filterNotNull()?.let { reviewList.addAll(it) }
        reviewAdapter.notifyDataSetChanged()
        // This also clears isLoadingMore, so paging starts again for the new filter.
        isCanLoadMore(hasMore)
        if (reviewList.isEmpty()) {
            showEmptyView()
        } else {
            viewBinding.emptyLayout.isVisible = false
            viewBinding.rvInstoreEvaluateList.isVisible = true
        }
    }

    /**
     * The new rows are inserted after the current end. With 20 rows loaded and 10 arriving,
     * positions 20 to 29 are inserted.
     */
    override fun loadMoreComplete(data: List<ChRestaurantInStoreReviewInfoBean>?, hasMore: Boolean) {
        if (!data.isNullOrEmpty()) {
            val start = reviewList.size
            reviewList.addAll(data)
            reviewAdapter.notifyItemRangeInserted(start, data.size)
        }
        // This runs even when no data arrived, so isLoadingMore is always released.
        isCanLoadMore(hasMore)
    }

    override fun isCanLoadMore(canLoadMore: Boolean) {
        this.canLoadMore = canLoadMore
        isLoadingMore = false
    }

    override fun showEmptyView() {
        viewBinding.emptyLayout.isVisible = true
        viewBinding.rvInstoreEvaluateList.isVisible = false
    }

    /**
     * An error looks the same as an empty list.
     */
    override fun showErrorView() {
        showEmptyView()
    }

    /**
     * The tag row is hidden when the filter has no tags. The single-choose mode lets at most one
     * tag filter the list.
     */
    override fun showFilterView(data: ChRestaurantInStoreReviewFilterBean?) {
        viewBinding.tvReviewTitle.text = data?.alphaContent
        val tagList = data?.tagItemDtoList?.filterNotNull().orEmpty()
        viewBinding.tagListFlow.isVisible = tagList.isNotEmpty()
        if (tagList.isNotEmpty()) {
            viewBinding.tagListFlow.setTagFlowAdapter(TagAdapter(tagList), MaterialTagFlowLayout.MODE_SINGLE_CHOOSE)
        }
    }

    /**
     * 选中标签按标签筛选，取消选中回到全部点评
     */
    private inner class TagAdapter(private val tagList: List<ChRestaurantInStoreReviewFilterInfoBean>) :
        MaterialTagFlowLayout.TagFlowAdapter() {

        /**
         * A tag with a null score counts as 0 and gets the normal layout. Only a score below zero
         * gets the negative layout.
         */
        override fun onCreateView(context: Context, parent: MaterialTagFlowLayout, viewGroupItem: Int): View {
            val tag = tagList[viewGroupItem]
            val inflater = LayoutInflater.from(context)
            // 负分的标签是差评标签
            return if ((tag.score ?: 0) < 0) {
                RestaurantInStoreNegativeReviewFilterItemAdapterBinding.inflate(inflater, parent, false)
                    .apply { tvNegativeContent.text = tag.content }.root
            } else {
                RestaurantInStoreReviewFilterItemAdapterBinding.inflate(inflater, parent, false)
                    .apply { tvNegativeContent.text = tag.content }.root
            }
        }

        /**
         * Left empty because the text is set when the view is created.
         */
        override fun onBindView(view: View, viewGroupItem: Int) {}

        override fun getCount(): Int = tagList.size

        /**
         * The new tag replaces any earlier filter, and the list reloads from the first page.
         */
        override fun onViewSelected(view: View, viewGroupItem: Int) {
            super.onViewSelected(view, viewGroupItem)
            commentTagId = tagList[viewGroupItem].commentTagId
            supportPresenter.getReviewList(restaurantId, commentTagId)
        }

        override fun onViewUnSelected(view: View, viewGroupItem: Int) {
            super.onViewUnSelected(view, viewGroupItem)
            // The filter is cleared only when the unselected tag is the current filter. If another
            // tag's selection has already replaced commentTagId, unselecting the old tag changes
            // nothing.
            if (commentTagId == tagList[viewGroupItem].commentTagId) {
                commentTagId = null
                supportPresenter.getReviewList(restaurantId, commentTagId)
            }
        }
    }

    private inner class ReviewAdapter : RecyclerView.Adapter<ReviewAdapter.Holder>() {

        inner class Holder(val binding: RestaurantReviewInStoreItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(RestaurantReviewInStoreItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = reviewList.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val review = reviewList[position]
            holder.binding.run {
                // The top spacer shows only above the first review.
                viewTopSpace.isVisible = position == 0
                ivUserAvatar.loadThumbnail(review.userAvatar)
                tvUserName.text = review.userName
                // A null star gives a rating of 0 and an empty score text.
                rbEvaluateScore.setRating((review.star ?: 0.0).toFloat())
                tvScore.text = review.star?.toString()
                tvContent.text = review.content
                tvDesc.text = review.publishDateContent
                tvLike.text = review.likeCountString
                // Holders are recycled, so the old photos are removed before this review's photos
                // are added.
                llReviewPhoto.removeAllViews()
                review.imageUrlList.orEmpty().forEach { url ->
                    RestaurantReviewInStorePictureItemLayoutBinding.inflate(
                        LayoutInflater.from(llReviewPhoto.context), llReviewPhoto, true
                    ).ivReviewPhoto.loadThumbnail(url)
                }
                // The photo row is hidden when the review has no image URLs.
                llReviewPhoto.isVisible = !review.imageUrlList.isNullOrEmpty()
            }
        }
    }
}

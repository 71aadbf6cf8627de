/*
 * Shows a goods item's reviews behind a single-choice tag filter. On start it reports a page view
 * and asks the presenter for filter tags, using the ids in the intent's GoodsReviewsModule. The
 * presenter answers through onUpdateReviewsFilter or showEmptyPage. Choosing a tag marks its bean
 * selected and replaces the container fragment through attachReviewsFragment. Factory first writes
 * the tag id into the module, then builds the Chinese or English reviews fragment based on the
 * cached language.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.ChGoodsReviewsFragment
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.en.view.EnGoodsReviewsFragment
import com.ca.jalvabex.customer.app.restaurantdetail.presenter.GoodsReviewsPresenterImpl
import com.ca.jalvabex.customer.bean.PlaceholderBean
import com.ca.jalvabex.customer.databinding.GoodsReviewsActivityLayoutBinding
import com.ca.jalvabex.customer.manager.PlaceholderViewManager
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateFilterBean

class GoodsReviewsActivity : KTXSupportBaseActivity<GoodsReviewsActivityLayoutBinding, GoodsReviewsPresenterImpl>(), GoodsReviewsView {

    /**
     * This is read from the intent under KEY_PAGE_MODULE and may be null, so every use goes
     * through ?. and Factory.create writes filterId back into it.
     */
    private var pageModule by IntentParcelableProperty<GoodsReviewsModule>(KEY_PAGE_MODULE)

    override fun createViewBinding(): GoodsReviewsActivityLayoutBinding {
        return GoodsReviewsActivityLayoutBinding.inflate(getInflater())
    }

    override fun createFactory(): IPresenter.Factory<GoodsReviewsPresenterImpl> {
        return IPresenter.Factory { GoodsReviewsPresenterImpl() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        GoodsReviewsEventTracker.reportRestGoodsPageMoreReviewsView()
        // Allows at most one selected tag, so each selection stands for a single filter.
        viewBinding.reviewsFilterLayout.setMaxSelected(1)
        viewBinding.titleBar.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finish()
            }

            override fun onRightClickCallback() {
            }
        })
    }


    override fun initData(savedInstanceState: Bundle?) {
        // When the module is missing from the intent, all three ids reach the presenter as null.
        supportPresenter.queryGoodsReviewsFilter(pageModule?.restaurantId, pageModule?.goodId, pageModule?.filterId)
    }

    override fun onUpdateReviewsFilter(list: List<EvaluateFilterBean>?) {
        viewBinding.filterLayout.visibility = View.VISIBLE
        // The filter area becomes visible only once tags arrive, and a null list yields an adapter
        // with zero items.
        viewBinding.reviewsFilterLayout.setTagFlowAdapter(ReviewsTagFlowAdapter(list), 3)
    }

    override fun showEmptyPage() {
        // Hides the filter so that the placeholder alone fills the screen when there are no
        // reviews.
        viewBinding.filterLayout.visibility = View.GONE
        val placeholderBean = PlaceholderBean(11, resources.getString(R.string.evaluate_restaurant_empty_content))
        val placeholderViewManager = PlaceholderViewManager(this, placeholderBean, null)
        viewBinding.containerLayout.addView(placeholderViewManager, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }


    private inner class ReviewsTagFlowAdapter(private val list: List<EvaluateFilterBean>?) : MaterialTagFlowLayout.TagFlowAdapter() {

        override fun onCreateView(context: Context, parent: MaterialTagFlowLayout?, position: Int): View {
            // Inflates with a null root, so the item's root layout attributes are not resolved
            // against a parent at inflate time.
            return LayoutInflater.from(context).inflate(R.layout.evaluate_filter_item_layout, null)
        }

        override fun onBindView(itemView: View, position: Int) {
            val channelTv = (itemView as? TextView)
            // Indexes the list directly and relies on position staying below getCount(), whereas
            // getItem is the range-checked lookup.
            val item: EvaluateFilterBean? = list?.get(position)
            if (item != null) {
                channelTv?.run {
                    isSelected = item.isSelected
                    // For example, a count of 5 and a title of "Good" produce the
                    // evaluate_filter_count format filled with both, while a count of 0 shows the
                    // bare title.
                    text = if (item.count.toInt() > 0) context.getString(R.string.evaluate_filter_count, item.title, item.count.toString()) else item.title
                } ?: run {
                    channelTv?.visibility = View.GONE
                }
            } else {
                // A missing bean hides the tag instead of leaving an unbound view visible.
                channelTv?.visibility = View.GONE
            }
        }

        override fun onViewSelected(view: View, position: Int) {
            super.onViewSelected(view, position)
            val item = getItem(position)
            if (item != null) {
                // Setting the flag keeps the tag drawn as selected on a later rebind, and the
                // reviews for that filter id are then loaded.
                item.isSelected = true
                attachReviewsFragment(item.id)
            }
        }

        /**
         * Returns null for a null list or an out-of-range position instead of throwing.
         */
        fun getItem(position: Int) = list?.run {
            if (CollectionUtils.checkPositionInCollection(this, position)) {
                this[position]
            } else {
                null
            }
        }

        override fun onViewUnSelected(view: View, position: Int) {
            super.onViewUnSelected(view, position)
            val item = getItem(position)
            if (item != null) {
                // This only clears the flag, and the current reviews fragment stays until another
                // tag is chosen.
                item.isSelected = false
            }
        }

        override fun getCount(): Int {
            // A null list counts as zero, so no tags are laid out.
            return list?.size ?: 0
        }

    }

    override fun attachReviewsFragment(id: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // Replace removes any fragment already in the container, so only one reviews fragment is
        // shown at a time.
        transaction.replace(R.id.container_layout, Factory().create(id))
        // Allows the swap even after state is saved, but the change can be lost if the activity is
        // later restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 分发多语言
     */
    inner class Factory {
        /**
         * Writes id into the shared pageModule before building, so the new fragment gets the
         * chosen filter; if the module is null, the id is dropped and null is passed on.
         */
        fun create(id: String): Fragment {
            pageModule?.filterId = id
            // The cached language picks the fragment class, and both classes receive the same
            // module and fragment manager.
            return if (InternationalLanguageManager.instance.isCachedChineseLanguage(this@GoodsReviewsActivity)) {
                ChGoodsReviewsFragment.newInstance(supportFragmentManager, pageModule)
            } else {
                EnGoodsReviewsFragment.newInstance(supportFragmentManager, pageModule)
            }
        }
    }

    companion object {
        //活动所需参数
        const val KEY_PAGE_MODULE = "KEY_PAGE_MODULE"
    }

}

/*
 * Drives a grocery home list that mixes a search bar, an optional banner carousel, a category
 * strip and meal collection rows, choosing each row's layout from the ordinal of its item's type.
 * Callers change rows through updateBanners and addMealCollections; both build a fresh list and
 * hand it to submitItems, which diffs it against the current list before notifying. The banner row
 * advances a ViewPager2 from a Timer that posts back to the main looper, and its timer, loop count
 * and pager adapter live on this outer adapter, so there is one banner carousel state per adapter.
 * Clicks leave through the optional listener, which is also handed to the nested category and meal
 * adapters.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2.collection

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.BaseRecyclerViewHolder
import com.talmetec.talmetec.adapter.MenuRecyclerAdapter
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.home.grocery.v2.GroceryCollection
import com.talmetec.talmetec.fragment.home.grocery.v2.GroceryCollectionType
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.MealCollection
import com.talmetec.talmetec.model.meal.category.Category
import com.talmetec.talmetec.util.RoundedCornersTransformation
import com.talmetec.talmetec.util.ktExt.dpToPx
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.visible
import com.talmetec.talmetec.util.recyclerview.SpaceItemDecoration
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import unnamed.DimensionUtils
import unnamed.GlideOptions
import unnamed.GroceryBannerBinding
import unnamed.GroceryCategoryBinding
import unnamed.GroceryCollectionBinding
import unnamed.GrocerySearchBinding

class GroceryCollectionAdapter(val listener: OnClickGroceryCollectionListener?) : RecyclerView.Adapter<BaseRecyclerViewHolder>() {
    /**
     * Filled by the first init block; the second init block reads it, so the two blocks must keep
     * their declaration order.
     */
    @Inject
    lateinit var repository: Repository
    /**
     * Starts with a single search row, and addMealCollections takes items.first() as that row.
     * updateBanners only removes banner rows, so the search row stays first.
     */
    var items: List<GroceryCollection> = listOf(GroceryCollection(type = GroceryCollectionType.SEARCH))
        private set
    /**
     * Read only when a SearchViewHolder is created, so a change here reaches the hint only on rows
     * inflated later.
     */
    var locationName = ""
    /**
     * Set in onAttachedToRecyclerView; scrollToNextBanner reads it, so using it before attachment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    init {
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    /**
     * Shared by whichever BannerViewHolder is bound; stopAutoScroll cancels it and sets it to null
     * so at most one timer keeps running.
     */
    private var bannerTimer: Timer? = null
    /**
     * Incremented each time the pager selects its last page and compared with bannerLoopLimit to
     * decide when auto scrolling ends.
     */
    private var bannerLoopCount = 0
    private var bannerLoopLimit: Int
    /**
     * Milliseconds between automatic page changes.
     */
    private var bannerStopTime: Long
    private var bannerAdapter: BannerPagerAdapter? = null

    init {
        val config = repository.appConfig
        if (config != null) {
            bannerLoopLimit = config.numberBannerLoops
            // The config value is multiplied by 1000, so a value of 3 gives 3000 ms between pages.
            bannerStopTime = config.bannerStopTime.toInt() * 1000L
        } else {
            bannerLoopLimit = 5
            bannerStopTime = 5000L
        }
    }

    private fun submitItems(newItems: List<GroceryCollection>) {
        // The diff is computed against the old list before items is replaced, and items is swapped
        // before dispatch so that any rebinding triggered by the dispatch reads the new list.
        val result = DiffUtil.calculateDiff(CollectionDiffCallback(items, newItems))
        items = newItems
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size
    /**
     * The enum ordinal is the view type; onCreateViewHolder maps it back, and every type other
     * than search, banner and category becomes a meal collection row.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) = holder.bind(position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            GroceryCollectionType.SEARCH.ordinal -> SearchViewHolder(GrocerySearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            GroceryCollectionType.BANNER.ordinal -> BannerViewHolder(GroceryBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            GroceryCollectionType.CATEGORY.ordinal -> CategoryViewHolder(GroceryCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> MealCollectionViewHolder(GroceryCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun updateBanners(banners: List<Banner>?) {
        // Ids are compared as lists, with null ids dropped. For example, current [1, 2] and next
        // [2, 1] count as unchanged, while [1, 2] and [1, 3] do not.
        val currentBannerIds =
            items.firstOrNull { it.type == GroceryCollectionType.BANNER }
                ?.banners
                ?.mapNotNull { it.id }
        val nextBannerIds = banners?.mapNotNull { it.id }
        // If either side has no ids, the banners count as unchanged only when both sides are empty
        // or null; an empty list therefore still replaces a non-empty one.
        val bannersUnchanged = if (currentBannerIds.isNullOrEmpty() || nextBannerIds.isNullOrEmpty()) {
            currentBannerIds.isNullOrEmpty() && nextBannerIds.isNullOrEmpty()
        } else {
            nextBannerIds.size == currentBannerIds.size && nextBannerIds.containsAll(currentBannerIds)
        }
        if (bannersUnchanged) {
            return
        }

        // The banner row is removed and, when banners is non-empty, appended after all the
        // remaining rows.
        val newList = items.filter { it.type != GroceryCollectionType.BANNER }.toMutableList()
        if (!banners.isNullOrEmpty()) {
            newList.add(GroceryCollection(type = GroceryCollectionType.BANNER, banners = banners))
        }
        submitItems(newList)
    }

    /**
     * Replaces every category and collection row with the given list, keeping the search row at
     * index 0 and any existing banner row at index 1.
     */
    fun addMealCollections(mealCollections: List<GroceryCollection>) {
        val newList = mealCollections.toMutableList()
        newList.add(0, items.first())
        items.firstOrNull { it.type == GroceryCollectionType.BANNER }?.let {
            newList.add(1, it)
        }
        submitItems(newList)
    }

    inner class SearchViewHolder(private val searchBinding: GrocerySearchBinding) : BaseRecyclerViewHolder(searchBinding.root) {
        init {
            // The search field acts as a button: with TYPE_NULL input and no focus, a tap reaches
            // the click listener instead of opening a keyboard.
            with(searchBinding.searchInput) {
                typeface = TalmetecApplication.getInstance().regularTypeface
                inputType = InputType.TYPE_NULL
                isFocusable = false
                setOnClickListener {
                    listener?.onClickSearch()
                }
                // The hint is the search_hint string, a space and locationName, so an empty
                // location leaves a trailing space.
                hint = String.format(
                    Locale.US,
                    "%s %s",
                    searchBinding.root.context.getString(R.string.search_hint),
                    locationName
                )
                setHintTextColor(
                    ResourcesCompat.getColor(
                        itemView.context.resources,
                        R.color.search_hint_color,
                        itemView.context.theme
                    )
                )
                searchBinding.searchContainer.setBackgroundResource(R.drawable.background_grocery_search)
                searchBinding.searchIcon.setImageResource(R.drawable.ic_grocery_search)
            }
        }

        /**
         * All setup happens in init, so binding has nothing to refresh.
         */
        override fun bind(position: Int) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class BannerViewHolder(private val bannerBinding: GroceryBannerBinding) : BaseRecyclerViewHolder(bannerBinding.root) {
        private var banners: List<Banner> = emptyList()
        private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Only the loop counter is updated here; scrollToNextBanner decides what to do with
            // it.
            override fun onPageSelected(position: Int) {
                val bannerPagerAdapter = bannerAdapter ?: return
                // Reaching the last page completes one loop
                if (position == bannerPagerAdapter.itemCount - 1) {
                    bannerLoopCount++
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

        init {
            // The pager height is 40 percent of the screen width minus the two side paddings. For
            // example, 1080 px and 48 px padding give (1080 - 96) * 0.4 = 393 px.
            val screenWidth = itemView.context.resources.displayMetrics.widthPixels
            val container = bannerBinding.vpBanner
            val params = container.layoutParams
            val multiplier = 0.4
            params.height = ((screenWidth - (itemView.context.resources.getDimensionPixelSize(R.dimen.padding_large_16) * 2)) * multiplier).toInt()
            bannerBinding.vpBanner.layoutParams = params
            bannerBinding.vpBanner.unregisterOnPageChangeCallback(pageCallback)
            bannerBinding.vpBanner.registerOnPageChangeCallback(pageCallback)

            // A touch restarts the timer from its first delay while loops remain. Returning false
            // leaves the event to the pager, so swiping still works.
            bannerBinding.vpBanner.setOnTouchListener { _, _ ->
                if (bannerLoopCount < bannerLoopLimit) {
                    startAutoScroll()
                }
                return@setOnTouchListener false
            }
            // banners is still empty at this point, so this call only cancels a running timer and
            // does not start a new one; bind starts the real timer.
            startAutoScroll()
            bannerLoopCount = 0
        }

        private fun stopAutoScroll() {
            bannerTimer?.cancel()
            bannerTimer = null
        }

        private fun scrollToNextBanner() {
            val adapter = bannerAdapter ?: return
            // Ticks are skipped while this row lies outside the outer list's visible range. The
            // return inside run leaves scrollToNextBanner itself, because run is inline.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            layoutManager?.run {
                val firstVisibleItem = findFirstVisibleItemPosition()
                val lastVisibleItem = findLastVisibleItemPosition()
                val currentAdapterPosition = absoluteAdapterPosition
                if (currentAdapterPosition < firstVisibleItem || currentAdapterPosition > lastVisibleItem) {
                    return
                }
            }

            val currentItem = bannerBinding.vpBanner.currentItem
            // The wrap to page 0 is checked before the loop limit. For example, with three banners
            // and a limit of 5, the fifth arrival on page 2 sets the count to 5, the next tick
            // wraps to page 0, and the tick after that cancels the timer, so the carousel stops on
            // the first page.
            if (currentItem == adapter.itemCount - 1) {
                bannerBinding.vpBanner.setCurrentItem(0, true)
            } else if (bannerLoopCount < bannerLoopLimit) {
                val nextItem = currentItem + 1
                bannerBinding.vpBanner.setCurrentItem(nextItem, true)
            } else {
                bannerTimer?.cancel()
                bannerTimer = null
            }
        }

        /**
         * Any earlier timer is cancelled first, and with one banner or none no timer is started.
         */
        private fun startAutoScroll() {
            stopAutoScroll()
            if (banners.size <= 1) {
                return
            }
            bannerTimer = Timer()
            // The TimerTask runs on the timer's own thread, so the page change is posted to the
            // main looper. With the default 5000 ms, the first move comes after 7 s and later
            // moves every 5 s.
            bannerTimer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    Handler(Looper.getMainLooper()).post {
                        scrollToNextBanner()
                    }
                }
            }, bannerStopTime + 2000, bannerStopTime)
        }

        /**
         * The pager adapter and tab mediator are created only while bannerAdapter is null. Later
         * binds replace only the banners field, which startAutoScroll uses for its size check.
         */
        override fun bind(position: Int) {
            val newBanners = items[position].banners
            banners = newBanners ?: emptyList()
            if (bannerAdapter == null) {
                stopAutoScroll()
                bannerLoopCount = 0
                val bannerPagerAdapter = BannerPagerAdapter(banners)
                bannerAdapter = bannerPagerAdapter
                bannerBinding.vpBanner.adapter = bannerPagerAdapter
                // The tab configuration block is empty, so the tabs carry no text or icon and
                // serve only as page indicators.
                TabLayoutMediator(bannerBinding.tlBannerIndicator, bannerBinding.vpBanner) { _, _ ->
                }.attach()
                if (banners.size == 1) {
                    bannerBinding.tlBannerIndicator.gone()
                } else {
                    bannerBinding.tlBannerIndicator.visible()
                }
                startAutoScroll()
            }
        }
    }

    /**
     * Each page is one banner; a resourceId other than -1 loads a local drawable, and -1 loads
     * displayImageUrl instead.
     */
    inner class BannerPagerAdapter(private val banners: List<Banner>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return banners.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val context = holder.itemView.context
            val ivBanner = holder.itemView.findViewById<ImageView>(R.id.grocery_banner_image)
            val banner = banners[position]
            Glide.with(context)
                .load(if (banner.resourceId != -1) ResourcesCompat.getDrawable(holder.itemView.context.resources, banner.resourceId, null) else banner.displayImageUrl)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCornersTransformation(DimensionUtils.roundToInt(TalmetecApplication.getInstance().dpToPx(10f)), 0)))
                .transition(GlideOptions.defaultOptions())
                .into(ivBanner)
            ivBanner.setOnClickListener {
                // Only URL-backed banners, those with resourceId -1, report clicks to the
                // listener.
                if (banner.resourceId == -1) {
                    listener?.onClickBanner(banner)
                }
            }
            val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.padding_large_16)
            // The side padding matches the padding subtracted when the pager height was computed.
            holder.itemView.setPadding(horizontalMargin, 0, horizontalMargin, 0)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.grocery_banner_item, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }
    }

    inner class CategoryViewHolder(categoryBinding: GroceryCategoryBinding) : BaseRecyclerViewHolder(categoryBinding.root) {
        private val categoryAdapter = GroceryCategoryAdapter(listener)

        init {
            categoryBinding.categoryList.run {
                adapter = categoryAdapter
                addItemDecoration(
                    SpaceItemDecoration(
                        itemView.dpToPx(8f)
                    )
                )
            }
        }

        override fun bind(position: Int) {
            // Each wrapper is unwrapped to its Category. A null list leaves the category adapter's
            // previous contents unchanged.
            items[position].categories?.let {
                val newCategories = mutableListOf<Category>()
                it.forEach { c ->
                    newCategories.add(c.category)
                }
                categoryAdapter.setCategories(newCategories)
            }
        }
    }

    inner class MealCollectionViewHolder(private val binding: GroceryCollectionBinding) : BaseRecyclerViewHolder(binding.root) {
        private val mealAdapter = GroceryCollectionMealAdapter(listener)

        init {
            binding.mealList.run {
                adapter = mealAdapter
                addItemDecoration(
                    SpaceItemDecoration(
                        itemView.dpToPx(8f),
                        itemView.dpToPx(8f),
                        itemView.dpToPx(4f),
                        0
                    )
                )
            }
        }

        override fun bind(position: Int) {
            // A null mealCollection leaves the row's previous image, meals and click listener in
            // place.
            items[position].mealCollection?.let { collection ->
                Glide.with(itemView.context)
                    .load(collection.getDisplayImageUrl())
                    .apply(RequestOptions().transform(
                        FitCenter(),
                        RoundedCornersTransformation(itemView.dpToPx(10f), 0, RoundedCornersTransformation.CornerType.TOP_LEFT)))
                    .transition(GlideOptions.defaultOptions())
                    .into(binding.collectionImage)

                mealAdapter.setMeals(collection.meals)
                // A tap anywhere on the row reports the whole collection to the listener.
                binding.root.setOnClickListener {
                    listener?.onClickCollection(collection)
                }
            }
        }
    }

    class CollectionDiffCallback(private val oldList: List<GroceryCollection>, private val newList: List<GroceryCollection>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size
        /**
         * Search, banner and category rows match by type alone, while collection rows must also
         * share a meal collection id. This `when` lists all four types.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldBanner = oldList[oldItemPosition]
            val newBanner = newList[newItemPosition]
            return oldBanner.type == newBanner.type &&
                when (newBanner.type) {
                    GroceryCollectionType.COLLECTION -> oldBanner.mealCollection?.id == newBanner.mealCollection?.id
                    GroceryCollectionType.CATEGORY, GroceryCollectionType.BANNER, GroceryCollectionType.SEARCH -> true
                }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents are compared with GroceryCollection's equals, so a row is redrawn whenever
            // that comparison reports a difference.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * Adds a reminder request for a meal to the menu adapter callbacks.
     */
    interface OnGroceryMealListener : MenuRecyclerAdapter.MenuAdapterCallback {
        fun onClickRequestReminder(meal: Meal)
    }

    /**
     * The single listener type passed to this adapter and to its nested category and meal
     * adapters.
     */
    interface OnClickGroceryCollectionListener : OnGroceryMealListener {
        fun onClickSearch()
        fun onClickBanner(banner: Banner)
        fun onClickCollection(collection: MealCollection)
        fun onClickCategory(category: Category)
    }
}

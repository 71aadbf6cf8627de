/*
 * Shows a bottom-sheet dialog that reports a restaurant's status and lists other restaurants
 * beneath it. initView styles the buttons, attaches the lazily built adapter and shows a loading
 * skeleton. initData then asks the presenter for the list, using the restaurant id and shipping
 * type from pageData. The presenter answers through onLoadRestaurantListComplete, which fills the
 * list and status header and then removes the skeleton. Subclasses supply the adapter, any extra
 * RecyclerView setup and what happens when a restaurant is tapped, while pageData, skeletonView
 * and the adapter are shared across these steps.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.databinding.RestaurantDetailStatusBottomSheetDialogLayoutBinding
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.AppConstants
import com.ca.jalvabex.customer.app.main.view.MainActivityV2
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.app.p_main.home.common.ktl.getCurrentAddress
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantStatusBottomSheetContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter.RestaurantStatusBottomSheetPresenter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapterCompat
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

/**
 * Abstract, so each concrete dialog decides how items render through createAdapter and how a
 * tapped restaurant is handled through onRestaurantItemClick.
 */
abstract class RestaurantStatusBottomSheetDialogFragment :
    KTXSupportBaseDialogFragment<RestaurantDetailStatusBottomSheetDialogLayoutBinding, RestaurantStatusBottomSheetPresenter>(),
    RestaurantStatusBottomSheetContact.View {

    /**
     * Null until displaySkeletonView runs in initView, hence the safe call when it is hidden.
     */
    private var skeletonView: SkeletonScreen? = null

    /**
     * Built on first access, which is normally when initView assigns it to the RecyclerView, so
     * createAdapter must already work by then. The cast is unchecked, and a null item at the
     * clicked position is ignored as well.
     */
    private val restaurantListAdapter: FTBaseMultiItemAdapterCompat by lazy {
        createAdapter().apply {
            setOnItemClickListener { _, _, position ->
                // Only items of type 1 are forwarded as restaurant clicks
                val item =
                    (getItem(position) as MultiTypeItemData<Any>?)?.takeIf { it.type == 1 }
                        ?: return@setOnItemClickListener
                // The qualified this is needed because inside apply an unqualified this refers to
                // the adapter.
                this@RestaurantStatusBottomSheetDialogFragment.onRestaurantItemClick(item.data)
            }
        }
    }
    /**
     * Read under the PAGE_DATA key. When it is absent, initData sends no query and
     * onLoadRestaurantListComplete does nothing, so the skeleton stays on screen.
     */
    private val pageData: RestaurantStatusBottomSheetData? by IntentParcelableProperty(PAGE_DATA)

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): RestaurantDetailStatusBottomSheetDialogLayoutBinding {
        return RestaurantDetailStatusBottomSheetDialogLayoutBinding.inflate(
            inflater, container, false
        )
    }

    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.OrderTipDialogFragmentStyle)
    }

    /**
     * Makes the dialog full width, as tall as its content and pinned to the bottom, so it behaves
     * like a bottom sheet.
     */
    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        val window = dialog?.window
        val attributes = dialog?.window?.let { it.attributes }
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The edited attributes are assigned back so the window applies the new width and height.
        dialog?.window?.let {
            if (attributes != null) {
                it.attributes = attributes
            }
        }
        window?.setGravity(Gravity.BOTTOM)
        // The window background, decor view and status bar are all cleared so only the layout's
        // own drawing shows, with no default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setStatusBarColor(Color.TRANSPARENT)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        viewBinding.tvExpandArrow.text = IconFonts.ARROW_DOWN.build()
        viewBinding.llExpand.onNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        // Dismisses first and then opens the main screen on its first tab.
        viewBinding.tvChangeAddress.onNoDoubleClickListener {
            dismissAllowingStateLoss()
            MainActivityV2.startMainActivity(
                it.context, MainIntentBean.tabBarSelectedPosition(0)
            )
        }
        viewBinding.tvChangeAddress.background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setColor(ContextCompat.getColor(viewBinding.tvChangeAddress.context, R.color.common_color_F0F5F5))
            setCornerRadius(dp2px(6f))
        }
        // Always closes the dialog. Only for a DELETED restaurant does it also go to the main
        // screen's first tab, which matches the home label set in
        // displayRestaurantStatusTitleViews.
        viewBinding.tvContinueComeIn.onNoDoubleClickListener {
            dismissAllowingStateLoss()
            if (pageData?.popupInfo?.status == AppConstants.RestaurantStatus.DELETED.value) {
                MainActivityV2.startMainActivity(
                    requireContext(),
                    MainIntentBean.tabBarSelectedPosition(0)
                )
            }
        }
        viewBinding.llOptions.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The divider draws nothing and only gives it a width, so it acts as a 26 dp gap between
        // the option buttons.
        viewBinding.llOptions.dividerDrawable = shapeDrawable {
            setSize(26.dp2px(), -1)
        }
        // The default vertical layout manager is set before initRecyclerView, so a subclass can
        // replace it or add decorations before the adapter is attached.
        viewBinding.rvRestaurantList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        initRecyclerView(viewBinding.rvRestaurantList)
        viewBinding.rvRestaurantList.adapter = restaurantListAdapter
        displaySkeletonView()
    }

    private fun displaySkeletonView() {
        skeletonView = Skeleton.bind(viewBinding.skeletonView)
            .load(R.layout.restaurant_detail_status_bottom_sheet_skeleton_layout).show()
    }

    override fun initData(savedInstanceState: Bundle?) {
        pageData?.let {
            supportPresenter.queryRestaurantList(it.restaurantId, it.shippingType)
        }
    }

    private fun displayRestaurantStatusTitleViews(data: RestaurantStatusBottomSheetData) {
        viewBinding.tvRestaurantStatusDesc.text = data.popupInfo.title
        // The builder is copied into an immutable SpannedString holding the location icon, a space
        // and the current address.
        viewBinding.tvAddressInfo.text = SpannableStringBuilder().apply {
            append(IconFonts.LOCATION.build())
            append(" ")
            append(getCurrentAddress(requireContext()))
        }.let {
            return@let SpannedString(it)
        }
        // Picks which actions to show. REST, CLOSE and BUSY offer only continue, BEYOND adds
        // change address, and DELETED relabels continue as a home action. Any other status hides
        // the options row.
        when (data.popupInfo.status) {
            AppConstants.RestaurantStatus.REST.value, AppConstants.RestaurantStatus.CLOSE.value, AppConstants.RestaurantStatus.BUSY.value -> {
                viewBinding.llOptions.visibility = View.VISIBLE
                viewBinding.tvChangeAddress.visibility = View.GONE
                viewBinding.tvContinueComeIn.visibility = View.VISIBLE
            }
            AppConstants.RestaurantStatus.BEYOND.value -> {
                viewBinding.llOptions.visibility = View.VISIBLE
                viewBinding.tvChangeAddress.visibility = View.VISIBLE
                viewBinding.tvContinueComeIn.visibility = View.VISIBLE
            }
            AppConstants.RestaurantStatus.DELETED.value -> {
                viewBinding.llOptions.visibility = View.VISIBLE
                viewBinding.tvChangeAddress.visibility = View.GONE
                viewBinding.tvContinueComeIn.visibility = View.VISIBLE
                viewBinding.tvContinueComeIn.text =
                    getString(R.string.restaurant_details_status_recommend_dialog_home)
            }
            else -> {
                viewBinding.llOptions.visibility = View.GONE
            }
        }
    }

    abstract fun createAdapter(): FTBaseMultiItemAdapterCompat
    abstract fun initRecyclerView(recyclerView: RecyclerView)
    abstract fun onRestaurantItemClick(item: Any?)

    /**
     * The list and header are filled before the skeleton is hidden, so the placeholder stays until
     * real content is in place.
     */
    override fun onLoadRestaurantListComplete(list: List<MultiTypeItemData<Any>>) {
        pageData?.let {
            displayRestaurantList(it, list)
            skeletonView?.hide()
            viewBinding.skeletonView.visibility = View.GONE
        }
    }

    private fun displayRestaurantList(
        data: RestaurantStatusBottomSheetData, list: List<MultiTypeItemData<Any>>
    ) {
        // The status header and list are made visible only here, once data has arrived.
        viewBinding.llRestaurantStatus.visibility = View.VISIBLE
        viewBinding.rvRestaurantList.visibility = View.VISIBLE
        restaurantListAdapter.submitList(list)
        displayRestaurantStatusTitleViews(data)
    }

    companion object {
        /**
         * Key under which the caller must store the RestaurantStatusBottomSheetData that pageData
         * reads.
         */
        const val PAGE_DATA = "pageData"
    }
}

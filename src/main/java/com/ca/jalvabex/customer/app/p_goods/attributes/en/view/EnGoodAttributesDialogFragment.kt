package com.ca.jalvabex.customer.app.p_goods.attributes.en.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.utils.toolbar.bang.helper.NotchStatusBarUtils
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.FragmentStackItem
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesPriceModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.widgets.GoodsAttributesTitleCardListener
import com.ca.jalvabex.customer.app.p_goods.attributes.common.widgets.GoodsAttributesTitleCardViewModule
import com.ca.jalvabex.customer.app.p_goods.attributes.en.presenter.EnGoodAttributesPresenter
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.databinding.EnGoodAttributesDialogFragmentLayoutBinding
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean

/**
 * Product properties interface dialog box (English)
 */
class EnGoodAttributesDialogFragment: KTXSupportBaseDialogFragment<EnGoodAttributesDialogFragmentLayoutBinding,EnGoodAttributesPresenter>() {

    companion object {
        // Control interface display
        private const val PAGE_MODE_KEY = "PAGE_MODE_KEY"
        private const val TAG = "en_good_attributes"

        /**
         * Display the product properties interface
         */
        fun displayEnGoodAttributesDialogFragment(
            manager: FragmentManager,
            pageModel: GoodsAttributePageModel,
        ) {
            val goodAttributesDialogFragment = EnGoodAttributesDialogFragment()
            // The page model goes in arguments rather than a field so it survives the fragment
            // being recreated.
            val bundle = bundleOf(Pair(PAGE_MODE_KEY, pageModel))
            goodAttributesDialogFragment.arguments = bundle
            goodAttributesDialogFragment.showAllowingStateLoss(manager, TAG)
        }

        // Page navigation
        const val PAGE_FIRST = "PAGE_FIRST"
        const val PAGE_SUBITEM = "PAGE_SUBITEM"
    }

    // Appearance Backgrounds
    private val contentDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(requireContext(), R.color.common_color_FFFFFF))
            // Radii go in pairs per corner clockwise from top-left, so only the two top corners
            // are rounded by 20dp and the bottom corners stay square.
            setCornerRadii(
                floatArrayOf(
                    20f.dp2px(),
                    20f.dp2px(),
                    20f.dp2px(),
                    20f.dp2px(),
                    0f, 0f, 0f, 0f
                )
            )
        }
    }

    // PageModel
    val pageModel: GoodsAttributePageModel? by IntentParcelableProperty(PAGE_MODE_KEY)

    // Fragment tag the stack
    private val fragmentTagStack = mutableListOf<FragmentStackItem>()

    // viewBinding: Realized by the base class

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): EnGoodAttributesDialogFragmentLayoutBinding {
        return EnGoodAttributesDialogFragmentLayoutBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { _,
                                  keyCode,
                                  event -> // Intercept an event produced by pressing the keypad Returns true to indicate that this event is exclusively handled and is not passed up again
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                popPage()
                return@setOnKeyListener true
            }
            // Other keys, including Back's ACTION_DOWN, fall through to the default dialog
            // handling.
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun createFactory(): IPresenter.Factory<EnGoodAttributesPresenter> {
        return IPresenter.Factory { EnGoodAttributesPresenter() }
    }

    override fun initDialogStyle() {
        super.initDialogStyle()
        // Called after the base setup, so this style and no-title setting take precedence.
        setStyle(STYLE_NO_TITLE, R.style.GoodAttributesDialogFragmentStyle)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        // Set the dialog box window to be full screen
        val lp = dialog?.window?.attributes
        // Both dimensions are written back through attributes, since changing the copy alone does
        // not update the window.
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = lp
        // Dialog box background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Status bar transparent
        dialog?.window?.statusBarColor = Color.TRANSPARENT
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Set the content view background
        viewBinding.clAttributesContent.background = contentDrawable
        // Set topMargin
        val statuBarHeight = NotchStatusBarUtils.getStatusBarHeight(viewBinding.clAttributesContent.context)
        // The window is full screen with a transparent status bar, so the status bar height is
        // subtracted to keep the content at 120dp below the screen top overall; for example a 24dp
        // status bar leaves a 96dp margin.
        val topMarginDistance = 120.dp2px() - statuBarHeight
        (viewBinding.clAttributesContent.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
            topMarginDistance
        // Sets callbacks for product attribute title cards
        viewBinding.vGoodsAttributesTitleCard.setGoodsAttributesTitleCardListener(object :
            GoodsAttributesTitleCardListener {
            override fun onClickCloseIcon() {
                dismissDialog()
            }

            override fun onClickBackIcon() {
                popPage()
            }
        })
        // Savedinstancestate recovery processing
        clearRestoredChildFragments(savedInstanceState)
        // The default display
        if (fragmentTagStack.isEmpty()) {
            // Runs on every creation, including after restore, because clearRestoredChildFragments
            // has emptied the stack; the first page appears without a slide animation.
            navigateTo(tag = PAGE_FIRST, isHaveAnimation = false)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The default title
        val explain = pageModel?.goodsDetail?.attrPromotionDesc
        // The back icon defaults to hidden because this is the title for the first page.
        updateTitleCard(getString(R.string.good_attributes_add), explain)
    }

    /**
     * Navigate to a specified page
     *
     * @param pageModel            ValuesBean, nullable, the data model representing the attribute
     * @param tag                  Fragment TAG
     * @param isHaveAnimation      Do you want an animation
     * @param attrData             Some data wrapper types, nullable,
     * @param priceModel           the model corresponding to the price
     */
    fun navigateTo(
        pageModel: ValuesBean? = null,
        tag: String,
        isHaveAnimation: Boolean = true,
        attrData: GoodsDetailAttrEntity? = null,
        priceModel: GoodAttributesPriceModel? = null,
    ) {
        // After onSaveInstanceState the child manager rejects new transactions, so navigation is
        // skipped entirely and the stack is left unchanged rather than recording a page that was
        // never added.
        if (childFragmentManager.isStateSaved) return
        val transaction = childFragmentManager.beginTransaction()
        // The animation
        if (isHaveAnimation) {
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
        // Current page
        val currentFragment = getCurrentDisplayedFragment()
        // Create a new page
        val newFragment = createFragmentByTag(tag, attrData, pageModel, priceModel)
        // New pages are added, never replaced, so lower pages keep their state while hidden and
        // can be shown again by popPage.
        transaction.add(R.id.v_goods_attributes_container, newFragment)
        // Hide the current page
        currentFragment?.let { transaction.hide(it) }
        // Commit the transaction
        transaction.commitAllowingStateLoss()
        // Add pages to the stack
        fragmentTagStack.add(FragmentStackItem(tag, newFragment))
    }

    /**
     * Clears savedinstancestate restore  fragment
     */
    private fun clearRestoredChildFragments(savedInstanceState: Bundle?) {
        // On a fresh start there is nothing to restore; only a recreated dialog carries child
        // fragments the system re-added without matching stack entries.
        if (null == savedInstanceState) return
        fragmentTagStack.clear()
        val restorePageFragments = childFragmentManager.fragments
        if (restorePageFragments.isNotEmpty()) {
            // Remove the fragments restored by the system
            val transaction = childFragmentManager.beginTransaction()
            restorePageFragments.forEach { fgt ->
                transaction.remove(fgt)
            }
            // Removal is committed synchronously so that by the time initView checks the empty
            // stack, the restored fragments are gone and the new first page is not layered over
            // them.
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Creates a fragment to display based on tag
     */
    private fun createFragmentByTag(
        tag: String,
        attrData: GoodsDetailAttrEntity?,
        pageModel: ValuesBean?,
        priceModel: GoodAttributesPriceModel?,
    ): Fragment {
        // Based on the tag, create fragment
        return if ( tag == PAGE_FIRST ) {
            EnGoodAttributesFirstFragment()
        }else if ( tag == PAGE_SUBITEM  ) {
            EnGoodAttributesSubitemFragment.newInstance(
                childFragmentManager,
                attrData,
                pageModel,
                priceModel
            )
        }else {
            // Only PAGE_FIRST and PAGE_SUBITEM are supported; any other tag throws
            // IllegalStateException.
            error("Unknown tag = $tag")
        }
    }

    /**
     * Handle the result of the secondary page (EnGoodAttributesSubitemFragment)
     *
     * @param valuesBean  child item selection result data
     * @param attrData     some data wrapper types
     */
    fun handleSubitemResult(valuesBean: ValuesBean?, attrData: GoodsDetailAttrEntity?) {
        // Update the data of the current main page based on the result
        val previousFragment = getPreviousFragment()
        // The result goes to the page under the top one, which may itself be a subitem page when
        // subitem pages are nested.
        if (previousFragment is EnGoodAttributesFirstFragment) {
            previousFragment.updateViewsByData(valuesBean, attrData)
        }else if (previousFragment is EnGoodAttributesSubitemFragment) {
            previousFragment.updateViewsByData(valuesBean, attrData)
        }
        // Popping after the update means the previous page already holds the new selection when it
        // is shown again.
        popPage()
    }

    /**
     * Gets the previous page
     */
    private fun getPreviousFragment(): Fragment? {
        // Needs at least two entries: with one page there is no parent to receive a subitem
        // result, and null makes handleSubitemResult skip the update and just pop, which then
        // dismisses.
        return if (fragmentTagStack.size >= 2) {
            return fragmentTagStack[fragmentTagStack.lastIndex - 1].fragment
        } else
            null
    }

    /**
     * Close the current page and return to the previous one
     */
    private fun popPage() {
        // Same guard as navigateTo: once state is saved, back presses neither pop the stack nor
        // dismiss, keeping fragmentTagStack and the child fragments in step.
        if (childFragmentManager.isStateSaved) return
        // Close the dialog box
        if (fragmentTagStack.size <= 1) {
            dismissDialog()
            return
        }
        // Returns the previous page
        val transaction = childFragmentManager.beginTransaction()
        // Pops the top entry before touching fragments, so lastOrNull() below is the page that
        // becomes visible; the size check above guarantees at least one entry remains.
        val closeFragmentItem = fragmentTagStack.removeAt(fragmentTagStack.lastIndex)
        val showFragmentItem = fragmentTagStack.lastOrNull()
        showFragmentItem?.let {
            // Animation
            transaction.setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            // Destroy the current page
            transaction.remove(closeFragmentItem.fragment)
            transaction.show(it.fragment)
            // Commit the transaction
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Get the page currently displayed
     */
    private fun getCurrentDisplayedFragment(): Fragment? {
        return fragmentTagStack.lastOrNull()?.fragment
    }

    /**
     * Update the headline card data
     *
     * @param title                  the title of the current interface
     * @param explain               the explanation information on the current interface
     * @param isShowBackIcon   Do you want to show the return icon
     */
    fun updateTitleCard(title: String?, explain: String? = null, isShowBackIcon: Boolean = false) {
        val titleCardModule = GoodsAttributesTitleCardViewModule(title, explain, isShowBackIcon)
        viewBinding.vGoodsAttributesTitleCard.updateViewWithData(titleCardModule)
    }

    /**
     * Hide the dialog
     */
    private fun dismissDialog() {
        // Add the exit animation
        dialog?.window?.decorView?.run {
            // Slides the whole window down by its own height over 200 ms and dismisses only when
            // the slide ends, so the content leaves the screen before removal.
            animate().translationY(this.height.toFloat())
                .setDuration(200L).withEndAction {
                    dismissAllowingStateLoss()
                }
                .start()
        }
    }

}

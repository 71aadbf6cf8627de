/*
 * Shows a full-screen, transparent dialog whose white, top-rounded panel hosts a stack of child
 * fragment pages for picking goods attributes. navigateTo pushes a page: it adds the new fragment
 * to the container, hides the current one and records both in fragmentTagStack. popPage pops it
 * again: it removes the top fragment and shows the one beneath, or closes the dialog when one page
 * or none is left. The back key, the title card back icon and handleGroupResult all end in
 * popPage, and handleGroupResult first hands the chosen values to the page below the top. On state
 * restore the restored child fragments are removed and the stack restarts from the first page.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view

import android.app.Dialog
import android.content.DialogInterface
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.utils.toolbar.bang.helper.NotchStatusBarUtils
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.attributes.ch.presenter.ChGoodAttributesPresenter
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.FragmentStackItem
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesPriceModel
import com.ca.jalvabex.customer.app.p_goods.attributes.common.widgets.GoodsAttributesTitleCardListener
import com.ca.jalvabex.customer.app.p_goods.attributes.common.widgets.GoodsAttributesTitleCardViewModule
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsAttributePageModel
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.ChGoodAttributesDialogFragmentLayoutBinding
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.model.good.ValuesBean

/**
 * Goods Attributes Dialog Fragment
 * 商品属性 Dialog Fragment
 */
class ChGoodAttributesDialogFragment :
    KTXSupportBaseDialogFragment<ChGoodAttributesDialogFragmentLayoutBinding, ChGoodAttributesPresenter>() {

    /**
     * The page tags are the only values createFragmentByTag accepts; any other tag throws.
     */
    companion object {

        private const val TAG = "ch_good_attributes"

        const val PAGE_FIRST = "PAGE_FIRST"

        const val PAGE_GROUP = "PAGE_GROUP"

        /**
         * argument key of the page model, read through "[IntentParcelableProperty]"
         *
         * PAGE_MODE -> pageModel
         */
        private const val PAGE_MODE_KEY = "PAGE_MODE_KEY"

        /**
         * Creates a new dialog each call, stores the page model under PAGE_MODE_KEY so pageModel
         * can read it back, and shows it under TAG.
         */
        fun displayChGoodAttributesDialogFragment(
            manager: FragmentManager,
            pageModel: GoodsAttributePageModel
        ) {
            val chGoodAttributesDialogFragment = ChGoodAttributesDialogFragment()
            val bundle = bundleOf(
                Pair(PAGE_MODE_KEY, pageModel)
            )
            chGoodAttributesDialogFragment.arguments = bundle
            chGoodAttributesDialogFragment.showAllowingStateLoss(manager, TAG)
        }
    }

    /**
     * page data model 页面数据模型
     */
    val pageModel: GoodsAttributePageModel? by IntentParcelableProperty(PAGE_MODE_KEY)

    /**
     * stack of the child fragment pages added to the container
     */
    private val fragmentTagStack: MutableList<FragmentStackItem> = ArrayList()

    /**
     * Lazily builds the panel background. The radii array holds x/y pairs clockwise from top-left,
     * so only the top-left and top-right corners get the 20dp rounding.
     */
    private val contentDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FFFFFF))
            setCornerRadii(
                floatArrayOf(
                    dp2px(20f),
                    dp2px(20f),
                    dp2px(20f),
                    dp2px(20f),
                    0f,
                    0f,
                    0f,
                    0f
                )
            )
        }
    }

    /**
     * Supplies a fresh presenter instance whenever the base class asks the factory for one.
     */
    override fun createFactory(): IPresenter.Factory<ChGoodAttributesPresenter> {
        return IPresenter.Factory { ChGoodAttributesPresenter() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        //do nothing
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChGoodAttributesDialogFragmentLayoutBinding {
        return ChGoodAttributesDialogFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun initDialogStyle() {
        super.initDialogStyle()
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GoodAttributesDialogFragmentStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Consuming only ACTION_UP of the back key keeps the dialog's default back handling from
        // closing the whole dialog, so one press pops one page. The DOWN event is left unhandled.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                popPage()
                return@OnKeyListener true
            }
            return@OnKeyListener false
        })
        return dialog
    }

    /**
     * Stretches the window to match the parent and clears every background. The root view
     * therefore covers the whole screen and its click listener can catch taps outside the panel.
     */
    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        val attributes = dialog?.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = attributes
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            it.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        //click blank, dismiss dialog
        viewBinding.root.onNoDoubleClickListener {
            dismissDialog()
        }
        //click dialog content view, avoid dismiss dialog event occur
        viewBinding.clAttributesContent.apply {
            onNoDoubleClickListener {

            }
            background = contentDrawable
            // The top margin is 120dp minus the status bar height; for example, with 120dp = 360px
            // and a 72px status bar the panel starts 288px from the top.
            val statusH = NotchStatusBarUtils.getStatusBarHeight(this.context)
            (layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = dp2px(120) - statusH
        }
        viewBinding.vGoodsAttributesTitleCard.setGoodsAttributesTitleCardListener(object :
            GoodsAttributesTitleCardListener {
            override fun onClickCloseIcon() {
                dismissDialog()
            }

            override fun onClickBackIcon() {
                popPage()
            }
        })

        // This must run before the empty-stack check. After a restore, the stack is empty but the
        // manager may still hold old pages, which would otherwise sit under the newly added first
        // page.
        clearRestoredChildFragments(savedInstanceState)

        // Adds the first page without animation only when no page has been pushed yet.
        if (fragmentTagStack.isEmpty()) {
            navigateTo(tag = PAGE_FIRST, isHaveAnimation = false)
        }
    }

    /**
     * Does nothing once the child manager's state is saved. The previous page is hidden rather
     * than removed, so it keeps its state for popPage, and the stack entry is added right away
     * although the commit itself runs later.
     */
    fun navigateTo(
        pageModel: ValuesBean? = null,
        tag: String,
        isHaveAnimation: Boolean = true,
        attrData: GoodsDetailAttrEntity? = null,
        priceModel: GoodAttributesPriceModel? = null,
    ) {
        if (childFragmentManager.isStateSaved) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        // The four animations are enter, exit, pop-enter and pop-exit; popPage sets its own pair
        // when going back.
        if (isHaveAnimation) {
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }

        // This must be read before the new item is pushed, or it would return the page being
        // added.
        val currentDisplayedFragment = getCurrentDisplayedFragment()

        // Throws for an unknown tag before anything is committed, leaving the stack unchanged.
        val currentFragment = createFragmentByTag(tag, attrData, pageModel, priceModel)

        transaction.add(
            R.id.v_goods_attributes_container,
            currentFragment
        )

        currentDisplayedFragment?.also {
            transaction.hide(it)
        }

        transaction.commitAllowingStateLoss()

        fragmentTagStack.add(FragmentStackItem(tag, currentFragment))
    }

    /**
     * Only acts when restoring from saved state; on a fresh start the manager has no child
     * fragments to clear.
     */
    private fun clearRestoredChildFragments(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }
        fragmentTagStack.clear()
        val fragments = childFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            val transaction = childFragmentManager.beginTransaction()
            fragments.forEach { fragment ->
                transaction.remove(fragment)
            }
            // Committing now makes the removals finish before initView adds the first page in the
            // same pass.
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Delivers the group selection to the page that opened the group page, then closes the group
     * page. Page types other than the two handled are skipped. With fewer than two pages nothing
     * is delivered and popPage dismisses the dialog.
     */
    fun handleGroupResult(
        valuesBean: ValuesBean?,
        attrData: GoodsDetailAttrEntity?,
    ) {
        getPreviousFragment()?.let { preFragment ->
            when (preFragment) {
                is ChGoodAttributesFirstFragment -> {
                    preFragment.updateViewsByData(valuesBean, attrData)
                }
                is ChGoodAttributesGroupFragment -> {
                    preFragment.updateViewsByData(valuesBean, attrData)
                }
            }
        }
        this.popPage()
    }

    /**
     * For the stack [FIRST, GROUP], size 2 gives index 0, so the FIRST page is returned.
     */
    private fun getPreviousFragment(): Fragment? {
        if (fragmentTagStack.size < 2) {
            return null
        }
        return fragmentTagStack[fragmentTagStack.lastIndex - 1].fragment
    }

    /**
     * close current fragment page and switch to the page of last index
     * 关闭当前页面并切换至前上个页面
     */
    private fun popPage() {
        if (childFragmentManager.isStateSaved) {
            return
        }

        // Back on the only remaining page closes the dialog instead of leaving an empty container.
        if (fragmentTagStack.size <= 1) {
            dismissDialog()
            return
        }
        val transaction = childFragmentManager.beginTransaction()

        // The top item leaves the stack before the transaction is committed, so the stack already
        // reflects the new top.
        val currentFragmentStackItem = fragmentTagStack.removeAt(fragmentTagStack.lastIndex)

        // This branch is always taken, since the stack held at least two items. The two-argument
        // animations slide the previous page in from the left and the closing page out to the
        // right.
        fragmentTagStack.lastOrNull()?.also {
            transaction.setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
                .remove(currentFragmentStackItem.fragment)
                .show(it.fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun getCurrentDisplayedFragment(): Fragment? = fragmentTagStack.lastOrNull()?.fragment

    /**
     * The first page takes no arguments; the group page receives the attribute data, the selected
     * value, the price model and this dialog's child fragment manager.
     */
    private fun createFragmentByTag(
        tag: String,
        attrData: GoodsDetailAttrEntity?,
        pageModel: ValuesBean?,
        priceModel: GoodAttributesPriceModel?,
    ): Fragment {
        return when (tag) {
            PAGE_FIRST -> {
                ChGoodAttributesFirstFragment()
            }
            PAGE_GROUP -> {
                ChGoodAttributesGroupFragment.newInstance(
                    childFragmentManager,
                    attrData,
                    pageModel,
                    priceModel
                )
            }
            else -> {
                throw IllegalStateException("Unknown tag = $tag")
            }
        }
    }

    /**
     * update title card 更新标题
     */
    fun updateTitleCard(title: String?, explain: String? = null, isShowBackIcon: Boolean = false) {
        // Each call replaces the whole title card content. The back icon stays hidden unless the
        // caller asks for it.
        val module = GoodsAttributesTitleCardViewModule(title, explain, isShowBackIcon)
        viewBinding.vGoodsAttributesTitleCard.updateViewWithData(module)
    }

    /**
     * dismiss dialog fragment
     */
    private fun dismissDialog() {
        // Slides the window content down by its own height over 200 ms and dismisses when the
        // animation ends. If the dialog or its window is null, nothing happens.
        dialog?.window?.decorView?.also { decorView ->
            decorView.animate()
                .translationY(decorView.height.toFloat())
                .setDuration(200L)
                .withEndAction {
                    this.dismissAllowingStateLoss()
                }
                .start()
        }
    }
}

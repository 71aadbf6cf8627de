/*
 * Runs the tip selection sheet for order confirmation, built from an OrderTipEntityV2 and a
 * shipping type passed in the fragment arguments. initData fills the title, prompt, delivery,
 * province, weather and tip list sections from that entity. The tip list works on a deep copy that
 * TipSelectAdapter changes as the user picks an item. Confirming reads the selected item back from
 * the adapter and sends its category id and tip text two ways: to the activity-scoped
 * ConfirmOrderViewModel, and as a fragment result that the listener registered in
 * displayTipSelectDialog forwards to the caller's block.
 */
package com.ca.jalvabex.customer.app.order.view

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import com.ca.jalvabex.android.orders.common.ktx.OrderWeatherType
import com.ca.jalvabex.android.orders.common.ktx.getWeatherType

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.order.create.TipItemEntity
import com.ca.jalvabex.model.order.create.WeatherInfoBean
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import com.ca.jalvabex.android.orders.create.view.dialogs.OrderTipCustomTipModel
import com.ca.jalvabex.android.orders.create.view.dialogs.OrderTipInputDialogV2
import com.ca.jalvabex.customer.app.order.vm.ConfirmOrderViewModel
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker
import com.ca.jalvabex.customer.databinding.OrderConfirmTipSelectDialogFragmentLayoutBinding
import com.ca.jalvabex.model.common.PromptTipEntity
import com.ca.jalvabex.model.order.create.CustomTipEntity
import com.ca.jalvabex.model.order.create.DeliveryInfoEntity
import com.ca.jalvabex.model.order.create.OrderTipEntityV2
import com.ca.jalvabex.model.order.create.OrderTipTitleEntity
import com.ca.jalvabex.model.order.create.ProvinceInfoEntity
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * The branch order matters. An arrived item always shows "--". An unselected custom item shows the
 * edit label. A non-custom item with a rate shows the rate. Anything else shows currency plus tip
 * text, e.g. "$" and "3.00" give "$3.00".
 */
internal fun TipItemEntity.getAmountInfoText(currency: String?): String? {
    return when {
        isArrivedCategory() -> "--"
        isCustomCategory() && !isSelected() -> FTApplication.app.getString(R.string.note_edit)
        getRate().isNotNullOrEmptyOrBlank() && !isCustomCategory() -> getRate()
        else -> "$currency${getTips()}"
    }
}

internal fun WeatherInfoBean.getOrderWeatherType(): OrderWeatherType {
    // A null weather type counts as NORMAL, so getWeatherType always receives a value.
    return getWeatherType(type ?: OrderWeatherType.NORMAL.value)
}

class OrderTipSelectDialogFragment :
    KTXSupportBaseDialogFragment<OrderConfirmTipSelectDialogFragmentLayoutBinding, OrderTipSelectedDialogPresenter>(), ConfirmOrderTipSelectContact.View {

    /**
     * Read under DATA_KEY, the same key the companion's displayTipSelectDialog uses when it stores
     * the entity in the arguments.
     */
    private var tipEntity by IntentParcelableProperty<OrderTipEntityV2>(DATA_KEY)
    private var shippingType by IntentStringProperty(SHIPPING_TYPE_KEY)

    /**
     * Scoped to the activity, so any screen in the same activity that gets ConfirmOrderViewModel
     * sees the tip update made on confirm.
     */
    private val viewModel: ConfirmOrderViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ConfirmOrderViewModel::class.java)
    }

    override fun createFactory(): IPresenter.Factory<OrderTipSelectedDialogPresenter> {
        return IPresenter.Factory { OrderTipSelectedDialogPresenter() }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderConfirmTipSelectDialogFragmentLayoutBinding {
        return OrderConfirmTipSelectDialogFragmentLayoutBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Defaults the shipping type to 1 when it is missing or not numeric, e.g. "abc" becomes 1.
        // Every tracker call in this class does the same.
        OrderEventTracker.instance
            .sendTipConfirmPageReturnIconClickEvent(shippingType?.toIntOrNull() ?: 1, false)
    }

    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(STYLE_NO_TITLE, R.style.OrderTipDialogFragmentStyle)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        // Width fills the screen and height wraps the content. With bottom gravity and transparent
        // window, decor and status bar colors, only the content layout is drawn, anchored at the
        // bottom.
        val wlp = dialog?.window?.attributes
        wlp?.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = wlp
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView?.setBackgroundColor(Color.TRANSPARENT)
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        OrderEventTracker.instance
            .sendTipConfirmPageViewEvent(shippingType?.toIntOrNull() ?: 1, false)
        // Caps the content at 650dp, converted to pixels, so a long tip list cannot push the sheet
        // past that height.
        viewBinding.llContent.maxHeight = 650.dp2px()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A null entity leaves every section unfilled and the confirm button without a listener.
        tipEntity?.let {
            initTitleLayout(it.title)
            // The title is initialized before this call on purpose. This call overwrites the title
            // hint icon's visibility and the title's clickability, so swapping the two calls
            // changes which rule wins. It gets a shallow copy of the original list, not the deep
            // clone used by the adapter.
            initTipPromptView(it.getTipList()?.toMutableList(), it.title)
            initDeliveryInfoLayout(it.deliveryInfo)
            initProvinceInfoLayout(
                it.provinceInfo,
                it.currency ?: FTApplication.getConfig().priceUnit
            )
            //初始化tip_list
            initTipListLayout(
                tipList = cloneTipList(it.getTipList()),
                custom = it.custom,
                currency = it.currency
            )
            // The weather section is hidden when weatherInfo is null or its type is NORMAL.
            initWeatherView(it.weatherInfo)
            viewBinding.conformOrderButton.onNoDoubleClickListener {
                doConfirmOrderButtonClick()
            }
        }
    }

    // Deep copy through JSON so the dialog's selection does not touch the original list
    private fun cloneTipList(tipList: List<TipItemEntity>?): MutableList<TipItemEntity>? {
        return tipList?.let {
            JsonParseUtils.parseArrayJson(JsonParseUtils.parseObjectToJson(it), TipItemEntity::class.java)
        }
    }

    /**
     *  点击确认订单按钮
     */
    private fun doConfirmOrderButtonClick() {
        // The selection state lives in the adapter's cloned items, so the selection is read back
        // from the adapter, not from tipEntity.
        val adapter = viewBinding.tipListLayout.adapter as? TipSelectAdapter
        // -1 means either no adapter or no selected item. In both cases the sheet closes without
        // sending any result.
        val selectedIndex = adapter?.getSelectedTipItemIndex() ?: -1
        if (selectedIndex < 0) {
            dismissAllowingStateLoss()
            return
        }

        //通知 confirmOrder 界面数据更新
        val selectedItem = adapter?.getSelectedTipItem()
        if (selectedItem == null) {
            dismissAllowingStateLoss()
            return
        }

        // The same category id and tip text go to the shared view model and to the fragment
        // result. This path leaves the sheet open; dismissTipSelectDialog can close it by tag.
        viewModel.updateTipSelectedLiveData(
            selectedItem.getCategoryId(),
            selectedItem.getTipsText()
        )
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                KEY_TIP_CATEGORY to selectedItem.getCategoryId(),
                KEY_TIP_TEXT to selectedItem.getTipsText()
            )
        )
        reportAnalytics(selectedItem, selectedIndex)
    }

    private fun reportAnalytics(selectedEntity: TipItemEntity, selectedIndex: Int) {
        // The analytics rate label comes from the category. A later item gives "next", arrived
        // gives "0" and custom gives "other". Any other item gives its rate, or its tip text when
        // the rate is blank.
        val rate = when {
            selectedEntity.isLaterCategory() -> "next"
            selectedEntity.isArrivedCategory() -> "0"
            selectedEntity.isCustomCategory() -> "other"
            else -> {
                if (selectedEntity.getRate().isNullOrEmptyOrBlank()) selectedEntity.getTipsText() else selectedEntity.getRate()
            }
        }
        OrderEventTracker.instance.sendTipConfirmPageCheckoutIconClickEvent(
            rate,
            selectedIndex,
            shippingType?.toIntOrNull() ?: 1,
            false
        )
    }

    private fun initTitleLayout(entity: OrderTipTitleEntity?) {
        viewBinding.titleTv.text = entity?.text
        // The hint icon shows whenever a hint exists. initTipPromptView may change this
        // afterwards.
        viewBinding.titleHintIcon.isVisible = entity?.hint != null
        viewBinding.titleLayout.onClick {
            displayHintDialogBlock(entity?.hint)
        }
        viewBinding.subTitleTv.apply {
            text = entity?.subText
            isVisible = entity?.subText.isNotNullOrEmptyOrBlank()
        }
        viewBinding.closeIv.onClick {
            dismissAllowingStateLoss()
        }
    }


    private fun initDeliveryInfoLayout(entity: DeliveryInfoEntity?) {
        viewBinding.deliveryIcon.loadThumbnail(entity?.deliveryIcon)
        viewBinding.deliverySayingTv.text = entity?.deliverySaying
        viewBinding.deliveryNameSimpleTv.apply {
            // The span offsets come from the first place the delivery name appears in the
            // formatted string. For example, a 4-character name found at index 10 is styled from
            // 10 to 14.
            val simpleText = getDeliverSimpleText(entity)
            text = simpleText
            isVisible = simpleText?.length != 0
        }
    }

    private fun getDeliverSimpleText(entity: DeliveryInfoEntity?): CharSequence? {
        return entity?.let {
            if (it.deliveryName.isNullOrEmptyOrBlank()) {
                null
            } else {
                val string = (FTApplication.getApp().getString(
                    R.string.order_confirm_delivery_simple_text,
                    it.deliveryName
                ))
                val deliverName = it.deliveryName
                val startIndex = string.indexOf(deliverName!!)
                val endIndex = startIndex + deliverName.length
                val ssb = SpannableStringBuilder(string)
                //delivery_name 深颜色
                ssb.setSpan(
                    ForegroundColorSpan(
                        ResourcesCompat.getColor(
                            FTApplication.getApp().resources,
                            R.color.common_color_333333,
                            null
                        )
                    ),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                //delivery_name 中等字重字体
                ssb.setSpan(
                    createCustomTypeFace(),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // This returns from getDeliverSimpleText itself, not just from the let block. A
                // blank delivery name gives null instead.
                return ssb
            }
        }
    }

    private fun createCustomTypeFace(): TypefaceSpan {
        // TypefaceSpan(Typeface) exists only from API 28. On older systems, or when no medium
        // typeface is loaded, the span falls back to the "sans-serif" family.
        val typeFace = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextStyleCompatHelper.typeFaceMiddle?.let { TypefaceSpan(it) }
                ?: TypefaceSpan("sans-serif")
        } else {
            TypefaceSpan("sans-serif")
        }
        return typeFace
    }


    private fun initProvinceInfoLayout(entity: ProvinceInfoEntity?, currency: String) {
        // A null entity hides both the province row and its divider. Otherwise the row is
        // clickable and shows its hint icon only when a hint exists.
        if (entity != null) {
            viewBinding.dividerLayout.isVisible = true
            viewBinding.provinceInfoLayout.isVisible = true
            viewBinding.provinceInfoLayout.onClick {
                displayHintDialogBlock(entity.hint)
            }
            viewBinding.provinceInfoLayout.isClickable = entity.hint != null
            viewBinding.provinceTitleTv.text = entity.label
            viewBinding.provinceHintIcon.isVisible = entity.hint != null
        } else {
            viewBinding.provinceInfoLayout.isVisible = false
            viewBinding.dividerLayout.isVisible = false
        }
    }

    private fun initTipListLayout(
        tipList: MutableList<TipItemEntity>?,
        custom: CustomTipEntity?,
        currency: String?
    ) {
        // A null list hides the tip list area entirely, and no adapter is set.
        tipList?.let {
            viewBinding.tipListLayout.isVisible = true
            val adapter = TipSelectAdapter(it, currency ?: FTApplication.getConfig().priceUnit)
            // The custom item passes its current tip text as the hint, and the input dialog also
            // gets the custom title, min, max and currency.
            adapter.setCustomTipClick { hint ->
                val dialog = OrderTipInputDialogV2(requireActivity())
                dialog.setCustomTipInfo(
                    OrderTipCustomTipModel(
                        custom?.title,
                        custom?.min,
                        custom?.max
                    ), currency, hint
                )
                dialog.setTipInputComplete { _, tip ->
                    val df = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US))
                    val formattedTip = df.format(tip.toDoubleOrNull() ?: 0.0)
                    adapter.updateCustomTip(formattedTip)
                }
                dialog.showDialog()
            }
            // The adapter calls this while binding the selected item, so the prompt amount follows
            // the selection. A blank amount shows as "0.0", e.g. currency "$" gives "$0.0".
            adapter.setTipItemClickBlock { amount ->
                val tipAmountString = if (amount.isNullOrEmptyOrBlank()) "0.0" else amount
                viewBinding.tipPromptAmountTv.text = "${currency ?: FTApplication.getConfig().priceUnit}$tipAmountString"
            }
            viewBinding.tipListLayout.adapter = adapter
        } ?: run {
            viewBinding.tipListLayout.isVisible = false
        }
    }

    /**
     * A null hint does nothing. Otherwise it records a tracker event and builds a HintDialog from
     * the hint's title, button and content entries.
     */
    private val displayHintDialogBlock: (hint: PromptTipEntity?) -> Unit = {
        it?.let {
            OrderEventTracker.instance.sendTipConfirmPageTipInfoIconClickEvent(
                shippingType?.toIntOrNull() ?: 1
            )
            val dialog = HintDialog.Builder(requireActivity())
            dialog.setTitle(it.title)
            dialog.setButton(it.button)
            dialog.setItems(it.content?.map { item ->
                HintDialog.Builder.Item(
                    item.title,
                    item.content
                )
            })
            dialog.show()
        }
    }

    private fun initTipPromptView(
        tipList: MutableList<TipItemEntity>?,
        title: OrderTipTitleEntity?
    ) {
        if (tipList != null) {
            // The prompt is driven by the first item that has a rate and is not custom, arrived or
            // later.
            val tipItem = tipList.firstOrNull {
                it.getRate().isNotNullOrEmptyOrBlank() && !it.isCustomCategory() && !it.isArrivedCategory() && !it.isLaterCategory()
            }
            // When that prompt shows, the title hint icon is hidden and the title stops being
            // clickable, so the hint opens from the prompt icon or label instead.
            viewBinding.tipPromptLayout.isVisible = tipItem != null
            viewBinding.titleHintIcon.isVisible = tipItem == null
            viewBinding.titleLayout.isClickable = viewBinding.titleHintIcon.isVisible
            viewBinding.tipPromptIcon.onClick {
                displayHintDialogBlock(title?.hint)
            }
            viewBinding.tipPromptLabel.onClick {
                displayHintDialogBlock(title?.hint)
            }
        } else {
            viewBinding.tipPromptLayout.isVisible = false
            viewBinding.titleHintIcon.isVisible = true
        }
        viewBinding.titleLayout.isClickable = viewBinding.titleHintIcon.isVisible
    }

    private fun initWeatherView(weatherInfo: WeatherInfoBean?) {
        (weatherInfo)?.let {
            val type = it.getOrderWeatherType()
            if (type == OrderWeatherType.NORMAL) {
                viewBinding.statusLayout.isVisible = false
                // This returns from initWeatherView, not just from the let block, so a NORMAL type
                // hides the status layout and skips the styling below.
                return
            } else {
                viewBinding.statusLayout.isVisible = true
            }
            //背景
            type.orderBgDrawable?.let {
                viewBinding.statusBgV.setBackgroundResource(it)
            }
            viewBinding.statusTextTv.text = weatherInfo.weatherPrompt
            //字体颜色
            type.orderTextColor?.let {
                viewBinding.statusTextTv.setTextColor(ContextCompat.getColor(requireContext(), it))
            }
        } ?: run {
            viewBinding.statusLayout.isVisible = false
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "tip_fragment"
        private const val SHIPPING_TYPE_KEY = "shippingType"
        private const val DATA_KEY = "tip"
        private const val REQUEST_KEY = "tip_select_request"
        private const val KEY_TIP_CATEGORY = "tip_catgory"
        private const val KEY_TIP_TEXT = "tip_text"

        /**
         * 显示小费界面的弹窗
         */
        fun displayTipSelectDialog(
            owner: LifecycleOwner,
            fragmentManager: FragmentManager,
            shippingType: String,
            entity: OrderTipEntityV2,
            block: ((selectedTipCategory: String?, selectedTipText: String?) -> Unit)
        ) {
            val fragment = OrderTipSelectDialogFragment()
            // The listener is tied to the owner's lifecycle and the given fragment manager. The
            // fragment posts its result through parentFragmentManager, which is this same manager
            // once it is shown here.
            fragmentManager.setFragmentResultListener(REQUEST_KEY, owner) { requestKey, result ->
                if (requestKey != REQUEST_KEY)
                    return@setFragmentResultListener
                val selectedTipCategory = result.getString(KEY_TIP_CATEGORY)
                val selectedTipAmount = result.getString(KEY_TIP_TEXT)
                block(selectedTipCategory, selectedTipAmount)
            }
            fragment.arguments = bundleOf(
                DATA_KEY to entity,
                SHIPPING_TYPE_KEY to shippingType
            )
            fragment.showAllowingStateLoss(fragmentManager, FRAGMENT_TAG)
        }

        /**
         * This overload registers no result listener, so the selection reaches callers only
         * through ConfirmOrderViewModel.
         */
        fun displayTipSelectDialog(
            fragmentManager: FragmentManager,
            shippingType: String,
            entity: OrderTipEntityV2
        ) {
            val fragment = OrderTipSelectDialogFragment()
            fragment.arguments = bundleOf(
                DATA_KEY to entity,
                SHIPPING_TYPE_KEY to shippingType
            )
            fragment.showAllowingStateLoss(fragmentManager, FRAGMENT_TAG)
        }

        fun dismissTipSelectDialog(fragmentManager: FragmentManager) {
            val fragment =
                fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? OrderTipSelectDialogFragment
            // The sheet is dismissed only when a fragment with the tag exists and is visible.
            if (fragment?.isVisible == true) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}

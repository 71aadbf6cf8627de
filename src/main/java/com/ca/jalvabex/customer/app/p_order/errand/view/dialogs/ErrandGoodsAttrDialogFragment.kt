/*
 * Shows a bottom dialog where the user picks an item type and sees a weight card, then returns the
 * chosen type code and weight to the caller. showDialog puts the type list and weight data into
 * the fragment's arguments. It registers a fragment-result listener on the given FragmentManager,
 * bound to lifecycleOwner, before showing the dialog. The confirm button posts a result under the
 * same request key to parentFragmentManager, which is the manager the dialog was shown with. The
 * listener unpacks that result and calls the callback. The paired presenter adds no behaviour.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandItemTypesData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandItemWeightData
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderGoodsTypesCardViewModel
import com.ca.jalvabex.customer.databinding.ErrandOrderGoodsAttrDialogLayoutBinding

class ErrandGoodsAttrDialogFragment :
    KTXSupportBaseDialogFragment<ErrandOrderGoodsAttrDialogLayoutBinding, ErrandGoodsAttrDialogPresenter>(),
    ErrandGoodsAttrDialogContact.View {

    companion object {
        /**
         * This request key is shared by the listener in showDialog and by setFragmentResult in the
         * confirm handler, so both must use the same constant.
         */
        private const val REQUEST_ERRAND_SELECT_GOODS_ATTR = "request_errand_select_goods_attr"
        private const val RESULT_ERRAND_SELECT_GOODS_ATTR_TYPE =
            "result_errand_select_goods_attr_type"
        private const val RESULT_ERRAND_SELECT_GOODS_ATTR_WEIGHT =
            "result_errand_select_goods_attr_weight"
        private const val KEY_DATA_ITEM_TYPES = "key_data_item_types"
        private const val KEY_DATA_ITEM_WEIGHT = "key_data_item_weight"

        private const val FRAGMENT_TAG = "errand_order_goods_attr_fragment"

        /**
         * Registering again with the same request key replaces the earlier listener. Results reach
         * the callback only while lifecycleOwner is at least STARTED, and the listener is dropped
         * when it is destroyed.
         */
        fun showDialog(
            lifecycleOwner: LifecycleOwner,
            fragmentManager: FragmentManager,
            itemTypes: List<ErrandItemTypesData>,
            itemWeight: ErrandItemWeightData,
            onSelectedGoodsAttrBlock: ((type: String, weight: Int) -> Unit)?
        ): ErrandGoodsAttrDialogFragment {
            // The list and weight are carried as arguments and read back lazily by itemTypes and
            // itemWeight.
            val bundle = bundleOf(
                KEY_DATA_ITEM_TYPES to itemTypes,
                KEY_DATA_ITEM_WEIGHT to itemWeight
            )
            // The instance is created through the manager's fragmentFactory, and its arguments are
            // set before it is shown.
            val dialog: ErrandGoodsAttrDialogFragment =
                fragmentManager.fragmentFactory.instantiate(
                    ClassLoader.getSystemClassLoader(),
                    ErrandGoodsAttrDialogFragment::class.java.name
                ).apply {
                    arguments = bundle
                } as ErrandGoodsAttrDialogFragment
            // The callback runs only when both result keys are present, so a result missing either
            // one is ignored.
            fragmentManager.setFragmentResultListener(
                REQUEST_ERRAND_SELECT_GOODS_ATTR,
                lifecycleOwner
            ) { requestKey, result ->
                if (requestKey == REQUEST_ERRAND_SELECT_GOODS_ATTR &&
                    result.containsKey(RESULT_ERRAND_SELECT_GOODS_ATTR_TYPE) &&
                    result.containsKey(RESULT_ERRAND_SELECT_GOODS_ATTR_WEIGHT)
                ) {
                    // A null type becomes the empty string, and a missing weight would read as 0.
                    val type = result.getString(RESULT_ERRAND_SELECT_GOODS_ATTR_TYPE, "")
                    val weight = result.getInt(RESULT_ERRAND_SELECT_GOODS_ATTR_WEIGHT)
                    onSelectedGoodsAttrBlock?.invoke(type, weight)
                }
            }
            dialog.showAllowingStateLoss(fragmentManager, FRAGMENT_TAG)
            return dialog
        }
    }

    // errand 商品信息类型列表
    private val itemTypes: ArrayList<ErrandItemTypesData>? by lazy {
        // API 33 and above use the typed getParcelableArrayList overload, while older versions use
        // the untyped one. The `!!` throws if the fragment has no arguments, and the result is
        // null when the key is absent.
        if (Build.VERSION.SDK_INT >= 33) {
            arguments!!.getParcelableArrayList(
                KEY_DATA_ITEM_TYPES,
                ErrandItemTypesData::class.java
            )
        } else {
            arguments!!.getParcelableArrayList(KEY_DATA_ITEM_TYPES)
        }
    }

    // errand 物品重量信息
    private val itemWeight by IntentParcelableProperty<ErrandGoodsAttrDialogFragment, ErrandItemWeightData>(KEY_DATA_ITEM_WEIGHT)


    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ErrandOrderGoodsAttrDialogLayoutBinding.inflate(inflater, parent, false)


    override fun createFactory() = IPresenter.Factory<ErrandGoodsAttrDialogPresenter> {
        ErrandGoodsAttrDialogPresenter()
    }

    override fun initView(view: android.view.View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            // The eight radii are x/y pairs per corner starting at the top-left. The first four
            // values round the top corners by 16dp and the bottom corners stay square, which suits
            // the bottom gravity.
            root.background = shapeDrawable {
                setColor(getCompatColor(context!!, R.color.common_color_FFFFFF))
                setCornerRadii(
                    floatArrayOf(
                        dp2px(16f), dp2px(16f), dp2px(16f), dp2px(16f),
                        0f, 0f, 0f, 0f
                    )
                )
            }
            ivRemarkDialogClose.onNoDoubleClickListener { dismissAllowingStateLoss() }
            // The button starts disabled and is enabled by a type item click or by initData when a
            // type is already selected.
            setConfirmBtnClickable(false)
            tvSelectGoodsAttrDialogSure.onNoDoubleClickListener {
                // Nothing happens unless the selected type has a non-blank code, and the dialog
                // then stays open. Otherwise the type code and the weight card's selection are
                // posted together, and the dialog is then dismissed.
                errandOrderGoodsTypeCardView.selectedData?.code?.takeIf { it.isNotNullOrEmptyOrBlank() }
                    ?.let { type ->
                        parentFragmentManager.setFragmentResult(
                            REQUEST_ERRAND_SELECT_GOODS_ATTR, bundleOf(
                                RESULT_ERRAND_SELECT_GOODS_ATTR_TYPE to type,
                                RESULT_ERRAND_SELECT_GOODS_ATTR_WEIGHT to
                                        errandOrderGoodsWeightCardView.getSelectedData()
                            )
                        )
                        dismissAllowingStateLoss()
                    }
            }
            // Any type item click enables the button, and nothing here disables it again.
            errandOrderGoodsTypeCardView.setOnItemClickBlock { setConfirmBtnClickable(true) }
        }
    }

    /**
     * itemTypes may be null and is passed to the card model as is.
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.apply {
            // 初始化物品类型列表
            this.errandOrderGoodsTypeCardView.updateViewWithData(
                ErrandOrderGoodsTypesCardViewModel(
                    itemTypes
                )
            )
            this.errandOrderGoodsWeightCardView.updateViewWithData(itemWeight)
            // This covers a type that is already selected once the data is loaded, so the user
            // need not click again.
            if (errandOrderGoodsTypeCardView.selectedData != null) {
                // 初始化数据后，如果有选择项，就设置按钮可用
                setConfirmBtnClickable(true)
            }
        }
    }

    /**
     * 设置确认按钮是否可以被点击
     */
    private fun setConfirmBtnClickable(clickable: Boolean) {
        viewBinding.apply {
            tvSelectGoodsAttrDialogSure.isClickable = clickable
            // The enabled state uses the ripple drawable, and the disabled state draws a grey pill
            // with a 30dp radius.
            tvSelectGoodsAttrDialogSure.background = if (clickable) {
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ripple_restaurant_buy_now,
                    null
                )
            } else {
                shapeDrawable {
                    setCornerRadius(dp2px(30f))
                    setColor(getCompatColor(context!!, R.color.color_C1C1C1))
                }
            }
        }
    }

    override fun initDialogStyle() {
        super.initDialogStyle()
        // Uses STYLE_NO_TITLE with the order tip dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.OrderTipDialogFragmentStyle)
    }

    /**
     * Sets the window to full width and a fixed 650dp height, anchored at the bottom. The
     * transparent window, decor and status bar let only the root's rounded white background show.
     */
    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)
        val window = dialog?.window
        val attr = window?.attributes
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or shifting when the keyboard
        // opens.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        attr?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = dp2px(650)
            // The modified attributes are reassigned so the window applies the new width and
            // height.
            dialog?.window?.attributes = it
        }
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.statusBarColor = Color.TRANSPARENT
    }
}

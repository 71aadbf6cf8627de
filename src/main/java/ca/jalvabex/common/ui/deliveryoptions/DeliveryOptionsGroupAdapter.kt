/*
 * Shows a list of delivery option groups as rows in an AdapterLinearlayout. Each row holds a
 * nested list of sub-options, filled by a DeliveryOptionsSubAdapter that is created when the row
 * is bound. The two listeners set here are handed to that sub-adapter at bind time, so they must
 * be set before rows are bound. Tapping a group header makes that group the only selected one in
 * both the views and the models. It then reports the group's selected sub-option, if it has one.
 */
package ca.jalvabex.common.ui.deliveryoptions

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.inflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiDeliveryOptionDialogGroupLayoutBinding
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionsGroupModel

class DeliveryOptionsGroupAdapter(private val data: List<OrderDeliveryOptionsGroupModel>) :
    AdapterLinearlayout.Adapter() {

    /**
     * Passed to each sub-adapter in onBindView; setting it after a row is bound does not reach
     * that row's sub-adapter.
     */
    private var mDisplayGuideListener: OnDisplayGuideListener? = null

    private var mSelectedListener: OnDeliveryOptionSubItemSelectedListener? = null

    fun setOnDisplayGuideListener(listener: OnDisplayGuideListener) {
        this.mDisplayGuideListener = listener
    }

    fun setOnDeliveryOptionSubItemSelectedListener(listener: OnDeliveryOptionSubItemSelectedListener) {
        this.mSelectedListener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateView(parent: AdapterLinearlayout, pos: Int): View {
        val binding = UiDeliveryOptionDialogGroupLayoutBinding
            .inflate(
                parent.context.inflater,
                parent,
                false
            )
        binding.llDeliveryOptionGroup.onNoDoubleClickListener {
            // A header already marked selected ignores the tap, so tapping the current group again
            // does not report it again.
            if (it?.isSelected == true) return@onNoDoubleClickListener
            // Only a group whose enable is false is blocked here; any other value lets the tap
            // through.
            if (data[pos].enable == false) return@onNoDoubleClickListener
            //1.切换颜色
            toggleGroupSelected(parent, pos)
        }
        binding.llDeliveryOptionSubGroup.apply {
            // Draws a 2dp-tall divider between sub-option rows, with none before the first row or
            // after the last.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = shapeDrawable {
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(2))
            }
        }
        return binding.root
    }

    /**
     * 切换分组选中
     */
    private fun toggleGroupSelected(parent: AdapterLinearlayout, pos: Int) {
        // Assumes child index equals data index; only the tapped row gets its sub-group shown, its
        // header selected and the highlighted background.
        parent.children.forEachIndexed { index, view ->
            val subGroup = view.findViewById<LinearLayout>(R.id.ll_delivery_option_sub_group)
            subGroup.isVisible = pos == index
            val groupLayout = view.findViewById<ViewGroup>(R.id.ll_delivery_option_group)
            //切换选中
            groupLayout.isSelected = pos == index
            //切换背景
            view.setBackgroundResource(
                if (pos == index) R.drawable.resources_common_12baba_10_1_shape
                else R.drawable.resources_common_white_10_1_shape
            )
        }
        //刷新属性
        data.forEachIndexed { index, orderDeliveryOptionsGroupModel ->
            orderDeliveryOptionsGroupModel.selected = index == pos
        }
        //查询出被选中的
        data.firstOrNull { it.isSelected() }?.let {
            // Nothing is reported when the newly selected group has no selected sub-option.
            // Otherwise the listener receives that sub-option and the group's isHandToMe flag.
            it.findSelectedSubOption()?.let { item ->
                mSelectedListener?.onSelected(item, it.isHandToMe())
            }
        }
    }

    /**
     * Rebuilds every visible state of the row from the model at pos, so a rebind reflects the
     * current selected flags.
     */
    override fun onBindView(parent: AdapterLinearlayout?, itemView: View, pos: Int) {
        val binding = UiDeliveryOptionDialogGroupLayoutBinding
            .bind(itemView)
        val item = data[pos]
        //加载图片
        binding.ivDeliveryOptionGroup.loadThumbnail(item.logoUrl)
        //标题
        binding.tvDeliveryOptionGroupTitle.text = item.title
        //角标
        binding.tvDeliveryOptionGroupMarker.apply {
            isVisible = item.marker.isNotNullOrEmptyOrBlank()
            text = item.marker
        }
        //主分组
        binding.llDeliveryOptionGroup.apply {
            // The header only takes clicks when the group has sub-options; a null or empty list
            // leaves it not clickable.
            isClickable = !item.nextDeliveryOptionList.isNullOrEmpty()
            isSelected = item.isSelected()
        }

        // The highlight needs the group to be both selected and enable == true, so a selected but
        // disabled group keeps the white background.
        binding.root.setBackgroundResource(
            if (item.isSelected() && item.enable == true) R.drawable.resources_common_12baba_10_1_shape
            else R.drawable.resources_common_white_10_1_shape
        )

        //下划线文案
        binding.tvDeliveryOptionGroupSubTitle.apply {
            isVisible = item.underLineText.isNotNullOrEmptyOrBlank()
            text = item.underLineText
        }
        //子集合
        binding.llDeliveryOptionSubGroup.apply {
            // A null or empty list hides the sub-group. Otherwise each bind builds a fresh
            // sub-adapter carrying whichever listeners are set at that moment.
            item.nextDeliveryOptionList?.let {
                if (it.isEmpty()) {
                    isVisible = false
                } else {
                    val adapter = DeliveryOptionsSubAdapter(it, item)
                    mSelectedListener?.let { listener ->
                        adapter.setOnDeliveryOptionSubItemSelectedListener(listener)
                    }
                    mDisplayGuideListener?.let { listener ->
                        adapter.setOnDisplayGuideListener(listener)
                    }
                    setAdapter(adapter)

                    // Only the selected group shows its sub-options, which matches what
                    // toggleGroupSelected does on a tap.
                    isVisible = item.isSelected()
                }
            } ?: let { isVisible = false }
        }

        binding.ivOptionCheckbox.apply {
            // The checkbox image shows only when enable is exactly false.
            isVisible = item.enable == false
        }


    }
}

/*
 * Shows the sub-options of one delivery group as rows and keeps a single selection among them.
 * Tapping a row marks only that row and its model as selected. It then reports the chosen
 * sub-option together with the owning group's isHandToMe flag. A separate guide area in each row
 * sends the option's address text, photos and guide image url to OnDisplayGuideListener, without
 * changing the selection.
 */
package ca.jalvabex.common.ui.deliveryoptions

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.inflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiDeliveryOptionDialogSubLayoutBinding
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionsGroupModel
import com.ca.jalvabex.model.order.create.OrderDeliverySubOptionModel

class DeliveryOptionsSubAdapter(
    private val data: List<OrderDeliverySubOptionModel>,
    private val groupModel: OrderDeliveryOptionsGroupModel
) : AdapterLinearlayout.Adapter() {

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
        val binding = UiDeliveryOptionDialogSubLayoutBinding.inflate(
            parent.context.inflater,
            parent, false
        )
        // Reads data[pos] when the click happens and ignores the selection state, so guide taps
        // never select the row.
        binding.llGuide.onNoDoubleClickListener {
            val item = data[pos]
            mDisplayGuideListener?.onDisplayGuide(
                item.addressDisplayInfo, item.getPhotos(), item.openGuideImageUrl
            )
        }
        // Outlines the guide label with a 0.5dp stroke, truncated to whole pixels, and 4dp rounded
        // corners.
        binding.tvGuideLabel.background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setStroke(
                0.5F.dp2px().toInt(),
                ContextCompat.getColor(parent.context, R.color.common_color_5CDBD3)
            )
            setCornerRadius(4F.dp2px())
        }
        return binding.root.apply {
            onNoDoubleClickListener {
                // Tapping the row that is already selected does nothing, so the listener only
                // fires when the selection changes.
                if (isSelected) return@onNoDoubleClickListener
                toggleSubOptionSelected(parent, pos)
            }
        }
    }

    /**
     * 切换子集合选中
     */
    private fun toggleSubOptionSelected(parent: AdapterLinearlayout, pos: Int) {
        // As in the group adapter, child index is assumed to match data index; every sibling is
        // deselected except pos.
        parent.children.forEachIndexed { index, view ->
            view.isSelected = index == pos
        }
        //刷新属性
        data.forEachIndexed { index, orderDeliverySubOptionModel ->
            orderDeliverySubOptionModel.selected = index == pos
        }
        // After the loop above only data[pos] has selected set. The first model reporting
        // isSelected() is passed on with the group's isHandToMe flag.
        data.firstOrNull { it.isSelected() }?.let {
            mSelectedListener?.onSelected(it, groupModel.isHandToMe())
        }
    }

    override fun onBindView(parent: AdapterLinearlayout?, itemView: View, pos: Int) {
        val binding = UiDeliveryOptionDialogSubLayoutBinding
            .bind(itemView)
        val item = data[pos]
        binding.tvSubOptionLabel.text = item.title
        binding.root.isSelected = item.isSelected()

        //展示下划线文案
        binding.llDisableOptionPrompt.visibility = item.underLineText?.let {
            if (it.isNotNullOrEmptyOrBlank()) {
                binding.tvDisablePrompt.text = it
                View.VISIBLE
            } else {
                View.GONE
            }
        } ?: View.GONE

        // A disabled option gets both a disabled root and a visible overlay view.
        binding.root.isEnabled = item.isEnable()
        binding.viewOverLayer.isVisible = !item.isEnable()
        // The guide area needs both a non-blank label and isDisplaySlotPrompt(); the label text
        // and the icon follow their own rules below.
        binding.llGuide.isVisible =
            item.label.isNotNullOrEmptyOrBlank() && item.isDisplaySlotPrompt()
        binding.tvGuideLabel.apply {
            text = item.label
            isVisible = item.label.isNotNullOrEmptyOrBlank()
        }
        binding.ivGuideIcon.isVisible = item.isDisplaySlotPrompt()
    }
}

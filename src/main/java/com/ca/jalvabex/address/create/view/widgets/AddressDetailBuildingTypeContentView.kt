/*
 * Holds one AddressDetailBuildingTypeFormView row for each entry of the model's formList and
 * passes the card duties on to those rows. initData hides the view and clears the rows on null
 * data. Otherwise it shows the view and rebuilds the rows, so they never pile up across binds. The
 * required and validation checks use the first child card whose check fails, while saving and
 * error hints go to every child card in layout order. Each row's change callback is passed on
 * through mOnDataChangedBlock.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailBuildingTypeCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.address.create.model.AddressBuildingTypeFormModel
import com.ca.jalvabex.model.address.request.SaveAddressRequestBuilder

class AddressDetailBuildingTypeContentView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) :
    KTXSupportLinearLayoutCompat<AddressDetailBuildingTypeCardLayoutBinding, AddressBuildingTypeModel>(
        context, attrs, defStyleAttr), AddressCardView {

    //<editor-fold desc="Override">

    override fun isRequired(): Boolean {
        // The result follows the current validation. When every row passes, this returns false
        // even if some rows would report themselves required, and it also returns false with no
        // viewData.
        return if (viewData != null) {
            (viewBinding.buildingTypeFormLayout.children
                .firstOrNull { it is AddressCardView && !isSuccess(it.checkCardInfo()) }
                    as? AddressCardView)?.isRequired() ?: false
        } else {
            false
        }
    }

    override fun checkCardInfo(): Pair<Boolean, String> {
        return if (viewData != null) {
            (viewBinding.buildingTypeFormLayout.children
                .firstOrNull {
                    // The failing child's checkCardInfo runs once here and again on the next line,
                    // so any side effect in a row's check happens twice.
                    it is AddressCardView && !isSuccess(it.checkCardInfo())
                } as? AddressCardView).let {
                // This yields the first failing child's result, or a success result when all
                // children pass.
                return@let it?.checkCardInfo() ?: ofSuccessResult()
            }
        } else {
            ofSuccessResult()
        }
    }

    override fun buildSaveRequest(request: SaveAddressRequestBuilder) {
        // Every child card writes into the same builder, one after another in the order they sit
        // in the layout.
        viewBinding.buildingTypeFormLayout.children.filterIsInstance<AddressCardView>()
            .forEach { view ->
                view.buildSaveRequest(request)
            }
    }

    // It receives the row that changed, not this container.
    override var mOnDataChangedBlock: ((AddressCardView) -> Unit)? = null

    override fun showErrorHint() {
        viewBinding.buildingTypeFormLayout.children.filterIsInstance<AddressCardView>()
            .forEach {
                it.showErrorHint()
            }
    }

    //</editor-fold>

    override fun createViewBinding(): AddressDetailBuildingTypeCardLayoutBinding {
        return AddressDetailBuildingTypeCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_FFFFFF))
        }

        orientation = VERTICAL
    }

    override fun initData(data: AddressBuildingTypeModel?) {
        if (data == null) {
            // The view is hidden with no data, and its old rows are removed from the layout.
            visibility = View.GONE
            viewBinding.buildingTypeFormLayout.removeAllViews()
        } else {
            visibility = View.VISIBLE
            initBuildingTypeFormLayout(data.formList)
        }
    }

    private fun initBuildingTypeFormLayout(formList: List<AddressBuildingTypeFormModel>) {
        // Clearing first keeps a rebind from adding rows on top of the old ones. With an empty
        // list the layout stays empty while the view remains visible.
        viewBinding.buildingTypeFormLayout.removeAllViews()
        if (formList.isEmpty()) {
            return
        }
        formList.forEach { buildingTypeFormModel ->
            val buildingTypeFormView = AddressDetailBuildingTypeFormView(context)
            // Each row is full width, with a fixed height taken from the item-height dimension.
            buildingTypeFormView.layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                buildingTypeFormView.context.resources.getDimensionPixelSize(
                    R.dimen.address_detail_building_info_item_height
                )
            )
            buildingTypeFormView.updateViewWithData(buildingTypeFormModel)
            buildingTypeFormView.setOnDataChangedBlock {
                mOnDataChangedBlock?.invoke(buildingTypeFormView)
            }
            viewBinding.buildingTypeFormLayout.addView(buildingTypeFormView)
        }
    }

}

/*
 * A bottom dialog that lists the supported building types and reports which one was chosen. The
 * adapter starts with the type passed to the constructor checked. Tapping a row stores that row's
 * type in the adapter and dismisses the dialog. onDismiss then hands the adapter's current
 * selection to the block registered through setOnBuildingTypeSelectedBlock, so that block must be
 * set before the dialog closes.
 */
package com.ca.jalvabex.address.create.view.dialog

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailBuildingTypeDialogItemLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.address.create.model.BuildingTypeEnum
import com.ca.jalvabex.address.create.model.findSupportBuildingTypes
import com.lxj.xpopup.XPopup

class BuildingTypeDialog(
    context: Context,
    private val selectedBuildingType: BuildingTypeEnum
) : CustomBottomDialog(context) {

    private var mOnBuildingTypeSelectedBlock: ((BuildingTypeEnum) -> Unit)? = null

    /**
     * Built lazily on first use, whether that use comes from initView or onDismiss, so both see
     * the same adapter and the same selection.
     */
    private val mBindingTypeAdapter by lazy {
        BuildingTypeAdapter(selectedBuildingType)
    }

    fun setOnBuildingTypeSelectedBlock(block: (BuildingTypeEnum) -> Unit) {
        mOnBuildingTypeSelectedBlock = block
    }

    override fun getLayoutId(): Int {
        return R.layout.address_detail_building_type_dialog_layout
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.building_type_list_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mBindingTypeAdapter
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // This runs on every dismissal, not only after a row tap; if no row was tapped, the block
        // receives the type the dialog was opened with.
        mOnBuildingTypeSelectedBlock?.invoke(mBindingTypeAdapter.selectedBuildingType)
    }

    override fun configXPopup(popupBuilder: XPopup.Builder?): XPopup.Builder {
        // Drag is turned off on the incoming builder before super configures it further.
        popupBuilder?.enableDrag(false)
        return super.configXPopup(popupBuilder)
    }

    private inner class BuildingTypeAdapter(
        selectedBuildingType: BuildingTypeEnum
    ) : RecyclerView.Adapter<BuildingTypeAdapter.ViewHolder>() {
        /**
         * Only the row click can change this, and onDismiss reads it, so it carries the user's
         * choice out of the list.
         */
        var selectedBuildingType = selectedBuildingType
            private set
        /**
         * The rows follow the order of this list, and adapter positions index directly into it.
         */
        private val buildingTypeArrays = findSupportBuildingTypes()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                AddressDetailBuildingTypeDialogItemLayoutBinding.inflate(
                    parent.context.getInflater(),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return buildingTypeArrays.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.onBindViewHolder(position)
        }

        inner class ViewHolder(private val viewBinding: AddressDetailBuildingTypeDialogItemLayoutBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {
            init {
                viewBinding.root.onNoDoubleClickListener {
                    // bindingAdapterPosition is read at click time because a reused holder's
                    // position can differ from the one it was first bound at; no notify call
                    // follows, because the dialog closes at once.
                    selectedBuildingType = buildingTypeArrays[bindingAdapterPosition]
                    this@BuildingTypeDialog.dismissDialog()
                }
            }

            fun onBindViewHolder(position: Int) {
                val item = buildingTypeArrays[position]
                viewBinding.apply {
                    buildingTypeIcon.setImageResource(item.icon)
                    buildingTypeNameTv.text = context.getString(item.desc)
                    // Only the row whose enum equals the current selection is marked selected; for
                    // example, with FLAT selected, every other row's checkbox is cleared.
                    buildTypeCheckBox.isSelected =
                        item == this@BuildingTypeAdapter.selectedBuildingType
                }
            }
        }
    }
}

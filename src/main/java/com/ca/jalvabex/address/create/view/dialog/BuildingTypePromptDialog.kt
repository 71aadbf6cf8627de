/*
 * A bottom dialog that explains a building type with a title and example pictures. initView binds
 * the already-laid-out content, wires the close icon and the confirm button to dismiss, and sets
 * the title from the type's promptTitle. For OFFICE, FLAT and HOTEL, one of three helpers then
 * appends two drawables to promptImageList, each helper using its own fixed size. Every other type
 * shows the title with no images. The dialog returns no result.
 */
package com.ca.jalvabex.address.create.view.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailBuildingTypePromptDialogLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.address.create.model.BuildingTypeEnum
import com.lxj.xpopup.XPopup

class BuildingTypePromptDialog(
    context: Context,
    private val buildingType: BuildingTypeEnum
) : CustomBottomDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.address_detail_building_type_prompt_dialog_layout
    }

    override fun initView() {
        // bind wraps the views already found under content_layout rather than inflating new ones.
        val contentView = findViewById<View>(R.id.content_layout)
        val viewBinding: AddressDetailBuildingTypePromptDialogLayoutBinding =
            AddressDetailBuildingTypePromptDialogLayoutBinding.bind(
                contentView
            )
        viewBinding.apply {
            closeIv.onNoDoubleClickListener {
                dismissDialog()
            }
            // Confirm behaves exactly like close: it only dismisses.
            confirmButton.onNoDoubleClickListener {
                dismissDialog()
            }
            titleTv.setText(buildingType.promptTitle)
            promptImageList.apply {
                // With SHOW_DIVIDER_MIDDLE, a divider is drawn only between children, so the two
                // images get one gap and there is none before the first or after the last.
                setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
                dividerDrawable = shapeDrawable {
                    // The divider's 40dp height is what spaces the images apart; its width is set
                    // to MATCH_PARENT's value.
                    setSize(ViewGroup.LayoutParams.MATCH_PARENT, 40.dp2px())
                }
            }

            // Any type not named here falls to else, which adds no images and leaves the list
            // empty.
            when (buildingType) {
                BuildingTypeEnum.OFFICE -> {
                    initOfficePrompt(viewBinding)
                }
                BuildingTypeEnum.FLAT -> {
                    initFlatPrompt(viewBinding)
                }
                BuildingTypeEnum.HOTEL -> {
                    initHotelPrompt(viewBinding)
                }
                else -> {}
            }
        }
    }

    /**
     * Here super configures the builder first and drag is disabled on the builder it returns;
     * enableDrag(false) is set either way.
     */
    override fun configXPopup(popupBuilder: XPopup.Builder?): XPopup.Builder {
        return super.configXPopup(popupBuilder).apply {
            enableDrag(false)
        }
    }

    /**
     * Adds the two office examples in list order, each sized 298 by 88 dp; dp2px converts the
     * sizes to pixels for the current screen density.
     */
    private fun initOfficePrompt(viewBinding: AddressDetailBuildingTypePromptDialogLayoutBinding) {
        listOf(
            R.drawable.address_detail_simple_office_image_1,
            R.drawable.address_detail_simple_office_image_2
        ).forEach { imageRes ->
            val imageView = AppCompatImageView(context).apply {
                // LinearLayoutCompat.LayoutParams is used here as the child params type for
                // promptImageList.
                layoutParams =
                    LinearLayoutCompat.LayoutParams(298.dp2px(), 88.dp2px())
                setImageResource(imageRes)

            }
            viewBinding.promptImageList.addView(imageView)
        }
    }

    /**
     * Same steps as the office helper, but with the flat drawables at 308 by 56 dp.
     */
    private fun initFlatPrompt(viewBinding: AddressDetailBuildingTypePromptDialogLayoutBinding) {
        listOf(
            R.drawable.address_detail_simple_flat_image_1,
            R.drawable.address_detail_simple_flat_image_2
        ).forEach { imageRes ->
            val imageView = AppCompatImageView(context).apply {
                layoutParams =
                    LinearLayoutCompat.LayoutParams(308.dp2px(), 56.dp2px())
                setImageResource(imageRes)
            }
            viewBinding.promptImageList.addView(imageView)
        }
    }

    /**
     * Same steps again, using the hotel drawables at 255 by 88 dp.
     */
    private fun initHotelPrompt(viewBinding: AddressDetailBuildingTypePromptDialogLayoutBinding) {
        listOf(
            R.drawable.address_detail_simple_hotel_image_1,
            R.drawable.address_detail_simple_hotel_image_2
        ).forEach { imageRes ->
            val imageView = AppCompatImageView(context).apply {
                layoutParams =
                    LinearLayoutCompat.LayoutParams(255.dp2px(), 88.dp2px())
                setImageResource(imageRes)
            }
            viewBinding.promptImageList.addView(imageView)
        }
    }
}

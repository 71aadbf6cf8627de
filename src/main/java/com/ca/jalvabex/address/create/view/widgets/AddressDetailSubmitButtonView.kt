/*
 * Bottom button bar of the address detail flow, with a delete button and a save button.
 * setCurrentPageIndex stores the active sub-page and relabels save as "save" on the detail page or
 * "confirm" on the map page. The save click passes that stored page to its callback, so the caller
 * decides what the press means. initData only controls whether delete is shown. Each callback slot
 * holds one block, and a later setter replaces it.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.isVisible

import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailSubmitButtonViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportShadowConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.address.create.view.activity.AddressDetailFragmentIndex

/**
 * 地址详情，保存/删除/确定按钮
 */
class AddressDetailSubmitButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportShadowConstraintLayout<AddressDetailSubmitButtonViewLayoutBinding, AddressDetailSubmitButtonViewData>(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * 地址保存回调
     */
    private var mOnAddressSaveClickBlock: ((AddressDetailFragmentIndex) -> Unit)? = null

    /**
     * 地址删除回调
     */
    private var mOnAddressDeleteClickBlock: (() -> Unit)? = null

    /**
     * 当前页面index
     */
    private var mCurrentPageIndex: AddressDetailFragmentIndex = AddressDetailFragmentIndex.ADDRESS_DETAIL

    override fun createViewBinding(): AddressDetailSubmitButtonViewLayoutBinding {
        return AddressDetailSubmitButtonViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // 删除按钮
        viewBinding.btnDeleteAddress.onNoDoubleClickListener {
            // Does nothing until a block is set, because the slot starts as null.
            mOnAddressDeleteClickBlock?.invoke()
        }
        // 保存按钮
        viewBinding.btnSaveAddress.onNoDoubleClickListener {
            // Passes the page from the latest setCurrentPageIndex call, or ADDRESS_DETAIL if it
            // was never called.
            mOnAddressSaveClickBlock?.invoke(mCurrentPageIndex)
        }
    }

    override fun initData(data: AddressDetailSubmitButtonViewData?) {
        // Null data returns early and leaves the delete button's visibility as it was.
        data?:return
        // 是否支持删除
        viewBinding.btnDeleteAddress.isVisible = data.isModify == true
    }

    /**
     * 切换当前所在地址详情的子页面
     */
    fun setCurrentPageIndex(index: AddressDetailFragmentIndex){
        mCurrentPageIndex = index
        when(index){
            // 详情页
            AddressDetailFragmentIndex.ADDRESS_DETAIL ->{
                viewBinding.btnSaveAddress.text = context.getString(R.string.address_create_save_text)
            }
            // 地图页
            AddressDetailFragmentIndex.ADDRESS_MAP -> {
                viewBinding.btnSaveAddress.text = context.getString(R.string.address_create_btn_confirm)
            }
        }
    }

    /**
     * 切换保存按钮样式
     */
    fun setSubmitButtonStyle(isLight: Boolean){
        // Only sets the save button's selected state; its text and click handling stay the same.
        viewBinding.btnSaveAddress.isSelected = isLight
    }

    /**
     * 设置地址保存点击回调
     */
    fun setOnAddressSaveClickBlock(block: (AddressDetailFragmentIndex) -> Unit) {
        this.mOnAddressSaveClickBlock = block
    }

    /**
     * 设置地址删除点击回调
     */
    fun setOnAddressDeleteClickBlock(block: () -> Unit) {
        this.mOnAddressDeleteClickBlock = block
    }
}

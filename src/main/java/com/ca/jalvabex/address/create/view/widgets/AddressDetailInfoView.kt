/*
 * An address card on the create-address form that only displays an address and never edits it
 * itself. Tapping the card calls an outside listener so a dialog can do the editing, and the
 * dialog's result comes back through updateAddressView. The card reads from two sources: viewData,
 * set by initData for an existing address, and addressSearchModel, set only when a new address is
 * picked. The save, location and city getters use addressSearchModel first and fall back to
 * viewData. Changes to the POI text are reported through mOnDataChangedBlock, and checkCardInfo
 * with showErrorHint support validating the form.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailInfoViewLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.request.SaveAddressRequestBuilder
import com.ca.jalvabex.model.user.UserAddressModel
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.map.model.LatLngCompat
import org.jetbrains.anko.textColor

/**
 * 地址创建时提交表单的地址卡片，不会做弹框编辑
 * 只会显示地址，点击通知外部弹框编辑地址，外部弹框编辑地址完成后，外部调用[updateAddressView]来更新Card的地址
 */
class AddressDetailInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<AddressDetailInfoViewLayoutBinding, UserAddressModel>(
    context,
    attrs,
    defStyleAttr
), AddressCardView {

    /** 当点击地址 会通知外部修改弹框 */
    private var mOnAddressChangeClick: (() -> Unit)? = null

    /** 表单修改数据回调 */
    override var mOnDataChangedBlock: ((AddressCardView) -> Unit)? = null

    /** 表单选取的地址模型, 只会在表单有修改地址的情况下有值 */
    var addressSearchModel: AddressSearchModel? = null
        /**
         * Only updateAddressView assigns this, so a non-null value means a different address was
         * picked after initData.
         */
        private set

    override fun createViewBinding() =
        AddressDetailInfoViewLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        // Handles a tap anywhere on the card; opening the editor is left to whatever block was
        // given to setAddressChangeListener.
        onNoDoubleClickListener {
            mOnAddressChangeClick?.invoke()
        }

        with(viewBinding) {
            background = shapeDrawable {
                setCornerRadius(dp2px(14f))
                setStroke(0, context.getCompatColor(R.color.common_color_F0F0EF))
                setGradientType(GradientDrawable.LINEAR_GRADIENT)
                setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                setShape(GradientDrawable.RECTANGLE)
                // The overload that takes color positions exists only from API 29, so the 0/0.6/1
                // stops apply there; older versions spread the three colors evenly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setColors(
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.common_color_FBFBFB),
                            ContextCompat.getColor(context, R.color.common_color_FCFCFC),
                            ContextCompat.getColor(context, R.color.common_color_99FFFFFF)
                        ), floatArrayOf(0f, 0.6f, 1f)
                    )
                } else {
                    setColors(
                        intArrayOf(
                            ContextCompat.getColor(context, R.color.common_color_FBFBFB),
                            ContextCompat.getColor(context, R.color.common_color_FCFCFC),
                            ContextCompat.getColor(context, R.color.common_color_99FFFFFF)
                        )
                    )
                }
            }
        }

        // afterTextChanged also fires when updateAddressInfoViews sets the text, so initData and
        // updateAddressView notify mOnDataChangedBlock as well as typing does.
        viewBinding.tvAddressPoi.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mOnDataChangedBlock?.invoke(this@AddressDetailInfoView)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun initData(data: UserAddressModel?) {
        if (data != null) {
            visibility = View.VISIBLE
            updateAddressInfoViews(
                data.businessAddress,
                data.detailAddress,
                data.realFullAddress,
                data.isRouteErrorAddress,
                data.errorMessage
            )
        } else {
            // With null data only the hint is shown; the card's own visibility is left as it is.
            this.showAddressHintStyle()
        }
    }

    private fun showAddressHintStyle() {
        //显示地址提示
        viewBinding.tvAddressPoi.visibility = View.GONE
        viewBinding.tvAddressDetail.visibility = View.GONE
        viewBinding.tvAddressError.visibility = View.GONE
        viewBinding.tvAddressHint.visibility = View.VISIBLE
    }

    fun setAddressChangeListener(block: (() -> Unit)?) {
        mOnAddressChangeClick = block
    }

    /**
     * 修改地址选择后刷新
     */
    fun updateAddressView(address: AddressSearchModel) {
        this.addressSearchModel = address
        visibility = View.VISIBLE

        updateAddressInfoViews(
            address.businessAddress,
            address.detailAddress,
            address.fullAddress,
            address.isRouteErrorAddress(),
            address.errorMessage,
            address.userDistanceDesc
        )
    }

    /** 用于判断地址是否有修改 */
    val isHasChangeAddress: Boolean
        get() = addressSearchModel != null

    /** 返回地址显示文字 */
    val addressDisplayText: String
        get() {
            // This is the business name when there is one, otherwise the full address, as chosen
            // in updateAddressInfoViews.
            return viewBinding.tvAddressPoi.text.toString()
        }

    private fun updateAddressInfoViews(
        businessAddress: String?,
        detailAddress: String?,
        fullAddress: String?,
        isErrorAddress: Boolean,
        errorMessage: String?,
        userDistanceDesc: String? = null
    ) {
        viewBinding.tvAddressHint.visibility = View.GONE
        viewBinding.tvAddressPoi.visibility = View.VISIBLE
        // With no business name, the full address goes alone on the POI line and the detail line
        // is hidden.
        if (businessAddress.isNullOrEmptyOrBlank()) {
            viewBinding.tvAddressPoi.text = fullAddress
            viewBinding.tvAddressDetail.visibility = View.GONE
        } else {
            viewBinding.tvAddressPoi.text = businessAddress
            viewBinding.tvAddressDetail.text = if (userDistanceDesc.isNotNullOrEmptyOrBlank()) {
                "$userDistanceDesc\u4e28$detailAddress"
            } else {
                detailAddress
            }
            viewBinding.tvAddressDetail.visibility = View.VISIBLE
        }

        viewBinding.tvAddressError.visibility =
            if (isErrorAddress && errorMessage.isNotNullOrEmptyOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The message text is assigned even when the error view is hidden.
        viewBinding.tvAddressError.text = errorMessage
    }

    override fun checkCardInfo(): Pair<Boolean, String> {
        // Fails when the card is hidden or when neither data source exists; initData(null) does
        // not hide the card, so that case fails through the null check.
        if (visibility == View.GONE || (addressSearchModel == null && viewData == null)) {
            return ofFailResult(context.getString(R.string.address_create_detail_error_toast_miss_address))
        }
        return ofSuccessResult()
    }

    override fun buildSaveRequest(request: SaveAddressRequestBuilder) {
        val searchModel = addressSearchModel
        if (searchModel != null) {
            request.businessAddress(searchModel.businessAddress)
            request.detailAddress(searchModel.detailAddress)
            request.fullAddress(searchModel.fullAddress)
            request.latitude(searchModel.location?.lat?.toDoubleOrNull())
            request.longitude(searchModel.location?.lon?.toDoubleOrNull())
            request.placeId(searchModel.placeId)
            // The early return happens only when addressSource returns non-null; otherwise
            // execution falls through, and the viewData values below replace the fields set above.
            if (request.addressSource(searchModel.addressSource) != null) {
                // The id of the existing address is sent even when the picked address supplies
                // every other field.
                request.id(viewData?.addressId)
                return
            }
        }
        request.businessAddress(viewData?.businessAddress)
        request.detailAddress(viewData?.detailAddress)
        request.fullAddress(viewData?.realFullAddress)
        request.latitude(viewData?.latitude)
        request.longitude(viewData?.longitude)
        request.placeId(viewData?.placeId)
        request.id(viewData?.addressId)
    }

    override fun isRequired(): Boolean {
        return true
    }

    /** 返回当前修改的经纬度，或者显示地址的经纬度 */
    fun getCurrentLatLng(): LatLngCompat? {
        val location = addressSearchModel?.location
        // Missing or blank coordinates fall back to viewData; a non-blank string that cannot be
        // parsed becomes 0.0.
        if (location != null && location.lat.isNotNullOrEmptyOrBlank() && location.lon.isNotNullOrEmptyOrBlank()) {
            return LatLngCompat(
                location.lat?.toDoubleOrNull() ?: 0.0,
                location.lon?.toDoubleOrNull() ?: 0.0
            )
        }
        // Null when no address was picked and initData got no data.
        return viewData?.let { LatLngCompat(it.latitude, it.longitude) }
    }

    /** 返回当前修改的地址或者显示地址的城市、国家和经纬度 */
    fun getCurrentAddressCityInfo(block: (city: String?, country: String?, location: LatLngCompat) -> Unit) {
        // Unlike getCurrentLatLng, this always invokes block, passing 0.0 coordinates when neither
        // source has a location.
        val searchModel = addressSearchModel
        if (searchModel != null) {
            val city = searchModel.addressDetailVo?.city
            val country = searchModel.addressDetailVo?.country
            val lat = searchModel.location?.lat?.toDoubleOrNull() ?: 0.0
            val lng = searchModel.location?.lon?.toDoubleOrNull() ?: 0.0
            block.invoke(city, country, LatLngCompat(lat, lng))
        } else {
            val city = viewData?.city
            val country = viewData?.country
            val lat = viewData?.latitude ?: 0.0
            val lng = viewData?.longitude ?: 0.0
            block.invoke(city, country, LatLngCompat(lat, lng))
        }
    }

    val isHadAddressData: Boolean
        get() {
            return viewData != null || addressSearchModel != null
        }

    val addressHintView: AppCompatTextView
        get() {
            return viewBinding.tvAddressHint
        }

    override fun showErrorHint() {
        viewBinding.tvAddressHint.apply {
            // The color changes only while the hint is visible, that is, when no address is shown;
            // nothing here sets it back.
            if (isVisible) {
                textColor = context.getCompatColor(R.color.common_color_FF9800)
            }
        }
    }
}

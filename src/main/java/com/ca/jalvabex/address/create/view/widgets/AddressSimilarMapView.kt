/*
 * Shows up to two similar-address markers on an embedded map and exposes the current selection.
 * The host registers callbacks and passes an AddressSimilarMapMarkerViewModel to initData.
 * initViews must already have created the AddressSimilarMapExtension, which holds the drawn marker
 * list that the selection getters and changeSelectedAddress read and change. Null or empty data
 * hides the whole view.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.address.databinding.AddressSimilarMapViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.address.AddressSearchModel

/**
 * @description 相似地址地图组件
 */
class AddressSimilarMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<AddressSimilarMapViewLayoutBinding,AddressSimilarMapMarkerViewModel>(context, attrs, defStyleAttr) {

    companion object {
        /**
         * sortNo is 1-based and only the item at selectedIndex is selected; with three addresses
         * and selectedIndex 1 the numbers are 1, 2, 3 and only the second is selected, while the
         * default -1 selects none.
         */
        fun convertToMarkerData(
            addressList: List<AddressSearchModel>,
            selectedIndex:Int = -1
        ): List<AddressSimilarMarkerDrawerModel> {
            return addressList.mapIndexed { index, addressSearchModel ->
                AddressSimilarMarkerDrawerModel(
                    addressData = addressSearchModel,
                    sortNo = index + 1,
                    isSelected = index == selectedIndex
                )
            }
        }
    }

    private var mOnClickListener: ((AddressSimilarMarkerDrawerModel) -> Unit)? = null

    private var mOnShowBigMapBlock: (() -> Unit)? = null

    private var mapExtension: AddressSimilarMapExtension? = null

    override fun createViewBinding(): AddressSimilarMapViewLayoutBinding {
        return AddressSimilarMapViewLayoutBinding.inflate(context.inflater,this)
    }

    override fun initViews() {
        // The view's context must resolve to a FragmentActivity, otherwise this cast throws.
        mapExtension = AddressSimilarMapExtension(context.asActivity() as FragmentActivity,viewBinding.mapView)
        viewBinding.ivShowBigMap.onNoDoubleClickListener {
            mOnShowBigMapBlock?.invoke()
        }
    }

    override fun initData(data: AddressSimilarMapMarkerViewModel?) {
        if (data != null) {
            val mapMarkList = data.markerDataList
            // Only the first two markers are drawn; five entries yield two, and an empty list
            // falls to the hidden branch.
            val showDataList = mapMarkList?.take(2)
            val addressList = if(showDataList.isNullOrEmpty()) null else showDataList
            if(addressList != null) {
                visibility = View.VISIBLE
                // Map setup runs 200 ms later on the map view's queue, after initData has
                // returned, using the data captured here.
                viewBinding.mapView.postDelayed({
                    if (data.mapMode == AddressSimilarMapViewMode.BIG) {
                        // Marker clicks are forwarded only in BIG mode, and mOnClickListener is
                        // read at click time, so a later setOnClickListener still applies.
                        mapExtension?.setOnClickListener {
                            mOnClickListener?.invoke(it)
                        }
                    }
                    mapExtension?.styleMode = data.mapMode
                    mapExtension?.drawMap(addressList.toMutableList())
                    // True only in SMALL mode: the show-big-map icon is then visible and
                    // setGesturesConfig gets false, while BIG mode hides the icon and passes true.
                    val isBigMode = data.mapMode == AddressSimilarMapViewMode.SMALL
                    viewBinding.ivShowBigMap.visibility = if (isBigMode) View.VISIBLE else View.GONE
                    mapExtension?.setGesturesConfig(!isBigMode)
                },200)
            }else {
                visibility = View.GONE
            }
        }else {
            visibility = View.GONE
        }
    }

    fun setOnShowBigMapBlock(block: (() -> Unit)?) {
        mOnShowBigMapBlock = block
    }

    /**
     * 获取选中的地址数据
     */
    fun getSelectedAddress(): AddressSearchModel? {
        // Null before initViews or when no drawn marker is selected; the first selected marker
        // wins.
        return mapExtension?.getAddressSimilarList()?.find {
            it.isSelected
        }?.addressData
    }

    fun getMarkerDataList(): List<AddressSimilarMarkerDrawerModel>? {
        return mapExtension?.getAddressSimilarList()
    }

    fun setOnClickListener(block: (AddressSimilarMarkerDrawerModel) -> Unit) {
        mOnClickListener = block
    }

    fun changeSelectedAddress(placeId:String) : Boolean {
      return  mapExtension?.changeSelectedMarker(placeId) ?: false
    }

}

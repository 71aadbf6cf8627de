/*
 * Holds one order's floating-card data, which is parsed from JSON and passed through a Parcel. It
 * turns raw string fields into display checks and builds a title in which the order time is
 * colored red. The parcel code keeps one fixed field order: writeToParcel and
 * Creator.createFromParcel must read and write that order in step. Each nullable Long and the
 * Boolean is written as a 0/1 presence flag, with the value after it only when present.
 */
package com.ca.jalvabex.customer.app.p_order.main.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import ca.jalvabex.common.ktx.isHaveValue
import com.ca.jalvabex.android.orders.common.ktx.OrderWeatherType
import com.ca.jalvabex.android.orders.common.ktx.getWeatherType
import com.ca.jalvabex.android.orders.common.ktx.getWeatherType
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.order.common.OrderStatusEnums
import com.jalvabex.utils.DateUtils
import com.google.gson.annotations.SerializedName

/**

 * format 时间占位符 用\$format

 */
data class OrderFloatBean(
    var weather: String? = null,
    val header: String? = null,
    val title: String? = null,
    val orderStateTime: String? = null, //订单状态更新时间展示
    val weatherPrompt: String? = null,
    val orderSn: String? = null,
    val orderStatus: String? = null,
    val shippingType: String? = null,// 取餐方式
    val countdownTimeInterval: Long? = null,
    val wechatId: String? = null,
    val epochMilli: Long? = null,
    val titleFormat: String? = null,
    val takeNo: String? = null,//取餐号
    val isHideCode: Boolean?,//是否隐藏取餐码
    @field:SerializedName("isShowEntrance")
    private val _isShowEntrance: String? = null,//0 1
    ) : Parcelable {
 /**
  * Only the exact string "1" gives true. Null, "0" and any other text give false.
  */
 fun isShowEntrance(): Boolean {
  return _isShowEntrance == "1"
 }


 /**
  * Non-numeric or null status parses to null, so the result is false.
  */
 fun isOrderComplete(): Boolean =
   //订单是否结束或者系统关闭
  (orderStatus?.toIntOrNull() == OrderStatusEnums.STATUS_ENUM_9.value)


 fun isAbnormalWeather(): Boolean {
  // A null weather falls back to NORMAL's value before the lookup.
  val weatherType = getWeatherType(weather ?: OrderWeatherType.NORMAL.value)
  // Both NORMAL and NIGHT count as ordinary weather. Every other type counts as abnormal.
  return weatherType !=OrderWeatherType.NORMAL&&weatherType !=OrderWeatherType.NIGHT
 }

 fun getOrderWeatherType(): OrderWeatherType?{
  return getWeatherType(weather ?: OrderWeatherType.NORMAL.value)
 }


 fun getOrderContentInfo(context:Context): SpannableStringBuilder? {
  // Returns null unless epochMilli is set and titleFormat has a value that contains the
  // placeholder.
  if (epochMilli != null && titleFormat.isHaveValue()) {

   if (titleFormat!!.contains(IDENTIFICATION)) {
    // The millisecond timestamp is formatted as hours:minutes in the app's configured time zone.
    val orderStateTimeStr = DateUtils.convertTimeStampToPattern(epochMilli.toString(), "HH:mm", FTApplication.getConfig().currentTimeZone)
    val replace = titleFormat.replace(IDENTIFICATION, orderStateTimeStr)
    val ss: SpannableString = SpannableString(replace)
    // doStyle fromLocal to time
    val fromLocalIndex: Int = replace.indexOf(orderStateTimeStr)
    val toLocalIndex: Int = fromLocalIndex + orderStateTimeStr.length
    ss.setSpan(ForegroundColorSpan(
      ContextCompat.getColor(context, R.color.common_color_FE3333)
    ),
      fromLocalIndex,
      toLocalIndex,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return SpannableStringBuilder().apply { append(ss) }
   }
  }
  return null
 }




 companion object {
  @JvmField
  val CREATOR: Parcelable.Creator<OrderFloatBean> = Creator()

  /**
   * The backslash keeps Kotlin from reading $format as a string template.
   */
  const val IDENTIFICATION = "\$format"
 }

 class Creator : Parcelable.Creator<OrderFloatBean> {
  /**
   * The arguments follow the constructor's order, which matches the write order below.
   */
  override fun createFromParcel(parcel: Parcel): OrderFloatBean {
   return OrderFloatBean(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readLong(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readLong(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
    parcel.readString()
   )
  }

  override fun newArray(size: Int): Array<OrderFloatBean?> {
   return arrayOfNulls(size)
  }
 }

 override fun writeToParcel(dest: Parcel, flags: Int) {
  dest.writeString(weather)
  dest.writeString(header)
  dest.writeString(title)
  dest.writeString(orderStateTime)
  dest.writeString(weatherPrompt)
  dest.writeString(orderSn)
  dest.writeString(orderStatus)
  dest.writeString(shippingType)
  if (countdownTimeInterval == null) {
   dest.writeInt(0)
  } else {
   dest.writeInt(1)
   dest.writeLong(countdownTimeInterval)
  }
  dest.writeString(wechatId)
  if (epochMilli == null) {
   dest.writeInt(0)
  } else {
   dest.writeInt(1)
   dest.writeLong(epochMilli)
  }
  dest.writeString(titleFormat)
  dest.writeString(takeNo)
  // The flag 0 stands for null. Otherwise the flag 1 is followed by the value as 0 or 1.
  if (isHideCode==null){
   dest.writeInt(0)
  }else{
   dest.writeInt(1)
   dest.writeInt(if (isHideCode) 1 else 0)
  }
  dest.writeString(_isShowEntrance)
 }

 /**
  * No special objects such as file descriptors are written.
  */
 override fun describeContents(): Int {
  return 0
 }
}

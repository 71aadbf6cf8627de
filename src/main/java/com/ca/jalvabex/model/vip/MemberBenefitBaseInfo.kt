package com.ca.jalvabex.model.vip

import android.os.Parcelable

/**
 * 会员权益详情的一种，由 MemberBenefitInfoV2Deserializer 按 type 解析为具体的权益信息
 */
abstract class MemberBenefitBaseInfo : Parcelable

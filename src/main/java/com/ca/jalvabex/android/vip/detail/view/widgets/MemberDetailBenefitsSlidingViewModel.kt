/*
 * Sliding view input: an item list, where null or empty hides the view, plus vipGrade.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

class MemberDetailBenefitsSlidingViewModel <T> (val dataList: List<T>?, val vipGrade: Int? = null) {

}

package ca.jalvabex.android.im.business.encryptedcall.presenter

/**
 * 弹窗 - 查询号码(选号码修改)，拨打电话
 */
class OrderEncryptedCallModifyMobilePresenter : OrderEncryptedCallMobilePresenter() {

}

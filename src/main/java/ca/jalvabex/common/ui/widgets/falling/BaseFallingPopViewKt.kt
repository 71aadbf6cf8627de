/*
 * Picks and schedules the falling popup for a bean, and does so only for a logged-in user.
 * Image-type beans get the image popup and all other types get the text popup, each delayed by the
 * bean's delayShowTime.
 */
@file:JvmName("BaseFallingPopViewKt")

package ca.jalvabex.common.ui.widgets.falling

import android.content.Context
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.model.common.DcmThirdAdsModel
import com.ca.jalvabex.model.coupon.FallingPopViewBeanV2
import com.ca.jalvabex.model.coupon.FallingPopViewType
import com.lxj.xpopup.core.BasePopupView

/**
 * 显示弹窗
 * @param fallingPopViewClickBlock ((String) -> Unit)? 跳转block
 * @param fallingPopViewDcmViewTrackBlock ((DcmThirdAdsModel) -> Unit)? DCM 展示block
 * @param fallingPopViewDcmClickTrackBlock ((DcmThirdAdsModel) -> Boolean)? DCM 点击block
 * @return BasePopupView?
 */
fun FallingPopViewBeanV2.showFallingPopViewV2(
    context: Context,
    fallingPopViewClickBlock: ((String) -> Unit)?,
    fallingPopViewDcmViewTrackBlock: ((DcmThirdAdsModel) -> Unit)? = null,
    fallingPopViewDcmClickTrackBlock: ((DcmThirdAdsModel) -> Boolean)? = null
): BasePopupView? {
    //判断用户是否登录
    if (UserInfoHolder.getmInstance().isLogin()) {
        // The image popup receives only the navigation callback. Both DCM tracking blocks are
        // passed as null, even when the caller supplies them.
        return if (this.type == FallingPopViewType.FALLING_POP_IMAGE.type) {
            //自定义图片
            CommonImageFallingPopViewV2(context).showDialog(
                this,
                this.delayShowTime,
                fallingPopViewClickBlock,
                null,
                null
            )
        } else {
            //自定义copy
            CommonFallingPopViewV2(context).showDialog(
                this,
                this.delayShowTime,
                fallingPopViewClickBlock,
                fallingPopViewDcmViewTrackBlock,
                fallingPopViewDcmClickTrackBlock
            )
        }
    } else {
        // When the user is not logged in, no popup is built or scheduled, so callers must handle
        // null.
        return null
    }

}

/*
 * Tracks the auto-reply call click: a non-null bean's businessType and postID are queued as a
 * PointTask on the single-thread executor, and a null bean sends nothing.
 */
package ca.jalvabex.android.im.api.point

import ca.jalvabex.android.im.api.model.BuriedPointBean
import ca.jalvabex.android.im.business.model.OrderInfoModel
import ca.jalvabex.android.im.common.framework.FTSingleThreadExecutor

class PointCodeImCardPhoneClickHandler : BaseStrategyHandler(), IPointStrategy {

    companion object {
        private const val eventKey = "CappImPageAutoReplyCallClick"
    }

    override fun onBuriedPoint(orderInfoModel: OrderInfoModel?, bean: BuriedPointBean?) {
        bean?.apply {
            val map = mapOf("type" to businessType, "postID" to postID)
            FTSingleThreadExecutor.getInstance().execute(PointTask(eventKey, map))
        }
    }

    /**
     * Command 110; the matching view handler uses 111.
     */
    override fun getCmd(): Int {
        return 110
    }
}

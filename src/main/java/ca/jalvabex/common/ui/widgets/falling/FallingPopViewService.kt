package ca.jalvabex.common.ui.widgets.falling

import android.content.Context
import com.ca.jalvabex.datasource.coupon.repository.CouponApiRepository
import com.ca.jalvabex.model.common.DcmThirdAdsModel
import com.ca.jalvabex.model.coupon.BaseFallingPopViewBean
import com.lxj.xpopup.core.BasePopupView
import io.reactivex.disposables.Disposable

/**
 * 浮窗
 */
interface FallingPopViewService {

    /**
     * 获取浮窗接口
     *
     * @return Disposable
     */
    fun getFallingPopViewData(
        repository: CouponApiRepository,
        pageSource: String?,
        openFlag: String?,
        listener: FallingPopViewDataGetListener
    ): Disposable

    /**
     * 显示浮窗
     *
     * @param data BaseFallingPopViewBean?
     * @param context Context
     * @param reportShowErrorBlock Function0<Unit>
     * @param reportShowSuccessBlock Function0<Unit>
     * @param fallingPopViewClickBlock Function1<String, Unit>?
     * @param fallingPopViewDcmViewTrackBlock Function1<DcmThirdAdsModel, Unit>?
     * @param fallingPopViewDcmClickTrackBlock Function1<DcmThirdAdsModel, Boolean>?
     * @return BasePopupView?
     */
    fun showFallingPopView(
        data: BaseFallingPopViewBean?,
        context: Context?,
        reportShowErrorBlock: () -> Unit,
        reportShowSuccessBlock: () -> Unit,
        fallingPopViewClickBlock: ((String) -> Unit)? = null,
        fallingPopViewDcmViewTrackBlock: ((DcmThirdAdsModel) -> Unit)? = null,
        fallingPopViewDcmClickTrackBlock: ((DcmThirdAdsModel) -> Boolean)? = null
    ): BasePopupView?

}

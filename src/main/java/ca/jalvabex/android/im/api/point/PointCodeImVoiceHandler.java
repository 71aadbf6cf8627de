package ca.jalvabex.android.im.api.point;

import ca.jalvabex.android.im.api.model.BuriedPointBean;
import ca.jalvabex.android.im.api.model.PersonRoleEnum;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.business.model.OrderInfoModel;
import ca.jalvabex.android.im.common.framework.FTSingleThreadExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks clicks on the voice button in the IM page. It follows the same role split as the video
 * handler.
 */
public class PointCodeImVoiceHandler extends BaseStrategyHandler implements IPointStrategy{
    /**
     * These event names are spelled "Vioce" and are not final. The strings sent are the field
     * values, so a subclass or caller that changes them changes what gets recorded.
     */
    protected String cEventStr = "CappImPageVioceClick";
    protected String dEventStr = "ImPageVioceClick";

    @Override
    public void onBuriedPoint(OrderInfoModel orderInfoModel, BuriedPointBean bean) {
        // Only customers attach the shipping type and status. HORSE_MAN sends an empty map, and
        // other roles send no event.
        if(PersonRoleEnum.CUSTOMER.equals(BusinessOptions.personRoleEnum)){
            Map<String, String> map = new HashMap<>(8);
            map.put("orderType", orderInfoModel.getShippingType());
            map.put("orderStatus", orderInfoModel.getStatus());
            FTSingleThreadExecutor.getInstance().execute(new PointTask(cEventStr, map));
        }else if(PersonRoleEnum.HORSE_MAN.equals(BusinessOptions.personRoleEnum)){
            HashMap<String, String> map = new HashMap<>(8);
            FTSingleThreadExecutor.getInstance().execute(new PointTask(dEventStr, map));
        }
    }

    @Override
    public int getCmd() {
        // Command code for the voice click point. It must not clash with the codes of other
        // handlers.
        return 104;
    }
}

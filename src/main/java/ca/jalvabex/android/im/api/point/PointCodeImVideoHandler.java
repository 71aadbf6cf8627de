package ca.jalvabex.android.im.api.point;

import ca.jalvabex.android.im.api.model.BuriedPointBean;
import ca.jalvabex.android.im.api.model.PersonRoleEnum;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.business.model.OrderInfoModel;
import ca.jalvabex.android.im.common.framework.FTSingleThreadExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks clicks on the video button in the IM page. The event name depends on the current user
 * role.
 */
public class PointCodeImVideoHandler extends BaseStrategyHandler implements IPointStrategy{
    protected final String cEventStr = "CappImPageVideoClick";
    protected final String dEventStr = "ImPageVideoClick";

    @Override
    public void onBuriedPoint(OrderInfoModel orderInfoModel, BuriedPointBean bean) {
        // Customers send the order's shipping type and status with the event. Any role other than
        // customer or HORSE_MAN sends nothing.
        if(PersonRoleEnum.CUSTOMER.equals(BusinessOptions.personRoleEnum)){
            Map<String, String> map = new HashMap<>(8);
            // An orderInfoModel of null throws here, but only on the customer branch.
            map.put("orderType", orderInfoModel.getShippingType());
            map.put("orderStatus", orderInfoModel.getStatus());
            // The event is posted on the shared single-thread executor, so events keep their order
            // and the caller does not wait for them.
            FTSingleThreadExecutor.getInstance().execute(new PointTask(cEventStr, map));
        }else if(PersonRoleEnum.HORSE_MAN.equals(BusinessOptions.personRoleEnum)){
            HashMap<String, String> map = new HashMap<>(8);
            // The HORSE_MAN event is always sent with an empty parameter map.
            FTSingleThreadExecutor.getInstance().execute(new PointTask(dEventStr, map));
        }
    }

    @Override
    public int getCmd() {
        // This command code picks this handler from the other point strategies, so each handler
        // needs its own value.
        return 107;
    }

}

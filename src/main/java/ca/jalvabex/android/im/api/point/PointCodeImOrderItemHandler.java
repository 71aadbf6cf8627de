/*
 * Reports an order-item click for both roles with the same payload, the order's shipping type and
 * status. Only the event name differs: cEventStr for CUSTOMER and dEventStr for HORSE_MAN. Other
 * roles send nothing, and each task is queued on FTSingleThreadExecutor.
 */
package ca.jalvabex.android.im.api.point;

import ca.jalvabex.android.im.api.model.BuriedPointBean;
import ca.jalvabex.android.im.api.model.PersonRoleEnum;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.business.model.OrderInfoModel;
import ca.jalvabex.android.im.common.framework.FTSingleThreadExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单item
 */
public class PointCodeImOrderItemHandler extends BaseStrategyHandler implements IPointStrategy {

    private String cEventStr = "CappImPageOrderInfosClick";
    private String dEventStr = "ImPageOrderClick";


    @Override
    public void onBuriedPoint(OrderInfoModel orderInfoModel, BuriedPointBean buriedPointBean) {


        // orderInfoModel must be non-null for either role; buriedPointBean is never read, and null
        // getter results become null map values.
        if (PersonRoleEnum.CUSTOMER.equals(BusinessOptions.personRoleEnum)) {

            // Capacity 8 holds the two entries without resizing.
            Map<String, String> ad = new HashMap<>(8);

            ad.put("orderType", orderInfoModel.getShippingType());
            ad.put("orderStatus", orderInfoModel.getStatus());
            FTSingleThreadExecutor.getInstance()
                    .execute(new PointTask(cEventStr, ad));

        } else if (PersonRoleEnum.HORSE_MAN.equals(BusinessOptions.personRoleEnum)) {

            Map<String, String> ad = new HashMap<>(8);

            ad.put("orderType", orderInfoModel.getShippingType());
            ad.put("orderStatus", orderInfoModel.getStatus());
            FTSingleThreadExecutor.getInstance()
                    .execute(new PointTask(dEventStr, ad));

        }

    }

    @Override
    public int getCmd() {
        return 109;
    }
}

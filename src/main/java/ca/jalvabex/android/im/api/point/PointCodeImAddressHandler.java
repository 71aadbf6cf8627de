/*
 * Reports an address-click event for the HORSE_MAN role only, sending the order's shipping type
 * and status under dEventStr via FTSingleThreadExecutor; other roles send nothing.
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
 * 地址点击
 */
public class PointCodeImAddressHandler extends BaseStrategyHandler implements IPointStrategy {

    private String dEventStr = "ImPageAddressClick";


    @Override
    public void onBuriedPoint(OrderInfoModel orderInfoModel, BuriedPointBean buriedPointBean) {

        // The role is read from static BusinessOptions at call time; orderInfoModel must be
        // non-null in this branch, while buriedPointBean is never read.
        if (PersonRoleEnum.HORSE_MAN.equals(BusinessOptions.personRoleEnum)) {
            Map<String, String> ad = new HashMap<>(8);
            ad.put("orderType", orderInfoModel.getShippingType());
            ad.put("orderStatus", orderInfoModel.getStatus());
            FTSingleThreadExecutor.getInstance()
                    .execute(new PointTask(dEventStr, ad));
        }
    }

    @Override
    public int getCmd() {
        return 108;
    }
}

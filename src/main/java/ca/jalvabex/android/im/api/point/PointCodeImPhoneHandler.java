/*
 * Reports a phone-call click. CUSTOMER sends the order's shipping type and status plus page
 * source, button status, business type and post ID under cEventStr. HORSE_MAN sends an empty map
 * under dEventStr, and other roles send nothing. Each task is queued on FTSingleThreadExecutor.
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
 * 拨打电话
 */
public class PointCodeImPhoneHandler extends BaseStrategyHandler implements IPointStrategy {


    protected String cEventStr = "CappImPageContactDriverIconClick";
    protected String dEventStr = "ImPageCallClick";

    @Override
    public void onBuriedPoint(OrderInfoModel orderInfoModel, BuriedPointBean buriedPointBean) {

        // Both arguments must be non-null for customers; neither is read for HORSE_MAN.
        if (PersonRoleEnum.CUSTOMER.equals(BusinessOptions.personRoleEnum)) {
            // Capacity 8 with the default 0.75 load factor gives a threshold of 6, so the six
            // entries put below fit without a resize.
            Map<String, String> ad = new HashMap<>(8);
            ad.put("orderType", orderInfoModel.getShippingType());
            ad.put("orderStatus", orderInfoModel.getStatus());

            ad.put("pageFrom", buriedPointBean.getPageFrom());
            ad.put("buttonStatus", buriedPointBean.getButtonStatus());
            ad.put("type", buriedPointBean.getBusinessType());
            ad.put("postID", buriedPointBean.getPostID());

            FTSingleThreadExecutor.getInstance()
                    .execute(new PointTask(cEventStr, ad));

        } else if (PersonRoleEnum.HORSE_MAN.equals(BusinessOptions.personRoleEnum)) {
            HashMap<String, String> ad = new HashMap<>(8);
            FTSingleThreadExecutor.getInstance()
                    .execute(new PointTask(dEventStr, ad));
        }

    }

    @Override
    public int getCmd() {
        return 101;
    }
}

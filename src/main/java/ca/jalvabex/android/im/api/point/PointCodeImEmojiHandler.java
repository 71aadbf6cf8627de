/*
 * Reports an emoji-click event. CUSTOMER sends the order's shipping type and status under
 * cEventStr, HORSE_MAN sends an empty map under dEventStr, and other roles send nothing. Each task
 * is queued on FTSingleThreadExecutor.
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
 * 表情
 */
public class PointCodeImEmojiHandler extends BaseStrategyHandler implements IPointStrategy {


    protected String cEventStr = "CappImPageEmojiClick";
    protected String dEventStr = "ImPageEmojiClick";


    @Override
    public void onBuriedPoint(OrderInfoModel orderInfoModel, BuriedPointBean buriedPointBean) {

        // buriedPointBean is never read here, so it may be null; orderInfoModel must be non-null
        // in the customer branch.
        if (PersonRoleEnum.CUSTOMER.equals(BusinessOptions.personRoleEnum)) {
            Map<String, String> ad = new HashMap<>(8);
            ad.put("orderType", orderInfoModel.getShippingType());
            ad.put("orderStatus", orderInfoModel.getStatus());
            FTSingleThreadExecutor.getInstance()
                    .execute(new PointTask(cEventStr, ad));
        } else if (PersonRoleEnum.HORSE_MAN.equals(BusinessOptions.personRoleEnum)) {
            // The empty map still produces an event; only the event name and payload differ from
            // the customer case.
            HashMap<String, String> ad = new HashMap<>(8);
            FTSingleThreadExecutor.getInstance()
                    .execute(new PointTask(dEventStr, ad));
        }
    }

    @Override
    public int getCmd() {
        return 105;
    }
}

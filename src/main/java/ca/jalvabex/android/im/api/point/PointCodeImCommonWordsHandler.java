/*
 * Reports a common-phrase event whose form depends on the static BusinessOptions role. CUSTOMER
 * sends the order's shipping type and status plus the chosen phrase under cEventStr. HORSE_MAN
 * sends only the phrase under dEventStr, and any other role sends nothing. Each call builds a new
 * map and queues it on FTSingleThreadExecutor.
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
 * 常用语事件
 */
public class PointCodeImCommonWordsHandler extends BaseStrategyHandler implements IPointStrategy {


    protected String cEventStr = "CappImPageFaqClick";
    protected String dEventStr = "ImPageCommonPhrases";


    @Override
    public void onBuriedPoint(OrderInfoModel orderInfoModel, BuriedPointBean buriedPointBean) {

        // orderInfoModel is dereferenced only in this branch, so it must be non-null for
        // customers; a null phrase is stored as a null map value.
        if (PersonRoleEnum.CUSTOMER.equals(BusinessOptions.personRoleEnum)) {
            Map<String, String> ad = new HashMap<>(8);
            ad.put("orderType", orderInfoModel.getShippingType());
            ad.put("orderStatus", orderInfoModel.getStatus());
            ad.put("CommonPhrases", buriedPointBean.getCommonWords());
            FTSingleThreadExecutor.getInstance()
                    .execute(new PointTask(cEventStr, ad));

        } else if (PersonRoleEnum.HORSE_MAN.equals(BusinessOptions.personRoleEnum)) {
            Map<String, String> ad = new HashMap<>(8);
            ad.put("CommonPhrases", buriedPointBean.getCommonWords());
            FTSingleThreadExecutor.getInstance()
                    .execute(new PointTask(dEventStr, ad));
        }
    }

    @Override
    public int getCmd() {
        return 103;
    }
}

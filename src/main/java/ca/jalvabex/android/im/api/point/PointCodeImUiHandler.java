/*
 * Reports an IM page view. CUSTOMER sends the order's shipping type, status and page source under
 * cEventStr. HORSE_MAN sends only the page source under dEventStr, and other roles send nothing.
 * Each call builds its own map and queues it on FTSingleThreadExecutor.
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
 * im界面展示
 */
public class PointCodeImUiHandler extends BaseStrategyHandler implements IPointStrategy {


    /**
     * The event name is chosen by role: the c name for CUSTOMER, the d name for HORSE_MAN.
     */
    protected String cEventStr = "CappImPageView";
    protected String dEventStr = "ImPageView";


    @Override
    public void onBuriedPoint(OrderInfoModel orderInfoModel, BuriedPointBean buriedPointBean) {
        // Customers need both arguments non-null; HORSE_MAN needs only buriedPointBean, since
        // orderInfoModel is not read there.
        if (PersonRoleEnum.CUSTOMER.equals(BusinessOptions.personRoleEnum)) {
            Map<String, String> ad = new HashMap<>(8);
            ad.put("orderType", orderInfoModel.getShippingType());
            ad.put("orderStatus", orderInfoModel.getStatus());
            ad.put("pageFrom", buriedPointBean.getPageFrom());
            FTSingleThreadExecutor.getInstance()
                    .execute(new PointTask(cEventStr, ad));
        } else if (PersonRoleEnum.HORSE_MAN.equals(BusinessOptions.personRoleEnum)) {
            Map<String, String> ad = new HashMap<>(8);

            ad.put("pageFrom", buriedPointBean.getPageFrom());

            FTSingleThreadExecutor.getInstance()
                    .execute(new PointTask(dEventStr, ad));
        }
    }

    @Override
    public int getCmd() {
        return 102;
    }
}

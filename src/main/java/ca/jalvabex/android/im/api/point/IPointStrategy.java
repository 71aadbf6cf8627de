/*
 * Strategy that reports one buried-point event from order and event data, identified by an int
 * command code.
 */
package ca.jalvabex.android.im.api.point;

import ca.jalvabex.android.im.api.model.BuriedPointBean;
import ca.jalvabex.android.im.business.model.OrderInfoModel;

public interface IPointStrategy {

    void onBuriedPoint(OrderInfoModel orderInfoModel, BuriedPointBean buriedPointBean);

    int getCmd();
}

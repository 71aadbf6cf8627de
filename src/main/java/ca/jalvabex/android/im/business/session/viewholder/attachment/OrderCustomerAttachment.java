/*
 * Order attachment whose data string is an OrderInfoModel, read and written with GsonUtils.
 */
package ca.jalvabex.android.im.business.session.viewholder.attachment;

import ca.jalvabex.android.im.business.model.OrderInfoModel;
import ca.jalvabex.android.im.business.utils.GsonUtils;

import com.google.gson.reflect.TypeToken;

public class OrderCustomerAttachment extends BaseOrderAttachment {

    private OrderInfoModel orderInfoModel;

    public OrderCustomerAttachment(String type) {
        super(type);
    }

    @Override
    protected void parseData(String data) {
        orderInfoModel = GsonUtils.fromJson(data, new TypeToken<OrderInfoModel>() {
        });
    }

    @Override
    protected String packData() {
        return GsonUtils.toJsonWithNullField(orderInfoModel);
    }

    /**
     * CommonWordsVM reads this to compare order numbers when searching history; it is null if no
     * data was parsed.
     */
    public OrderInfoModel getOrderInfoModel() {
        return orderInfoModel;
    }

}

/*
 * Order attachment whose data string is a CompleteOrderModel, converted both ways with GsonUtils.
 */
package ca.jalvabex.android.im.business.session.viewholder.attachment;

import ca.jalvabex.android.im.business.model.CompleteOrderModel;
import ca.jalvabex.android.im.business.utils.GsonUtils;

import com.google.gson.reflect.TypeToken;

public class CompleteOrderCustomerAttachment  extends BaseOrderAttachment {

    /**
     * Stays null until parseData runs; the constructor sets only the type, so a freshly built
     * instance packs a null model.
     */
    private CompleteOrderModel completeOrderModel;

    public CompleteOrderCustomerAttachment(String type) {
        super(type);
    }

    @Override
    protected void parseData(String data) {
        completeOrderModel = GsonUtils.fromJson(data, new TypeToken<CompleteOrderModel>() {
        });
    }

    @Override
    protected String packData() {
        return GsonUtils.toJsonWithNullField(completeOrderModel);
    }

    public CompleteOrderModel getCompleteOrderModel() {
        return completeOrderModel;
    }
}

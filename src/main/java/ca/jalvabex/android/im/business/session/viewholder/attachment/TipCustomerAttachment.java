/*
 * Order attachment whose data string is a TipModel, parsed and packed with GsonUtils.
 */
package ca.jalvabex.android.im.business.session.viewholder.attachment;

import ca.jalvabex.android.im.business.model.TipModel;
import ca.jalvabex.android.im.business.utils.GsonUtils;

import com.google.gson.reflect.TypeToken;

public class TipCustomerAttachment extends BaseOrderAttachment {

    /**
     * Null until parseData has run on incoming data.
     */
    private TipModel tipModel;

    public TipCustomerAttachment(String type) {
        super(type);
    }

    @Override
    protected void parseData(String data) {
        tipModel = GsonUtils.fromJson(data, new TypeToken<TipModel>() {
        });
    }

    @Override
    protected String packData() {
        return GsonUtils.toJsonWithNullField(tipModel);
    }

    public TipModel getTipModel() {
        return tipModel;
    }
}

/*
 * Page result that carries either an error message or an OrderPhoneModel; the error constructor
 * leaves the model null and the model constructor leaves errorMsg null, so check success() before
 * using getModel().
 */
package ca.jalvabex.android.im.business.state;

import ca.jalvabex.android.im.business.model.OrderPhoneModel;

/**
 * Description: page state
 */
public class OrderPhoneState extends BasePageState {
    private OrderPhoneModel model;

    public OrderPhoneState(PageState pageState, String errorMsg) {
        super(pageState, errorMsg);
    }

    public OrderPhoneState(PageState pageState, OrderPhoneModel model) {
        super(pageState);
        this.model = model;
    }

    public OrderPhoneModel getModel() {
        return model;
    }

    public void setModel(OrderPhoneModel model) {
        this.model = model;
    }
}

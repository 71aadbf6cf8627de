/*
 * Page result that carries either an error message or an OrderInfoModel; the error constructor
 * leaves the model null and the model constructor leaves errorMsg null, so check success() first.
 */
package ca.jalvabex.android.im.business.state;

import ca.jalvabex.android.im.business.model.OrderInfoModel;

/**
 * Description: page state
 */
public class OrderState extends BasePageState {
    private OrderInfoModel model;

    public OrderState(PageState pageState, String errorMsg) {
        super(pageState, errorMsg);
    }

    public OrderState(PageState pageState, OrderInfoModel model) {
        super(pageState);
        this.model = model;
    }

    public OrderInfoModel getModel() {
        return model;
    }

    public void setModel(OrderInfoModel model) {
        this.model = model;
    }
}

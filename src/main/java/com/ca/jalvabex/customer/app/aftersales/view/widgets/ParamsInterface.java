/*
 * Single method: it takes an AfterSalesSubmitRequest and returns an AfterSalesSubmitRequest.
 */
package com.ca.jalvabex.customer.app.aftersales.view.widgets;

import com.ca.jalvabex.model.order.aftersale.AfterSalesSubmitRequest;

public interface ParamsInterface {
    AfterSalesSubmitRequest getAfterSalesSubmitRequest(AfterSalesSubmitRequest request);
}

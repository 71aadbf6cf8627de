/*
 * Subclass that adds nothing to MarketHomeActivity, so it behaves exactly as that screen does
 * under another class name.
 */
package com.ca.jalvabex.customer.app.refresh.view;

import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity;

public class RefreshMainActivity extends MarketHomeActivity {
}

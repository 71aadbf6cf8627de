/*
 * Empty default callbacks let subclasses override only the events they need.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets.basic;

public class OnViewAnalyticsListener<T> {
	
	public void onViewPreview(T data) {	}

	public void onViewAttachToWindow(T data, int type, int position){ }
}

/*
 * Contract for objects that fill a prompt container from data of type T, with a nested Factory
 * that picks the delegate for given data.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.prompt;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;

public interface RestaurantPromptViewDelegate<T>  {

    void onInitViewData(String logoUrl, T data);

    void onUpdateViewData(T data);

    void updateBackgroundColor(@ColorRes int resId);

    void setContentView(ViewGroup contentContainer);

    T getData();

    /**
     * Callers in this package treat a null result as no delegate for that data.
     */
    public interface Factory<T> {
        RestaurantPromptViewDelegate<T> create(T data);
    }
}

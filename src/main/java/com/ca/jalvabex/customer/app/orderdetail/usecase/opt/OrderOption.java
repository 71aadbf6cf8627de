/*
 * Base type for one order action: subclasses implement start with a Context and may override the
 * fragment-based launch, whose default body does nothing. The two listener interfaces let callers
 * hear when an action starts and finishes, and when a contact is requested.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase.opt;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * 订单操作的基类
 * @param <E>
 */
public abstract class OrderOption<E extends OrderOptionModel> {

    public void startActivityByFragment(@NonNull Fragment fragment, @NonNull E model, OnOrderOptionListener listener){

    }

    public abstract void start(@NonNull Context context, @NonNull E model, OnOrderOptionListener listener);

    public interface OnOrderOptionListener{
        void onStart();
        void onFinish();
    }

    public interface OnContactRestaurantListener{
        void onContact(String type);
    }

}

/*
 * Integer state codes, reported through state(), and the view-creation contract that every state
 * view implements.
 */
package com.ca.jalvabex.customer.widget.state;

import android.content.Context;
import android.view.View;

public interface IStateView {
    int BACK = 0;
    int ERROR = 1;
    int EMPTY = 2;
    int LOADING = 3;

    //重置屏幕
    int RESET = 4;
    int state();

    View create(Context context);
}

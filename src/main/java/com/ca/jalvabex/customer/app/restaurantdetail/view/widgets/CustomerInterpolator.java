/*
 * Eases animation progress along a cosine curve: 0 maps to 0, 0.5 to 0.5, 1 to 1, slow at both
 * ends.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets;

import android.animation.TimeInterpolator;

public class CustomerInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
    	return (float) (Math.cos((input + 1)*Math.PI)/2.0f) + 0.5f;
    }
}

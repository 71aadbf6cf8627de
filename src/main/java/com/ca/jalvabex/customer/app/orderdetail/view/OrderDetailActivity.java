package com.ca.jalvabex.customer.app.orderdetail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Order detail page. Opened by order sn, with the order's business type when the caller knows it,
 * and the trace id of the customer-service session that asked for it.
 */
public class OrderDetailActivity extends AppCompatActivity {

    public static final String KEY_ORDER_SN = "orderSn";
    public static final String KEY_BUSINESS_TYPE = "businessType";
    public static final String KEY_R_TRACE_ID = "rTraceId";

    public static void startOrderDetailActivity(Context context, String orderSn) {
        startOrderDetailActivity(context, orderSn, 0);
    }

    public static void startOrderDetailActivity(Context context, String orderSn, int businessType) {
        if (context == null) {
            return;
        }
        Intent intent = getIntent(context, orderSn, businessType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startOrderDetailActivity(Fragment fragment, String orderSn, int businessType, int requestCode) {
        fragment.startActivityForResult(getIntent(fragment.requireContext(), orderSn, businessType), requestCode);
    }

    public static void startSingleTaskOrderDetailActivity(Activity activity, String orderSn, int businessType, String rTraceId) {
        Intent intent = getIntent(activity, orderSn, businessType);
        intent.putExtra(KEY_R_TRACE_ID, rTraceId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    private static Intent getIntent(Context context, String orderSn, int businessType) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_SN, orderSn);
        intent.putExtra(KEY_BUSINESS_TYPE, businessType);
        return intent;
    }
}

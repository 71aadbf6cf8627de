package com.ca.jalvabex.customer.app.p_order.create.view

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams

/**
 * The new order-confirm page. Opened with the cart's confirm params; the pre-order result is
 * handed over through SubmitProOrderDataCacheManager before it starts.
 */
class CreateOrderActivity : AppCompatActivity() {

    companion object {
        private const val KEY_PARAMS = "key_params"

        @JvmStatic
        fun getIntent(context: Context, params: ConfirmOrderParams?): Intent {
            return Intent(context, CreateOrderActivity::class.java).putExtra(KEY_PARAMS, params)
        }

        @JvmStatic
        fun startCreateOrderActivity(context: Context, params: ConfirmOrderParams?, launcher: ActivityResultLauncher<Intent>?) {
            val intent = getIntent(context, params)
            if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
        }
    }
}

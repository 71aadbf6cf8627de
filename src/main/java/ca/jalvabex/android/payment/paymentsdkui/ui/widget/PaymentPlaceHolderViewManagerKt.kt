package ca.jalvabex.android.payment.paymentsdkui.ui.widget

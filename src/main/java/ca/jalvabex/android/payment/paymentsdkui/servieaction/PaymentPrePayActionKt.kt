package ca.jalvabex.android.payment.paymentsdkui.servieaction

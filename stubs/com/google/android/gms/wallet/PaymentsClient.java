// Stand-in for the Google Pay API client of play-services-wallet (com.google.android.gms:play-services-wallet,
// not served). There is no Google Pay on this device, so it ANSWERS UNPAID: isReadyToPay answers false.
package com.google.android.gms.wallet;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    public PaymentsClient(Context context) {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }
}

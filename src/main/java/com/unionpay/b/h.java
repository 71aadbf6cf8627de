/*
 * Dispatches the owner g's handler messages by what code: 4 reports ERROR_TIMEOUT for msg.arg1 and
 * calls a second owner routine, 4000 passes the result Bundle on, and 1 reports the error string
 * for msg.arg1.
 */
package com.unionpay.b;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.unionpay.UPSEInfoResp;
import com.unionpay.utils.j;

final class h implements Handler.Callback {
    final g a;

    h(g owner) {
        this.a = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                j.c("uppay", "timeout");
                g.access$11700(this.a, msg.arg1, UPSEInfoResp.ERROR_TIMEOUT);
                g.access$12300(this.a);
                break;
            case 4000:
                // A result arrived, so the pending timeout message (4) is cancelled
                this.a.i.removeMessages(4);
                g.access$12100(this.a, (Bundle) msg.obj);
                break;
            case 1:
                // The pending timeout is cancelled here too, so it cannot fire after this error
                // has been reported.
                this.a.i.removeMessages(4);
                j.c("uppay", "msg error");
                g.access$11700(this.a, msg.arg1, (String) msg.obj);
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}

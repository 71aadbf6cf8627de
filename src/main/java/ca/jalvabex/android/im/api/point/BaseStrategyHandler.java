/*
 * Serializable base for buried-point handlers. Its PointTask is a Runnable that forwards a command
 * name and a data map to the callback held by ListenerWrapper.
 */
package ca.jalvabex.android.im.api.point;

import ca.jalvabex.android.im.api.wrapper.ListenerWrapper;

import java.io.Serializable;
import java.util.Map;
import java.util.Optional;

public class BaseStrategyHandler implements Serializable {

    public static class PointTask implements Runnable {
        String cmd;
        Map<String, String> data;


        public PointTask(String cmd, Map<String, String> data) {

            this.cmd = cmd;
            this.data = data;
        }

        @Override
        public void run() {
            try {
                // The callback is read when the task runs, not when it is built; if none is set,
                // the event is dropped.
                Optional.ofNullable(ListenerWrapper.getBuriedPointCallback())
                        .ifPresent(buriedPointCallback -> buriedPointCallback.onBuriedPoint(cmd, data));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

}

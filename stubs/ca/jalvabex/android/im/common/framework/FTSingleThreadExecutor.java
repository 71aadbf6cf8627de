// Stand-in for the NetEase IM UIKit's single-thread executor (NimSingleThreadExecutor, here FTSingleThreadExecutor;
// not in the tree, not served): runs tasks one after another on one background thread.
package ca.jalvabex.android.im.common.framework;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FTSingleThreadExecutor {
    private static final FTSingleThreadExecutor INSTANCE = new FTSingleThreadExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static FTSingleThreadExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}

/*
 * Collects every class name that starts with a given prefix from the app's base APK and any split
 * APKs. Each APK path is scanned as a DexFile on its own pool task, and all tasks write into one
 * shared set. A latch counts the tasks down, so the caller blocks until every file has been
 * scanned or has failed.
 */
package ca.jalvabex.android.router.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

public class ClassUtils {
    /**
     * Puts the base sourceDir first and appends any split APK paths, so the list always has at
     * least one entry.
     */
    private static List<String> getSourcePaths(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        List<String> sourcePaths = new ArrayList<>();
        sourcePaths.add(applicationInfo.sourceDir);
        if (applicationInfo.splitSourceDirs != null) {
            sourcePaths.addAll(Arrays.asList(applicationInfo.splitSourceDirs));
        }
        return sourcePaths;
    }

    public static Set<String> getFileNameByPackageName(Application application, final String packageName) throws PackageManager.NameNotFoundException, InterruptedException {
        // The set is written from several pool threads at once, so every access is synchronized.
        final Set<String> classNames = Collections.synchronizedSet(new HashSet<String>());
        final List<String> paths = getSourcePaths(application);
        // There is one count per path, and each task counts down exactly once, so await returns
        // only after every path is finished.
        final CountDownLatch countDownLatch = new CountDownLatch(paths.size());
        ThreadPoolExecutor threadPoolExecutor = DefaultPoolExecutor.newDefaultPoolExecutor(paths.size());
        for (final String path : paths) {
            threadPoolExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    DexFile dexfile = null;
                    try {
                        dexfile = new DexFile(path);
                        Enumeration<String> dexEntries = dexfile.entries();
                        while (dexEntries.hasMoreElements()) {
                            String className = dexEntries.nextElement();
                            // This is a plain string prefix test, so the prefix com.foo also
                            // matches com.foobar.Main, not only classes inside com.foo.
                            if (!TextUtils.isEmpty(className) && className.startsWith(packageName)) {
                                classNames.add(className);
                            }
                        }
                    } catch (IOException e2) {
                        // A file that cannot be opened or read is logged and skipped, and the
                        // other files are still scanned, so the result can be incomplete without
                        // any error reaching the caller.
                        e2.printStackTrace();
                    } finally {
                        if (dexfile != null) {
                            try {
                                dexfile.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The count-down sits in finally so that a failing file still releases the
                        // waiting caller; without it, await would block forever.
                        countDownLatch.countDown();
                    }
                }
            });
        }
        // This may throw InterruptedException. Once await returns, no task writes to the set any
        // more.
        countDownLatch.await();
        return classNames;
    }
}

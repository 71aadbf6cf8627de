/*
 * Checks that loading a city's config through CityConfig schedules the splash-ads prefetch as
 * unique work, and that a run of LoadingAdsWorker stores the city's welcome image on disk. The
 * first test only reads WorkManager's record of the schedule. The second marks the active network
 * as validated, builds WorkerParameters by hand and calls startWork directly instead of waiting
 * for the period. Both tests load the config with the same coordinates before doing anything else.
 */
package com.ca.jalvabex.domain.loadingads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import ca.jalvabex.common.cache.ApplicationMemory;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.start.CityConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Loading the city's config from the backend schedules the periodic splash-ads prefetch, which caches the city's ads. */
@RunWith(RobolectricTestRunner.class)
public class LoadingAdsScheduleTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @Test
    public void configLoadSchedulesThePrefetch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The literal result "success" is required before the test looks at the work the config
        // load should have scheduled.
        assertEquals("success", CityConfig.load(43.65, -79.38));
        WorkManager workManager = WorkManager.getInstance(app);

        // Looking the work up by its unique name means a single entry proves it was enqueued once
        // under that name, not repeated.
        List<WorkInfo> work = workManager.getWorkInfosForUniqueWork("LoadingAdsWorkManager").get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains(LoadingAdsWorker.class.getName()));
        // Periodic work goes back to a waiting state after each run and never reaches a finished
        // state while scheduled, so unfinished confirms it is still queued.
        assertFalse(work.get(0).getState().isFinished());
    }

    @Test
    public void prefetchDownloadsTheCitysSplashAdsWhileTheAppIsOnScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A started plain Activity puts the app on screen, which the test name ties the download
        // to.
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals("success", CityConfig.load(43.65, -79.38));
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The active network is given the internet, not-suspended and validated capabilities, so
        // any connectivity check in the worker sees a usable network.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);

        // the run WorkManager makes when the period comes
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Hand-built parameters with no input and no tags, a single-thread executor serving as
        // both background and task executor, the default worker factory, and null progress and
        // foreground updaters.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // startWork returns a future; waiting at most 15 seconds turns a hang into a
        // TimeoutException instead of a stuck test.
        assertEquals(ListenableWorker.Result.success(),
                new LoadingAdsWorker(app, parameters).startWork().get(15, TimeUnit.SECONDS));
        executor.shutdown();

        ApplicationMemory memory = ApplicationMemory.getInstance();
        // The cache folder is keyed by the user id and nation held in ApplicationMemory, so the
        // lookup must use the same values the worker read.
        File cache = LoadingAdsUtils.INSTANCE.getAdsCacheDirectoryPath(app, String.valueOf(memory.getWechatId()), memory.getNation());
        File ad = new File(cache, "welcome.png");
        assertTrue(ad.isFile());
        // Decoding the file checks that it holds a readable image, not only that a file exists.
        assertNotNull(BitmapFactory.decodeFile(ad.getPath()));
    }
}

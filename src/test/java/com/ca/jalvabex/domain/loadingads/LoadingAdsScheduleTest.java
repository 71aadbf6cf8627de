package com.ca.jalvabex.domain.loadingads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.start.CityConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Loading the city's config from the backend schedules the periodic splash-ads prefetch. */
@RunWith(RobolectricTestRunner.class)
public class LoadingAdsScheduleTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    @Test
    public void configLoadSchedulesThePrefetch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManager workManager;
        try {
            workManager = WorkManager.getInstance(app);
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(app, new Configuration.Builder().build());
            workManager = WorkManager.getInstance(app);
        }
        assertEquals("success", CityConfig.load(43.65, -79.38));

        List<WorkInfo> work = workManager.getWorkInfosForUniqueWork("LoadingAdsWorkManager").get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains(LoadingAdsWorker.class.getName()));
        assertFalse(work.get(0).getState().isFinished());
    }
}

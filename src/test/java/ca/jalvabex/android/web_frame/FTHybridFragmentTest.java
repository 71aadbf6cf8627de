package ca.jalvabex.android.web_frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Showing a hybrid page as a fragment: showFTHybridFragment puts the page's fragment over the activity's content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FTHybridFragmentTest {

    @Test
    public void showingAPageAddsItsFragmentOverTheContent() {
        // created only, so the fragment is added but builds no WebView
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();

        FTHybridFragment.showFTHybridFragment(activity.getSupportFragmentManager(), "https://h5.foodapp.example/help", null);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(String.valueOf(shown), shown instanceof FTHybridFragment);
        assertEquals("https://h5.foodapp.example/help", ((FTHybridFragment) shown).getWebUrl());
    }
}

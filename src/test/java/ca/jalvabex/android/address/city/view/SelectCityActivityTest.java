/*
 * Runs city selection end to end under Robolectric. A bare FragmentActivity registers the
 * change-address result launcher and starts the select-city screen through it. The recorded intent
 * is then replayed into a real SelectCityActivity, and the test waits for the backend's cities to
 * show. It reads every text on screen, checks that the quick index bar redraws, taps a city and
 * hands the finished screen's result back to the caller by hand. The backend is started once for
 * the whole class.
 */
package ca.jalvabex.android.address.city.view;

import static com.ca.jalvabex.customer.app.p_address.common.logic.ChangeAddressActivityLauncherKt.registerChangeAddressActivityResultLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.ca.jalvabex.backend.Backend;
import com.ca.jalvabex.customer.app.main.view.MainActivityV2;
import com.ca.jalvabex.customer.start.HomeTab;
import com.ca.jalvabex.model.address.CityBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** City selection as the app's screens start it: through the change-address result launcher. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

    @BeforeClass
    public static void startBackEnd() {
        Backend.start();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text, or null;
     * contentEquals lets styled text match too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Appends the text of every TextView under view to out, in tree order, parents before
     * children.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void theChosenCityOfTheBackendsListGoesBackToTheMainScreen() throws Exception {
        // The launcher must be registered before the caller reaches STARTED, which is why start
        // and resume come only after it.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity caller = controller.get();
        ActivityResultLauncher<Intent> launcher = registerChangeAddressActivityResultLauncher(caller, null, null,
                com.ca.jalvabex.customer.app.p_address.common.logic.ChangeAddressActivityLauncher.INSTANCE.getDefaultSelectCityAddressBlock());
        controller.start().resume();

        SelectCityActivity.Companion.startSelectCityActivity(caller, launcher);
        // Robolectric only records the launch; the intent is replayed below to build the real
        // screen.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        Activity select = Robolectric.buildActivity(SelectCityActivity.class, request.intent).setup().get();
        View root = select.getWindow().getDecorView();
        // Waits up to 500 rounds of 20 ms (about 10 seconds) for the cities to appear, draining
        // queued main-looper tasks on each round.
        for (int i = 0; i < 500 && find(root, "Vancouver") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<String> shown = new ArrayList<>();
        texts(root, shown);
        // The backend's countries as tabs, the first one's cities under their letters.
        assertTrue(shown.containsAll(java.util.Arrays.asList("Canada", "United States", "T", "Toronto", "V", "Vancouver")));

        // its letter bar redraws when its letters are set again
        ca.jalvabex.android.widgets.selectcountry.QuickIndexBar bar = HomeTab.find(root, ca.jalvabex.android.widgets.selectcountry.QuickIndexBar.class);
        // Clears the flag so that the assertion sees only the invalidation caused by setLetters.
        shadowOf(bar).clearWasInvalidated();
        bar.setLetters(java.util.Arrays.asList("T", "V"));
        assertTrue(shadowOf(bar).wasInvalidated());

        HomeTab.click(find(root, "Vancouver"));
        assertTrue(select.isFinishing());
        ShadowActivity shadow = shadowOf(select);
        // Results are not delivered automatically; the finished screen's code and intent are
        // passed to the caller, and the idle lets the launcher's callback run.
        shadowOf(caller).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // The launcher's callback, given a chosen city, starts the main screen.
        Intent main = shadowOf(caller).getNextStartedActivity();
        assertEquals(MainActivityV2.class.getName(), main.getComponent().getClassName());
        CityBean chosen = shadow.getResultIntent().getParcelableExtra("key_select_address");
        assertEquals("2", chosen.getCityId());
    }
}

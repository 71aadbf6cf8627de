/*
 * Exercises the profile screen of a signed-in user: the e-mail change screen, the notification
 * switches, the help sheet and the location request form. Each test registers its own account,
 * signs in and opens the profile through profileOf. It then drives the views and waits with
 * Screens.idleUntil, bounded by NETWORK_TIMEOUT_MILLIS, for the server's answer. It checks the
 * outcome in the backend's store (Backend.store() or the account's json), and sometimes also in
 * the app's own user state. progressShown, texts and find are shared probes over dialogs, rows and
 * nested fragment managers.
 */
package com.talmetec.talmetec.fragment.user;

import static com.talmetec.talmetec.authentication.SignInActivityTest.account;
import static com.talmetec.talmetec.authentication.SignInActivityTest.users;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.backend.Backend;
import com.talmetec.backend.BackendStore;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.AddEmailActivity;
import com.talmetec.talmetec.activity.LocationRequestActivity;
import com.talmetec.talmetec.authentication.SignInActivityTest;
import com.talmetec.talmetec.fragment.selfService.SelfServiceEntryOption;
import com.talmetec.talmetec.fragment.selfService.SelfServiceEntrypointFragment;
import com.talmetec.talmetec.home.HomeActivity;
import com.talmetec.talmetec.home.action.HomeActionCreator;
import com.talmetec.talmetec.start.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.TcpaConsentDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile's settings (its e-mail, the notification settings) and requests (help, service at a place) of a signed-in
 * user, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the whole class, before any test registers its accounts.
        Backend.start();
    }

    /** The home of a user signed in from the intro, with the profile shown over it as a profile link shows it. */
    static HomeActivity profileOf(String email, String password) throws Exception {
        // The sign-in helper returns the screen it ends on, which here must be the home.
        HomeActivity home = (HomeActivity) SignInActivityTest.signIn(email, password);
        HomeActionCreator.showProfile(home);
        // Idling lets the profile's fragment inflate, so callers can find its rows, such as
        // rl_add_email, in the home's view tree.
        Screens.idle();
        return home;
    }

    @Test
    public void addsAnEmailATakenOneRefused() throws Exception {
        // A second account whose address the test then tries to take over.
        account("wu@talmetec.example", "wontons77");
        BackendStore.User user = account("bao@talmetec.example", "baozi123");
        HomeActivity home = profileOf("bao@talmetec.example", "baozi123");
        // The profile hides the home under it (its page is opaque) and takes the taps made on it.
        View page = FragmentManager.findFragment(home.findViewById(R.id.rl_add_email)).requireView();
        // An opaque background means nothing of the home draws through the profile.
        assertEquals(PixelFormat.OPAQUE, page.getBackground().getOpacity());
        // dispatchTouchEvent returns true only when some view consumes the press, so a tap in the
        // page's centre never falls through to the home.
        assertTrue(page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, page.getHeight() / 2f, 0)));
        Screens.click(home.findViewById(R.id.rl_add_email));
        AddEmailActivity screen = (AddEmailActivity) Screens.follow(home);
        EditText field = screen.findViewById(R.id.email_edit_text);
        Button update = screen.findViewById(R.id.update_button);

        // Without an "@" the button stays disabled, so nothing is sent.
        field.setText("bao.talmetec.example");
        assertFalse(update.isEnabled());

        // This differs from the taken address only in letter case and is still refused: the screen
        // stays open and the stored e-mail keeps its old value.
        field.setText("WU@talmetec.example");
        Screens.click(update);
        // The latest dialog's custom panel holds the spinner while the request is in flight.
        ViewGroup progress = ShadowDialog.getLatestDialog().findViewById(android.R.id.custom); // shown while it is sent
        assertTrue(progress.getChildAt(0) instanceof ProgressBar);
        // Fails if a spinner is still up once the timeout passes.
        assertTrue(Screens.idleUntil(() -> !progressShown(), Screens.NETWORK_TIMEOUT_MILLIS));
        assertFalse(screen.isFinishing());
        assertEquals("bao@talmetec.example", user.json.get("email").getAsString());

        field.setText("bao.chen@talmetec.example");
        Screens.click(update);
        // A free address is accepted, and the screen finishes itself once the answer lands.
        assertTrue(Screens.idleUntil(screen::isFinishing, Screens.NETWORK_TIMEOUT_MILLIS));
        assertFalse(progressShown());
        assertEquals("bao.chen@talmetec.example", user.json.get("email").getAsString());
        // Both the server's record and the app's signed-in user carry the new address.
        assertEquals("bao.chen@talmetec.example", users().getUser().email);
    }

    /** Whether a progress dialog (a spinner, as AlertService shows it) is up: any window's, not only the latest dialog. */
    static boolean progressShown() {
        // The shown list can also hold dialogs dismissed since, so each one is also checked with
        // isShowing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewGroup custom = dialog.findViewById(android.R.id.custom);
            // Dialogs without a custom panel give null here and are skipped.
            if (dialog.isShowing() && custom != null && custom.getChildAt(0) instanceof ProgressBar) return true;
        }
        return false;
    }

    @Test
    public void notificationSettingsAreShownAndSaved() throws Exception {
        BackendStore.User user = account("lan@talmetec.example", "hotpot99");
        HomeActivity home = profileOf("lan@talmetec.example", "hotpot99");

        Screens.click(home.findViewById(R.id.rl_pref));
        // A one-element array lets the lambda hand the container it found back to the test.
        ViewGroup[] switches = new ViewGroup[1];
        // The container only gets its two switches once the preferences arrive from the server.
        assertTrue(Screens.idleUntil(() -> (switches[0] = home.findViewById(R.id.preference_container)) != null
                && switches[0].getChildCount() == 2, Screens.NETWORK_TIMEOUT_MILLIS));
        SwitchCompat email = switches[0].findViewWithTag("marketing_email_disabled");
        assertFalse(email.isChecked()); // nothing set: the app reads it as disabled

        // Checking a switch whose tag ends in "disabled" turns the channel on, so the saved
        // "disabled?" value below is false.
        email.setChecked(true);
        // marketing texts only with the customer's consent, asked in the server's words
        ((SwitchCompat) switches[0].findViewWithTag("marketing_sms_disabled")).setChecked(true);
        Screens.idle();
        // Turning texts on opens the consent dialog, looked up by its fragment tag.
        AlertDialog consent = (AlertDialog) ((TcpaConsentDialogFragment) home.getSupportFragmentManager().findFragmentByTag("SMS Consent Request")).requireDialog();
        assertEquals("Texts from Talmetec", ((TextView) consent.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Accepting keeps the text switch on. That is why "marketing_sms_disabled?" is also saved
        // as false.
        Screens.click(consent.getButton(AlertDialog.BUTTON_POSITIVE));
        Screens.idle(); // the dialog hands the click to its listener through the main looper
        Screens.click(home.findViewById(R.id.save)); // in the action bar over the page
        // The key only holds a JSON primitive once the save has reached the store.
        assertTrue(Screens.idleUntil(() -> Backend.store().preferences(user, user.id).get("marketing_email_disabled?").isJsonPrimitive(),
                Screens.NETWORK_TIMEOUT_MILLIS));
        // The stored keys carry a trailing "?", unlike the switches' tags.
        assertFalse(Backend.store().preferences(user, user.id).get("marketing_email_disabled?").getAsBoolean());
        assertFalse(Backend.store().preferences(user, user.id).get("marketing_sms_disabled?").getAsBoolean());
    }

    @Test
    public void helpOpensTheSelfServiceEntrySheetWithItsOptions() throws Exception {
        account("helpme@talmetec.example", "noodles42");
        HomeActivity home = profileOf("helpme@talmetec.example", "noodles42");

        // texts casts every child of the row, so the row must hold exactly one TextView labelled
        // "Help".
        assertEquals(List.of("Help"), texts(home.findViewById(R.id.rl_help))); // a labelled row, not an empty one of no height
        Screens.click(home.findViewById(R.id.rl_help));
        SelfServiceEntrypointFragment[] entry = new SelfServiceEntrypointFragment[1];
        // The sheet's fragment sits in nested fragment managers, so find searches them
        // recursively. The wait also needs its view, because the binding is read next.
        assertTrue(Screens.idleUntil(() -> (entry[0] = find(home.getSupportFragmentManager().getFragments())) != null
                && entry[0].getView() != null, Screens.NETWORK_TIMEOUT_MILLIS));
        RecyclerView list = entry[0].getBinding().recycler;
        // A RecyclerView only creates its item views after a measure and layout pass. At 1080 by
        // 1920 pixels, every option fits on one screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        // Each item view is itself a TextView holding the option's title.
        for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i)).getText().toString());
        // order status is not offered here (each order's own sheet has it)
        assertEquals(List.of(home.getString(SelfServiceEntryOption.ISSUES_WITH_AN_ORDER.getTitleRes()),
                home.getString(SelfServiceEntryOption.MEMBERSHIP.getTitleRes()), home.getString(SelfServiceEntryOption.OTHER.getTitleRes())), titles);
    }

    /**
     * Throws ClassCastException if a child is not a TextView, which makes the assertion that uses
     * it strict.
     */
    private static List<String> texts(ViewGroup row) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) texts.add(((TextView) row.getChildAt(i)).getText().toString());
        return texts;
    }

    /** The entry screen, in the sheet's own graph inside the profile's. */
    private static SelfServiceEntrypointFragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof SelfServiceEntrypointFragment) return (SelfServiceEntrypointFragment) fragment;
            SelfServiceEntrypointFragment found = find(fragment.getChildFragmentManager().getFragments());
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aLocationRequestIsSentAndTheFormCloses() throws Exception {
        BackendStore.User user = account("faraway@talmetec.example", "mapotofu3");
        HomeActivity home = profileOf("faraway@talmetec.example", "mapotofu3");
        Screens.click(home.findViewById(R.id.rl_location_request));
        // Follows the activity the profile row started and builds it.
        LocationRequestActivity form = (LocationRequestActivity) Screens.follow(home);
        // The form's root is the content view's first child. Its children are read by position, so
        // the order stated below must hold.
        ViewGroup fields = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);

        // its fields in order: street number, street, city, state, postal code, country; then send
        String[] place = {"12", "Pine Street", "Fresno", "CA", "93721", "US"};
        for (int i = 0; i < place.length; i++) ((EditText) fields.getChildAt(i)).setText(place[i]);
        // The child just after the six fields is the send control.
        Screens.click(fields.getChildAt(place.length));

        // The form finishes once the server has accepted the request.
        assertTrue(Screens.idleUntil(form::isFinishing, Screens.NETWORK_TIMEOUT_MILLIS));
        assertEquals(form.getString(R.string.location_request_sent), ShadowToast.getTextOfLatestToast());
        // The last stored request is taken to be the one this test just sent.
        com.google.gson.JsonObject sent = Backend.store().locationRequests.get(Backend.store().locationRequests.size() - 1);
        // address_name holds the street alone, without the number.
        assertEquals(List.of("Pine Street", "Fresno", user.id), List.of(sent.get("address_name").getAsString(), sent.get("city").getAsString(),
                sent.get("user_id").getAsString()));
    }
}

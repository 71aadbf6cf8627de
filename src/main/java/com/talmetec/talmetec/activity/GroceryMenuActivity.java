/*
 * Shows a grocery menu for a Restaurant passed in through the intent and routes the user on to
 * checkout. onCreate hosts a GroceryMenuFragment in grocery mode, or finishes at once when the
 * extra is missing; onResume refreshes that fragment each time the screen returns.
 * onActivityResult handles two request codes. A successful checkout (code 9) passes RESULT_OK back
 * to the caller and closes the screen. A DINE_IN result either opens sign-up, or fetches the user
 * profile and starts checkout when the user is verified.
 */
package com.talmetec.talmetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.checkout.CheckoutActivity;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.authentication.SignUpActivity;
import com.talmetec.talmetec.fragment.home.grocery.v1.GroceryMenuFragment;
import com.talmetec.talmetec.home.enums.MenuType;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.restaurant.Restaurant;
import com.talmetec.talmetec.model.user.User;
import com.talmetec.talmetec.service.MenuRequestCodes;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.util.ErrorReporter;

import java.util.HashMap;
import java.util.Map;

public class GroceryMenuActivity extends BaseActivity {
    /**
     * Callers must put a Serializable Restaurant under this key; onCreate reads it back with
     * getSerializableExtra.
     */
    public static String RESTAURANT_EXTRA_KEY = "grocery_restaurant";

    private GroceryMenuFragment menuFragment;

    protected UserProfileService userProfileService;

    /**
     * The service is looked up while the activity object is built, so the application instance
     * must already be initialised.
     */
    public GroceryMenuActivity() {
        this.userProfileService = TalmetecApplication.getInstance().getServiceManager().getUserProfileService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grocery_menu);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.text_grocery));
        }

        toolbar.setNavigationOnClickListener(v -> finish());

        // With no restaurant there is nothing to show, so the else branch finishes before the
        // fragment is created and menuFragment stays null.
        Restaurant groceryRestaurant = (Restaurant) getIntent().getSerializableExtra(RESTAURANT_EXTRA_KEY);
        if (groceryRestaurant != null) {
            menuFragment = GroceryMenuFragment.newInstance(groceryRestaurant, false);
            menuFragment.setGroceryMode(true);
            getSupportFragmentManager().beginTransaction().add(com.talmetec.talmetec.R.id.containerLayout, menuFragment).commit();

            Map<String, Object> attributes = new HashMap<>();
            attributes.put("through delivery page", true);
            AnalyticsManager.INSTANCE.trackEventWithProperties("open grocery page", attributes);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // menuFragment is null when onCreate finished early for a missing restaurant, so the
        // refresh is skipped in that case.
        if (menuFragment != null) {
            menuFragment.refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 9 is the checkout request code
        if (requestCode == 9 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }


        // A result flagged with signUp relaunches SignUpActivity under the same DINE_IN code, so
        // its result comes back through this same branch.
        if (requestCode == MenuRequestCodes.getRequestCode(MenuType.DINE_IN)) {
            if (data != null && data.getBooleanExtra("signUp", false)) {
                Intent intent = new Intent(this, SignUpActivity.class);
                startActivityForResult(intent, MenuRequestCodes.getRequestCode(MenuType.DINE_IN));
                return;
            }

            if (resultCode == RESULT_OK) {
                // Only an OK result triggers the profile fetch; the promise then either tries
                // checkout or reports the failure.
                userProfileService.fetchUser()
                        .then((user) -> startCheckoutIfVerified((User) user))
                        .fail((exception) -> handleError((Exception) exception));
            }
        }
    }

    /**
     * Checkout opens with request code 9, so its OK result is caught by the first branch of
     * onActivityResult. Unverified users get no screen. The null return only satisfies the promise
     * callback type.
     */
    private Object startCheckoutIfVerified(User user) {
        if (user.verified) {
            startActivityForResult(CheckoutActivity.Companion.createMenuIntent(this, MenuType.GROCERY), 9);
        }
        return null;
    }

    /**
     * A missing user gets a long toast; any other failure is only logged. The exception is
     * returned so the promise chain keeps it.
     */
    private Object handleError(Exception exception) {
        if (exception instanceof UserProfileService.UserNotExistException) {
            Toast.makeText(this, R.string.user_not_exist, Toast.LENGTH_LONG).show();
        } else {
            ErrorReporter.logMessage(exception.getMessage());
        }
        return exception;
    }
}

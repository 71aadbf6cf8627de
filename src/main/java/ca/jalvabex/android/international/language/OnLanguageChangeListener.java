/*
 * Callback interface notified with a Locale and a string named zoom.
 */
package ca.jalvabex.android.international.language;

import java.util.Locale;

public interface OnLanguageChangeListener {

    void onLanguageChange(Locale locale,String zoom);
}

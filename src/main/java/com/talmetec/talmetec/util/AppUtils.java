/*
 * Static helpers for an Android app: runtime location permission requests, PNG encoding of
 * bitmaps, opening links either inside the app or in a custom tab, title-casing, building JSON:API
 * converters, measuring how much of a view is on screen, hiding the soft keyboard, connectivity
 * checks, email and phone validation, comma joining, and launching a map app. The class holds no
 * state, so methods can be called in any order; those that start activities need a live Activity.
 */
package com.talmetec.talmetec.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.home.HomeActivity;
import com.talmetec.talmetec.home.action.HomeActionCreator;
import com.talmetec.talmetec.model.app.DeepLinkInfo;
import com.talmetec.talmetec.model.app.MapMixInForIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.jasminb.jsonapi.ResourceConverter;
import com.github.jasminb.jsonapi.SerializationFeature;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class AppUtils {


  /**
   * The result comes back to the activity's permission callback under request code 1, which the
   * caller must match there.
   */
  public static void requestLocationPermission(Activity activity) {
    ActivityCompat.requestPermissions(
        activity,
        new String[] {
          Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        },
        1);
  }

  /**
   * The quality of 100 has no effect for PNG, which is lossless. When force is true the bitmap is
   * recycled after compressing, so the caller must not draw or reuse it afterwards.
   */
  public static byte[] toPngBytes(Bitmap bitmap, boolean force) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
    if (force) {
      bitmap.recycle();
    }
    byte[] byteArray = byteArrayOutputStream.toByteArray();
    try {
      byteArrayOutputStream.close();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return byteArray;
  }

  /**
   * Only a HomeActivity can take links in-app: PROFILE and REFERRAL deep links open the profile
   * screen instead of a web page. Any other link opens in a custom tab with the primary-color
   * toolbar. If anything in the try block throws, the link falls back to a plain ACTION_VIEW
   * intent.
   */
  public static void openLink(@NonNull Activity activity, String link) {
    try {
      boolean intercepted = false;
      if (activity instanceof HomeActivity) {
        Uri uri = Uri.parse(link);
        DeepLinkInfo deepLinkInfo = new DeepLinkInfo(uri);
        switch (deepLinkInfo.getType()) {
          case PROFILE:
          case REFERRAL:
            HomeActionCreator.showProfile((HomeActivity) activity);
            intercepted = true;
            break;
          default:
        }
      }
      if (!intercepted) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabColorSchemeParams defaultColorSchemeParams =
            new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(
                    ResourcesCompat.getColor(
                        activity.getResources(), R.color.colorPrimary, activity.getTheme()))
                .build();

        builder.setDefaultColorSchemeParams(defaultColorSchemeParams);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(activity, Uri.parse(link));
      }
    } catch (Exception e) {
      Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
      activity.startActivity(webIntent);
    }
  }

  /**
   * Capitalizes the first character after the first "(" (when ")" also appears), then the first
   * letter of each space-separated word, leaving "of" and "a" as typed. Example: "size (large) of
   * box" becomes "size (Large) of box", then "Size (Large) of Box". Null or empty input gives "".
   */
  public static String toTitleCase(@Nullable String inputString) {
    if (TextUtils.isEmpty(inputString)) {
      return "";
    }
    if (inputString.contains("(") && inputString.contains(")")) {
      int index = inputString.indexOf("(");
      String prefix;
      if (index != 0) prefix = inputString.substring(0, index) + "(";
      else prefix = "(";
      // Guards the substring calls, which would go out of range when "(" is the last character.
      if (index < inputString.length() - 1) {
        prefix += inputString.substring(index + 1, index + 2).toUpperCase();
        prefix += inputString.substring(index + 2);
      }
      inputString = prefix;
    }

    String[] split = inputString.split(" ");
    String titleCase = "";

    for (String item : split) {
      if (item.equalsIgnoreCase("of") || item.equalsIgnoreCase("a")) {
        // skip capital
      } else if (item.length() > 1) {
        item = item.substring(0, 1).toUpperCase() + item.substring(1);
      } else {
        item = item.toUpperCase();
      }

      if (titleCase.isEmpty()) titleCase = item;
      else titleCase = String.format(Locale.getDefault(), "%s %s", titleCase, item);
    }

    return titleCase;
  }

  /**
   * Unknown JSON properties are ignored, relationship attributes are written when serializing, and
   * unknown relationship types and included resources are accepted when reading. With isIgnoreMap,
   * MapMixInForIgnore is attached to Map, so Map-typed values take that class's Jackson
   * annotations.
   */
  private static ResourceConverter buildJsonApiConverter(
      boolean isIgnoreMap, Class<?>... clazz) {
    ObjectMapper objectMapper = new ObjectMapper();
    if (isIgnoreMap) {
      objectMapper.addMixIn(Map.class, MapMixInForIgnore.class);
    }
    objectMapper.disable(
        com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    ResourceConverter converter = new ResourceConverter(objectMapper, clazz);
    converter.enableSerializationOption(SerializationFeature.INCLUDE_RELATIONSHIP_ATTRIBUTES);
    converter.enableDeserializationOption(
        com.github.jasminb.jsonapi.DeserializationFeature.ALLOW_UNKNOWN_TYPE_IN_RELATIONSHIP);
    converter.enableDeserializationOption(com.github.jasminb.jsonapi.DeserializationFeature.ALLOW_UNKNOWN_INCLUSIONS);
    return converter;
  }

  public static ResourceConverter createJsonApiConverter(
      Class<?>... clazz) {
    return buildJsonApiConverter(false, clazz);
  }

  public static ResourceConverter createJsonApiConverterIgnoringMaps(
      Class<?>... clazz) {
    return buildJsonApiConverter(true, clazz);
  }

  /**
   * Returns the visible area over the full drawing area. Example: a 100x200 view with a 100x50
   * on-screen part gives 5000 / 20000 = 0.25.
   */
  @FloatRange(from = 0.0, to = 1.0)
  public static float getVisibleFraction(@Nullable View v) {
    if (v == null) {
      return 0;
    }
    final Rect vRect = new Rect();
    v.getDrawingRect(vRect);
    final int vArea = vRect.width() * vRect.height();

    final Rect vrRect = new Rect();
    // A view that is fully off screen or has zero area returns 0, which also keeps the division
    // below from dividing by zero.
    if (!v.getGlobalVisibleRect(vrRect, new Point()) || vArea <= 0) {
      return 0;
    }

    final int vrArea = vrRect.height() * vrRect.width();
    return (float) vrArea / (float) vArea;
  }


  public static void hideKeyboard(@Nullable Activity activity) {
    if (activity == null) return;
    InputMethodManager imm =
        (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
    // Find the currently focused view, so we can grab the correct window token from it.
    View view = activity.getCurrentFocus();
    // If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
      view = new View(activity);
    }
    if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public interface OnInputZipCodeListener {
    void onInputZipCode(String zipCode);
  }


  /**
   * Reports true only when a default network exists and reports itself connected; a missing
   * service or no active network gives false.
   */
  public static boolean isNetworkAvailable(@NonNull Context context) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager == null) {
      return false;
    } else {
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      return networkInfo != null && networkInfo.isConnected();
    }
  }

  public static boolean isValidEmail(String email) {
    return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  public static boolean isValidPhone(String phone) {
    return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
  }

  /**
   * Null and empty entries are skipped, so ["a", "", "b"] gives "a,b"; an empty list gives "".
   */
  public static String joinStrings(ArrayList<String> tags) {
    String result = "";
    for (String tag : tags) {
      if (TextUtils.isEmpty(tag)) {
        continue;
      } else if (result.isEmpty()) {
        result = tag;
      } else {
        result = String.format(Locale.US, "%s,%s", result, tag);
      }
    }

    return result;
  }

  /**
   * Unlike joinStrings, entries are never skipped: a null id is written as "null". Example: [3, 7]
   * gives "3,7".
   */
  public static String joinIntegers(ArrayList<Integer> ids) {
    String result = "";
    for (Integer id : ids) {
      if (result.isEmpty()) {
        result = String.valueOf(id);
      } else {
        result = String.format(Locale.US, "%s,%d", result, id);
      }
    }
    return result;
  }

  /**
   * Comma-joined names (joinStrings) as a sentence reads them: "a,b" gives "a, b".
   */
  public static String formatNames(String joinedNames) {
    return joinedNames.replace(",", ", ");
  }

  /**
   * Open Google Maps and query the location using the address, or open the Maps store page if
   * Google Maps is not installed.
   *
   * @param storeLatitude store or order latitude
   * @param storeLongitude store or order longitude
   * @param address destination address
   * @param activity caller context
   */
  public static void openMapLocation(
      double storeLatitude, double storeLongitude, String address, Activity activity) {
    // Spaces become "+" and commas are dropped, so "12 Main St, Town" queries "12+Main+St+Town".
    if (activity == null) return;
    String addressTrim = address.replace(" ", "+").replace(",", "");
    Uri gmmIntentUri;
    // A latitude or longitude of exactly 0 is treated as missing, and the map app is pointed at
    // 0,0 with the address query alone. Otherwise the coordinates are written with six decimals in
    // US format, so the decimal point is never a comma.
    if (storeLatitude == 0 || storeLongitude == 0) {
      String uri = String.format(Locale.US, "geo:0,0?q=%s", addressTrim);
      gmmIntentUri = Uri.parse(uri);
    } else {
      String uri = String.format(Locale.US, "geo:%f,%f?q=%s", storeLatitude, storeLongitude, addressTrim);
      gmmIntentUri = Uri.parse(uri);
    }
    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
    mapIntent.setPackage("com.google.android.apps.maps");
    // If no activity handles the maps package, the store page for that package opens instead.
    if (mapIntent.resolveActivity(activity.getPackageManager()) != null) {
      activity.startActivity(mapIntent);
    } else {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps")));
    }
  }
}

/*
 * Static helpers that read, write and delete strings, and save or load whole serialized objects.
 * Every one of them uses the single private preferences file "ft_im_sdk", so removeShareValAll
 * also wipes objects written by saveObj. Objects are turned into Base64 text by saveObj and turned
 * back by getObj.
 */
package ca.jalvabex.android.im.business.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SPForeverUtil {
    public static final String TAG = "SPForeverUtil";
    private static final String CUSTOMER_SHARED_PREFS = "ft_im_sdk";

    // SharedPreferences set value
    public static boolean setValue(Context context, String key, String value) {
        SharedPreferences settings;
        boolean result = false;
        SharedPreferences.Editor editor;
        try {
            settings = context.getSharedPreferences(CUSTOMER_SHARED_PREFS, Context.MODE_PRIVATE);
            editor = settings.edit();
            editor.putString(key, value);
            // commit writes synchronously and reports success, so result stays false when commit
            // fails or an exception is thrown.
            result = editor.commit();
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return result;
    }

    // SharedPreferences get value
    public static String getValue(Context context, String key) {
        SharedPreferences settings;
        // A missing key yields "", while an exception yields null, so callers can tell "not set"
        // from "could not read".
        String data = "";
        try {
            settings = context.getSharedPreferences(CUSTOMER_SHARED_PREFS, Context.MODE_PRIVATE);
            data = settings.getString(key, "");
        } catch (Exception e) {
            Log.d(TAG, e.toString());
            return null;
        }
        return data;
    }

    // SharedPreferences get value
    public static String getValue(Context context, String key, String data) {
        SharedPreferences settings;
        try {
            settings = context.getSharedPreferences(CUSTOMER_SHARED_PREFS, Context.MODE_PRIVATE);
            // The caller's data is returned as the default when the key is absent.
            data = settings.getString(key, data);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
            return null;
        }
        return data;
    }

    // SharedPreferences delete value
    public static boolean removeShareVal(Context context, String key) {
        SharedPreferences settings;
        boolean result = false;
        SharedPreferences.Editor editor;
        try {
            settings = context.getSharedPreferences(CUSTOMER_SHARED_PREFS, Context.MODE_PRIVATE);
            editor = settings.edit();
            editor.remove(key);
            // Removing a key that does not exist still commits, so the result reflects the write
            // and not whether the key was present.
            result = editor.commit();
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return result;
    }

    // SharedPreferences clear all value
    public static boolean removeShareValAll(Context context) {
        SharedPreferences settings;
        boolean result = false;
        SharedPreferences.Editor editor;
        try {
            settings = context.getSharedPreferences(CUSTOMER_SHARED_PREFS, Context.MODE_PRIVATE);
            editor = settings.edit();
            editor.clear();
            result = editor.commit();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return result;
    }

    // complex type save
    public static void saveObj(Context context, String key, Object data) {
        // Built outside the try, so a null context throws to the caller instead of being caught.
        SharedPreferences sp = context.getSharedPreferences(CUSTOMER_SHARED_PREFS, Context.MODE_PRIVATE);// mode
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(baos);
            // data must be Serializable; otherwise writeObject throws an IOException, it is
            // caught, and nothing is stored.
            oos.writeObject(data);
            // Base64.DEFAULT may insert line breaks, and getObj decodes with the same flag, so the
            // two must stay in step.
            String personBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            // apply saves in the background and reports no result, unlike the commit used by
            // setValue.
            sp.edit().putString(key, personBase64).apply();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // complex type GET
    public static Object getObj(Context context, String key) {
        Object obj = null;
        SharedPreferences sp = context.getSharedPreferences(CUSTOMER_SHARED_PREFS, Context.MODE_PRIVATE);
        String saveObjStr = sp.getString(key, null);
        // A missing key or an empty stored string both return null without attempting to decode.
        if (TextUtils.isEmpty(saveObjStr)) {
            return null;
        }
        byte[] mobileBytes = Base64.decode(saveObjStr.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream ois;
        try {
            ois = new ObjectInputStream(bais);
            // Returns a plain Object the caller must cast; any decode or class error is caught and
            // leaves obj null.
            obj = ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

}

/*
 * Base for components that turn a protocol's query JSON into a typed data object and display it.
 * The constructor resolves the data class from the subclass's generic argument. show then checks
 * the context, builds a parser from getParserFactory, parses bridgeProtocol.query and asks
 * checkData, and only then calls the abstract show. Subclasses replace parsing or validation by
 * overriding those two methods.
 */
package com.ca.jalvabex.customer.business.bridge;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.utils.GenericsUtils;

import com.ca.jalvabex.customer.business.bridge.protocol.BridgeProtocol;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public abstract class HybridBridgeComponent<T extends BridgeProtocol.ComponentData> implements BridgeComponent<T> {
    private static final String TAG = "COMPONENT";
    protected Class<T> mTClass;

    public HybridBridgeComponent() {
        //noinspection UnnecessaryLocalVariable
        Class<T> clazz = GenericsUtils.getSuperClassGenricType(this.getClass(), 0);
        mTClass = clazz;
    }

    @Override
    public final void show(Context context, BridgeProtocol bridgeProtocol) {
        if (mTClass == null) return;
        // A null context also fails this instanceof test, so it takes the same logging exit.
        if (!(context instanceof FragmentActivity)) {
            FtLogger.v(TAG, "context is null or context isn't cast FragmentActivity");
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing()) return;

        ProtocolParser.Factory<T> factory = getParserFactory();

        ProtocolParser<T> parser = factory.create();
        if (parser == null) return;

        T data = parser.parse(bridgeProtocol.query);
        if (!checkData(data)) return;
        show(activity, data);
    }

    @Override
    public ProtocolParser.Factory<T> getParserFactory() {
        return new ProtocolParser.Factory<T>() {
            @Override
            public ProtocolParser<T> create() {
                return new ProtocolParser<T>() {
                    @Override
                    public T parse(String protocol) {
                        try {
                            Gson gson = new GsonBuilder().setPrettyPrinting().create();
                            JsonElement object = new JsonParser().parse(protocol);
                            // Any exception while parsing is caught and turned into null instead
                            // of reaching the caller.
                            return gson.fromJson(object, mTClass);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                };
            }
        };
    }

    @Override
    public boolean checkData(T data) {
        // Accepts everything, null included, so a subclass that keeps this must cope with null
        // data in its show.
        return true;
    }

    protected abstract void show(FragmentActivity activity, T data);
}

/*
 * Contract for a bridge component: a name, a show entry point, a parser factory for its data type,
 * and validation of parsed data.
 */
package com.ca.jalvabex.customer.business.bridge;

import android.content.Context;

import com.ca.jalvabex.customer.business.bridge.protocol.BridgeProtocol;

public interface BridgeComponent<T extends BridgeProtocol.ComponentData> {
    String name();

    void show(Context context, BridgeProtocol bridgeProtocol);

    ProtocolParser.Factory<T> getParserFactory();

    boolean checkData(T data);
}

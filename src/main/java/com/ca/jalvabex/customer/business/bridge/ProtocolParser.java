/*
 * Parses a protocol string into component data; the nested Factory creates parsers, and callers
 * treat a null parser as nothing to show.
 */
package com.ca.jalvabex.customer.business.bridge;

import com.ca.jalvabex.customer.business.bridge.protocol.BridgeProtocol;

/**
 * 解析器，泛型必须继承ComponentData
 */
interface ProtocolParser<T extends BridgeProtocol.ComponentData> {
    T parse(String content);

    interface Factory<T extends BridgeProtocol.ComponentData> {
        ProtocolParser<T> create();
    }
}

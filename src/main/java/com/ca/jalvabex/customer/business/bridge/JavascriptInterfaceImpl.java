/*
 * Bridge interface type whose implementers supply a name through interfaceName.
 */
package com.ca.jalvabex.customer.business.bridge;

public interface JavascriptInterfaceImpl extends HybridBridgeInterface {
    String interfaceName();
}

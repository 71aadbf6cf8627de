/*
 * Request body that carries one string, encrypt, set by the constructor, on top of whatever
 * BaseRequest adds.
 */
package com.ca.jalvabex.customer.app.device.net;

import ca.jalvabex.common.base.request.BaseRequest;

public class DeviceRequest extends BaseRequest {

    public String encrypt;

    public DeviceRequest(String encrypt) {
        this.encrypt = encrypt;
    }
}

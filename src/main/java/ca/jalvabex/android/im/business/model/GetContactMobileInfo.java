package ca.jalvabex.android.im.business.model;

import java.io.Serializable;

/**
 * The number to dial for the chat's other side.
 */
public class GetContactMobileInfo implements Serializable {

    private String mobile;

    public String getMobile() {
        return mobile;
    }
}

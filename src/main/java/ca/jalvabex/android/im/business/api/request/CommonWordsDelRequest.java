/*
 * Serializable request body that carries only a record ID, set by the constructor.
 */
package ca.jalvabex.android.im.business.api.request;

import java.io.Serializable;

public class CommonWordsDelRequest implements Serializable {
    /** 记录ID */
    private String bizId;

    public CommonWordsDelRequest(String bizId) {
        this.bizId = bizId;
    }

}

/*
 * Serializable request body that pairs a user ID with a common-phrase text; the constructor sets
 * both fields.
 */
package ca.jalvabex.android.im.business.api.request;

import java.io.Serializable;

public class CommonWordsAddRequest implements Serializable {

    /** 用户ID */
    private String userId;

    /** 常用语 */
    private String commonWords;

    public CommonWordsAddRequest(String userId, String commonWords) {
        this.userId = userId;
        this.commonWords = commonWords;
    }

}

/*
 * Serializable request body that pairs a record ID with common-phrase text; the constructor sets
 * both, and this class has no setters.
 */
package ca.jalvabex.android.im.business.api.request;

import java.io.Serializable;

public class CommonWordsEditRequest implements Serializable {

    /** 记录ID */
    private String bizId;

    /** 常用语 */
    private String commonWords;

    public CommonWordsEditRequest(String bizId, String commonWords) {
        this.bizId = bizId;
        this.commonWords = commonWords;
    }

}

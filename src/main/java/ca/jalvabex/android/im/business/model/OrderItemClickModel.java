package ca.jalvabex.android.im.business.model;

import java.io.Serializable;

/**
 * Order item click logic data model
 */
public class OrderItemClickModel implements Serializable {
    /**
     * Kept as Integer, not int, so a missing value reads as null; callers must null-check before
     * unboxing.
     */
    private Integer jumpEnable;//whether to jump to the message list
    private String message;//pop-up message dialog

    public Integer getJumpEnable() {
        return jumpEnable;
    }

    public void setJumpEnable(Integer jumpEnable) {
        this.jumpEnable = jumpEnable;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

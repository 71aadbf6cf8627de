package ca.jalvabex.android.im.business.model;

import java.io.Serializable;

/**
 * The text of a tip row in the chat (unread or sensitive-word notices).
 */
public class TipModel implements Serializable {

    private String info;

    public TipModel(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}

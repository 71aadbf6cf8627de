package ca.jalvabex.android.im.business.model;

import java.io.Serializable;

/**
 *  order evaluation info
 */
public class OrderEvaluationModel implements Serializable {
    /**
     * Read-only; link stays null unless filled by parsing.
     */
    private String link;  //order evaluation info URL

    public String getLink() {
        return link;
    }
}

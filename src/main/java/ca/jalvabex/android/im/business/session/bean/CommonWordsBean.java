/*
 * Serializable holder for one common-words phrase plus an integer state, read and written only
 * through plain getters and setters with no checks.
 */
package ca.jalvabex.android.im.business.session.bean;

import java.io.Serializable;

/**
 * the bean of common words for IM
 */
public class CommonWordsBean implements Serializable {

    /**
     * a common words
     */
    private String commonWords;

    /**
     * Left unset, state is 0.
     */
    private int state;


    public String getCommonWords() {
        return commonWords;
    }

    public void setCommonWords(String commonWords) {
        this.commonWords = commonWords;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

/*
 * Serializable holder for contact options: whether to show contact, whether the contact button is
 * highlighted, and a text message. The fields are protected, so subclasses can read them without
 * the accessors.
 */
package ca.jalvabex.android.im.business.model;

import java.io.Serializable;

public class OrderPhoneModel implements Serializable {
    /**
     * Primitive booleans default to false, so an unset instance hides contact and does not
     * highlight the button.
     */
    protected boolean judgeShowContact;
    protected boolean contactBtnHighlight;
    protected String message;//text content

    public boolean isJudgeShowContact() {
        return judgeShowContact;
    }

    public void setJudgeShowContact(boolean judgeShowContact) {
        this.judgeShowContact = judgeShowContact;
    }

    public boolean isContactBtnHighlight() {
        return contactBtnHighlight;
    }

    public void setContactBtnHighlight(boolean contactBtnHighlight) {
        this.contactBtnHighlight = contactBtnHighlight;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

/*
 * Serializable bean for the sending and receiving client types, a translate source and a business
 * type, with plain getters and setters that store values unchecked.
 */
package ca.jalvabex.android.im.business.session.bean;

import java.io.Serializable;

/**
 * message remote extension
 */
public class MessageRemoteExtension implements Serializable {

    /**
     * The Integer fields are boxed, so an unset value reads as null rather than 0; unboxing one
     * into an int would throw NullPointerException.
     */
    private Integer fromClientType;

    private String translateSource;

    private Integer toClientType;

    private Integer businessType;


    public Integer getFromClientType() {
        return fromClientType;
    }

    public void setFromClientType(Integer fromClientType) {
        this.fromClientType = fromClientType;
    }


    public String getTranslateSource() {
        return translateSource;
    }

    public void setTranslateSource(String translateSource) {
        this.translateSource = translateSource;
    }

    public Integer getToClientType() {
        return toClientType;
    }

    public void setToClientType(Integer toClientType) {
        this.toClientType = toClientType;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }
}

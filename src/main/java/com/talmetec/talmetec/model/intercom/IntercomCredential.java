/*
 * Carries one HMAC digest string as a JSON:API resource, built on the shared base model.
 */
package com.talmetec.talmetec.model.intercom;

import com.talmetec.talmetec.model.base.BaseModel;

import com.github.jasminb.jsonapi.annotations.Type;

/**
 * The jsonapi-converter maps resources of type intercom_credential onto this class.
 */
@Type(value = "intercom_credential")
public class IntercomCredential extends BaseModel {
    private String hmac_digest;
    public IntercomCredential(){
        super();
    }

    public String getHmac_digest() {
        return hmac_digest;
    }

    public void setHmac_digest(String hmac_digest) {
        this.hmac_digest = hmac_digest;
    }
}

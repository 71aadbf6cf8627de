/*
 * A serializable contact record holding a name, a foreign name, a phone number, an email and an
 * apn value. getDisplayName chooses which name to show based on the current locale.
 */
package com.talmetec.talmetec.model.order;

import android.text.TextUtils;

import com.talmetec.talmetec.service.LocaleManager;

import java.io.Serializable;

public class Contact implements Serializable {

    private String name;
    private String foreign_name;
    private String phone;
    private String email;
    private String apn;

    public String getApn() {
        return apn;
    }

    /**
     * Under a Chinese locale this returns the foreign name unless it is empty or the placeholder
     * "-", and in that case it falls back to name. It does the same fallback in every other
     * locale.
     */
    public String getDisplayName() {
        if (LocaleManager.isChineseLocale()
                && !TextUtils.isEmpty(foreign_name)
                && !foreign_name.equals("-")) {
            return foreign_name;
        }
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getForeign_name() {
        return foreign_name;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setForeign_name(String foreign_name) {
        this.foreign_name = foreign_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

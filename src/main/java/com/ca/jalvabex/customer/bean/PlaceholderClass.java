/*
 * Adapter that implements all nine PlaceholderListener callbacks with empty bodies, so a subclass
 * overrides only the ones it needs and every other callback does nothing.
 */
package com.ca.jalvabex.customer.bean;

import android.content.Context;

public abstract class PlaceholderClass implements PlaceholderListener {
    @Override
    public void commonBtnSure() {
    }

    @Override
    public void byOneSelf() {
    }

    @Override
    public void inviteFriends() {
    }

    @Override
    public void addNewAddress() {
    }

    @Override
    public void addBankCard() {
    }

    @Override
    public void goToMain() {
    }

    @Override
    public void goToLogin() {
    }

    @Override
    public void toChangeLanguage() {
    }

    @Override
    public void onButtonClick(Context context) {
    }

}

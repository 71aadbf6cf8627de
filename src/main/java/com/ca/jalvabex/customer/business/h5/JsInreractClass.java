/*
 * Gives empty bodies to the JsApi.JsInteractListener callbacks it overrides, so a subclass
 * overrides only the page events it cares about and the rest do nothing. Callbacks that take a
 * CompletionHandler never invoke it here. A page waiting on such a callback therefore gets no
 * reply unless a subclass answers through the handler.
 */
package com.ca.jalvabex.customer.business.h5;

import ca.jalvabex.common.shareinfo.ShareInfoBean;

import wendu.dsbridge.CompletionHandler;

/**
 * Abstract, so it cannot be instantiated directly and always needs a subclass (often anonymous) to
 * supply the real handling.
 */
public abstract class JsInreractClass implements JsApi.JsInteractListener {

    public JsInreractClass() {
    }

    @Override
    public void onLoadFinishEvent() {
    }

    @Override
    public void onLoginEvent(CompletionHandler<String> handler) {
    }

    @Override
    public void onNotify(CompletionHandler<String> handler) {
    }

    @Override
    public void onChangeUserInfor() {
    }

    @Override
    public void onChangeCities(CompletionHandler<String> handler, String title) {
    }

    @Override
    @Deprecated
    public void onBindingWx(CompletionHandler<String> handler) {
    }

    @Override
    public void onLink(String url, String preferShippingType) {
    }

    @Override
    public void onLinkSkip(String url, String preferShippingType) {
    }

    @Override
    public void onGoRegister(String phoneNum) {
    }

    @Override
    public void onRestaurant(int id) {
    }

    @Override
    public void onCoupon() {
    }

    /**
     * The handler is never called here, so an override must answer it once the photos are picked
     * or the page gets nothing back.
     */
    @Override
    public void onActionSheetPhoto(int maxCount, int chooseCameraPhoto, CompletionHandler<String> handler) {
    }

    @Override
    public void onArouseMap(String address) {
    }

    /**
     * Both payment callbacks ignore their JSON and handler here, so a subclass must report the
     * payment outcome itself.
     */
    @Override
    public void onWxPaid(String jsonData, CompletionHandler<String> handler) {
    }

    @Override
    public void onAliPaid(String json, CompletionHandler<String> handler) {
    }

    @Override
    public void onDestroyEvent() {
    }

    @Override
    public void onGood(int restaurantId, int goodId) {
    }

    @Override
    public void onShareWechat(ShareInfoBean shareInforBean, CompletionHandler<String> handler) {
    }

    @Override
    public void onSaveImage(CompletionHandler<String> handler, String base64Image){

    }

    @Override
    public void onMakingCall(String call){

    }
}

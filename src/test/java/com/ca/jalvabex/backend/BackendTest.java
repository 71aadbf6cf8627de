package com.ca.jalvabex.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendTest {
    private Backend backend;
    private final OkHttpClient http = new OkHttpClient();
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new BackendStore());
        backend.listen();
        post("api/usercenter/public/captcha/send/sms", "{\"mobile\":\"4165550100\"}");
        String code = backend.store.lastCode("4165550100");
        token = post("api/usercenter/public/single/login",
                "{\"mobile\":\"4165550100\",\"code\":\"" + code + "\"}").getAsJsonObject("data").get("idToken").getAsString();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private JsonObject post(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) request.header("idToken", token);
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private String cartWith(String goodsId, int count) throws Exception {
        String cartId = post("api/shoppingcart/public/myCartId", "{\"restaurantId\":\"r1\"}").get("data").getAsString();
        post("api/shoppingcart/addItem", "{\"cartId\":\"" + cartId + "\",\"itemId\":\"" + goodsId + "\",\"count\":" + count
                + ",\"shoppingCartType\":\"add\"}");
        return cartId;
    }

    private String placeOrder(String cartId, String payment) throws Exception {
        return post("api/orderservice/public/place/restaurant/createOrder", "{\"cart_id\":\"" + cartId
                + "\",\"shipping_type\":1,\"payment_type\":\"" + payment + "\"}").getAsJsonObject("data").get("sn").getAsString();
    }

    @Test
    public void preOrderTotalAddsDeliveryFeeAndTakesCouponOnlyAboveMinimumSpend() throws Exception {
        String cartId = cartWith("r1g1", 2); // 2 x 14.50
        JsonObject summary = post("api/orderservice/public/place/restaurant/preOrder", "{\"cart_id\":\"" + cartId
                + "\",\"shipping_type\":0,\"selected_coupon_id\":\"WELCOME3\"}").getAsJsonObject("data").getAsJsonObject("summary");
        assertEquals("29.00", summary.get("order_sub_amount").getAsString());
        assertEquals("28.99", summary.get("order_amount").getAsString()); // 29.00 + 2.99 - 3.00

        post("api/shoppingcart/addItem", "{\"cartId\":\"" + cartId + "\",\"itemId\":\"r1g1\",\"count\":1,\"shoppingCartType\":\"reduce\"}");
        summary = post("api/orderservice/public/place/restaurant/preOrder", "{\"cart_id\":\"" + cartId
                + "\",\"shipping_type\":1,\"selected_coupon_id\":\"WELCOME3\"}").getAsJsonObject("data").getAsJsonObject("summary");
        assertEquals("14.50", summary.get("order_amount").getAsString()); // below the 15.00 minimum, pick-up: no fee
    }

    @Test
    public void cardPaymentStaysUnpaidUntilSettled() throws Exception {
        String sn = placeOrder(cartWith("r1g2", 1), "card");
        String status = "{\"orderSn\":\"" + sn + "\"}";
        assertTrue(post("api/order-center/public/orders/checkOrderPaidStatus", status).getAsJsonObject("data")
                .get("orderCompletedInfo").isJsonNull());
        backend.store.settlePayment(sn);
        assertEquals("12.50", post("api/order-center/public/orders/checkOrderPaidStatus", status).getAsJsonObject("data")
                .getAsJsonObject("orderCompletedInfo").get("price").getAsString());
    }

    @Test
    public void orderMovesOnAndCanNoLongerBeCancelledOnceAccepted() throws Exception {
        String sn = placeOrder(cartWith("r1g3", 1), "card");
        backend.store.settlePayment(sn);
        backend.store.advance(sn);
        JsonObject refused = post("api/order-center/public/orders/cancel", "{\"orderSn\":\"" + sn + "\"}");
        assertEquals(1, refused.get("code").getAsInt());
        backend.store.advance(sn); // pick-up: accepted -> completed
        assertEquals(BackendStore.COMPLETED, post("api/orderservice/public/order/status", "{\"orderSn\":\"" + sn + "\"}")
                .getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void walletOrderNeedsBalanceAndCancelReturnsIt() throws Exception {
        String cartId = cartWith("r1g4", 2);
        assertEquals(1, post("api/orderservice/public/place/restaurant/createOrder", "{\"cart_id\":\"" + cartId
                + "\",\"shipping_type\":1,\"payment_type\":\"wallet\"}").get("code").getAsInt());
        String recharge = post("api/orderservice/public/orders/walletRecharge", "{\"amount\":\"10.00\"}")
                .getAsJsonObject("data").get("orderSn").getAsString();
        backend.store.settlePayment(recharge);
        String sn = placeOrder(cartId, "wallet");
        assertEquals("3.00", post("api/search/public/user/wallet", "{}").getAsJsonObject("data")
                .get("personalWalletBalanceLabel").getAsString());
        post("api/order-center/public/orders/cancel", "{\"orderSn\":\"" + sn + "\"}");
        assertEquals("10.00", post("api/search/public/user/wallet", "{}").getAsJsonObject("data")
                .get("personalWalletBalanceLabel").getAsString());
    }

    @Test
    public void unknownTokenIsALoginError() throws Exception {
        token = "nobody";
        assertEquals(1200, post("api/usercenter/public/queryUserInfo", "{}").get("code").getAsInt());
    }
}

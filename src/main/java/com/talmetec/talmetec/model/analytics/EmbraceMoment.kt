package com.talmetec.talmetec.model.analytics

/** The timed moments the app reports to Embrace (PerformanceManager), each under its event name. */
enum class EmbraceMoment(val eventName: String) {
    PROCESS_FIRST_LOAD("process_first_load"),
    REQUEST_DELIVERY_SERVICE_GROUP("request_delivery_service_group"),
    REQUEST_DELIVERY_FETCH_BANNERS("request_delivery_fetch_banners"),
    REQUEST_DELIVERY_DINER_NOTICES("request_delivery_diner_notices"),
    REQUEST_DELIVERY_RESTAURANT_COLLECTIONS("request_delivery_restaurant_collections"),
    REQUEST_DELIVERY_VOUCHER_COLLECTIONS("request_delivery_voucher_collections"),
}

package com.talmetec.talmetec.service.optimizely.constants

/** The user attributes an experiment is activated with; the value is the attribute key configured in Optimizely. */
enum class UserAttribute(val value: String) {
    APP_VERSION("app_version"),
    RETURNING_CUSTOMER("returning_customer"),
    SERVICE_COUNTRY("service_country"),
    USER_PLUS_STATUS("user_plus_status"),
}

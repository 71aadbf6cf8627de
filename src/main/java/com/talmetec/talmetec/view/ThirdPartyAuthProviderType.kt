/*
 * Supported third-party sign-in providers, each paired with a lowercase identifier string.
 */
package com.talmetec.talmetec.view

enum class ThirdPartyAuthProviderType(val providerName: String) {
    Google("google"),
    Facebook("facebook")
}

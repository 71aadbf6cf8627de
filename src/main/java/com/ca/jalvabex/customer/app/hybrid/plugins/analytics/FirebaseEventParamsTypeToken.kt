/*
 * Gson type token that parses JSON event params into a mutable String-to-Any map.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.analytics

import com.google.gson.reflect.TypeToken

class FirebaseEventParamsTypeToken : TypeToken<MutableMap<String, Any>>()

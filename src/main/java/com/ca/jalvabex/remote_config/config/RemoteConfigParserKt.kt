/*
 * Shared Gson instance with the custom RemoteConfiguration deserializer, used by the parser and by
 * Retrofit's converter; Java callers see it under the RemoteConfigParserKt class name.
 */
@file:JvmName("RemoteConfigParserKt")

package com.ca.jalvabex.remote_config.config

import com.ca.jalvabex.remote_config.model.RemoteConfiguration
import com.ca.jalvabex.remote_config.model.RemoteConfigurationDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal val gson: Gson =  GsonBuilder()
    .registerTypeAdapter(RemoteConfiguration::class.java, RemoteConfigurationDeserializer.get())
    .create()

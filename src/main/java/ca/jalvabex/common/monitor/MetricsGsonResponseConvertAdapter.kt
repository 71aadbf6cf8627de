/*
 * Declares one hook that returns a Retrofit converter from a response body for a given type,
 * annotations and Retrofit instance.
 */
package ca.jalvabex.common.monitor

import java.lang.annotation.Annotation
import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

interface MetricsGsonResponseConvertAdapter {

    fun getTypeAdapter(type:Type,annotations:Array<Annotation>,retrofit:Retrofit):Converter<ResponseBody, *>

}

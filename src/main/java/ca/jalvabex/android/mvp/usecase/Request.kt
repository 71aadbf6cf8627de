/*
 * Open serializable base that the request type of every use case must extend.
 */
package ca.jalvabex.android.mvp.usecase

import java.io.Serializable

open class Request : Serializable

/*
 * Abstract base that push loaders such as JPushLoader extend, adding no members.
 */
package ca.jalvabex.android.push.adapter

abstract class BasicPushLoaderAdapter : PushLoaderImpl {
}

/*
 * Ties Predicate to Parcelable so each condition can also be parcelled.
 */
package com.ca.jalvabex.remote_config.condition

import android.os.Parcelable

interface Conditions<I> : Parcelable, Predicate<I>

/*
 * Checks that DoubleLiveData joins two LiveData sources into one stream of Pairs. A change in
 * either source emits the latest value of both, with null for a source that has no value yet.
 */
package com.talmetec.talmetec.util

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoubleLiveDataTest {
    @Test
    fun eitherSourceChangingGivesBothLatestValues() {
        val membership = MutableLiveData<String>()
        val isNewUser = MutableLiveData<Boolean>()
        val seen = mutableListOf<Pair<String?, Boolean?>>()
        DoubleLiveData(membership, isNewUser).observeForever { seen.add(it) }

        membership.value = "plus"
        isNewUser.value = true
        membership.value = "annual"

        // Three sets give three emissions. The first pairs "plus" with null because isNewUser had
        // no value yet.
        assertEquals(listOf("plus" to null, "plus" to true, "annual" to true), seen)
    }
}

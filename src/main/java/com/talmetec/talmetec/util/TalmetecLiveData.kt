package com.talmetec.talmetec.util

/** [SingleLiveEvent] under the name the menu, checkout and bundle view models use. */
typealias TalmetecLiveData<T> = SingleLiveEvent<T>

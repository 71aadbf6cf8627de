package com.talmetec.talmetec.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events (navigate, show a message, finish): each value set is delivered once, so an observer
 * that comes back (a rotated screen) is not sent the last event again. {@link #call()} (also {@link #fire()}) sends an
 * event without a value. {@code TalmetecLiveData} is its other name. Java, so that Kotlin observers of a
 * {@code SingleLiveEvent<Void>} take the null of {@link #call()} (a Kotlin class would make their parameter non-null).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);
    private final HashSet<Observer<? super T>> observers = new HashSet<>();

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        Observer<T> once = value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        };
        observers.add(once);
        super.observe(owner, once);
    }

    /** Drops an observer (LiveData calls this when its owner ends). */
    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        observers.remove(observer);
        super.removeObserver(observer);
    }

    /** How many observers are registered through {@link #observe}. */
    public int getObserverCount() {
        return observers.size();
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        pending.set(true);
        super.setValue(value);
    }

    @MainThread
    public void call() {
        setValue(null);
    }

    @MainThread
    public void fire() {
        call();
    }
}

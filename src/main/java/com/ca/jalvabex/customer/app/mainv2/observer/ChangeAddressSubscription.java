/*
 * Keeps one process-wide list of ChangeAddressObserver instances and pushes each address change to
 * them. Callers register an observer, call changeAddress to notify every registered entry in
 * insertion order, and unregister when done.
 */
package com.ca.jalvabex.customer.app.mainv2.observer;

import com.ca.jalvabex.customer.dao.address.ShippingAddress;

import java.util.ArrayList;

public class ChangeAddressSubscription {

    /**
     * Duplicates are kept, so registering an observer twice means it is notified twice, and remove
     * deletes only one occurrence.
     */
    private final ArrayList<ChangeAddressObserver> mObserverMap = new ArrayList<>();

    private ChangeAddressSubscription() {
    }

    public static ChangeAddressSubscription getInstance() {
        return SingleTon.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily and only once.
     */
    private static class SingleTon {
        private static final ChangeAddressSubscription INSTANCE = new ChangeAddressSubscription();
    }

    public void registerChangeAddressObserver(ChangeAddressObserver changeAddressObserver) {

        mObserverMap.add(changeAddressObserver);
    }

    public void unregisterChangeAddressObserver(ChangeAddressObserver changeAddressObserver) {


        mObserverMap.remove(changeAddressObserver);
    }

    public void changeAddress(ShippingAddress mCurrentShippingAddress) {

        if (!mObserverMap.isEmpty()) {

            // Observers must not register or unregister from inside the callback, because the
            // for-each iterator would then throw ConcurrentModificationException.
            for (ChangeAddressObserver changeAddressObserver : mObserverMap) {

                if (changeAddressObserver != null) {

                    changeAddressObserver.onChangeShippingAddress(mCurrentShippingAddress);

                }

            }
        }
    }

}

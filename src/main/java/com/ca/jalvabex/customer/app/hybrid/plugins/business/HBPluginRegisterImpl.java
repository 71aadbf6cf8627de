/*
 * Registers the async bridge entries for business calls: six one-name lists, each tied by a string
 * to the fully qualified class that handles it. Nothing goes into the preload maps or the sync
 * list, and each method returns a newly built collection.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.business;

import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.AbstractHBPlugin;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 跟业务有关的Plugin
 */
public class HBPluginRegisterImpl implements HBPluginRegister {
    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadAsyncPlugins() {
        return new HashMap<>();
    }

    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadSyncPlugins() {
        return new HashMap<>();
    }

    @Override
    public List<HBPluginEntry> attachAsyncPlugins() {
        // Entries are appended in a fixed order to an ArrayList, which keeps that order for
        // whoever reads the list.
        List<HBPluginEntry> list = new ArrayList<>();
        list.add(HBPluginEntry.of(
                Arrays.asList("refreshSearchConfig"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.business.RefreshSearchConfigPlugin"
        ));
        // Several call names differ from their class names. For example, startMainPage is served
        // by StartMainActivityBusinessPlugin, so find the handler through the string here and not
        // by guessing from the call name.
        list.add(HBPluginEntry.of(
                Arrays.asList("startAddressDetail"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.business.StartAddressDetailBusinessPlugin"
        ));
        list.add(HBPluginEntry.of(
                Arrays.asList("startMainPage"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.business.StartMainActivityBusinessPlugin"
        ));
        list.add(HBPluginEntry.of(
                Arrays.asList("openChangeRegionalAddress"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.business.StartChangeAddressActivityBusinessPlugin"
        ));
        list.add(HBPluginEntry.of(
                Arrays.asList("openSearchKeywordPage"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.business.StartPickUpRestaurantSearchActivityBusinessPlugin"
        ));
        list.add(HBPluginEntry.of(
                Arrays.asList("localLifeContactPoster"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.business.LocalLifeContactPosterPlugin"
        ));
        return list;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        // The empty list means none of the business calls is registered as sync.
        return new ArrayList<>();
    }
}

/*
 * Holds a persisted cart: the added meals as one JSON string, the last delivery note and the
 * reward offers currently applied. convertedMeals rebuilds CartMeal objects from that string with
 * Jackson. It is marked JsonIgnore so Jackson does not treat it as a property of the cart.
 */
package com.talmetec.talmetec.model.cart;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talmetec.talmetec.model.reward.RewardOffer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class Cart {
    private String addedMeals;
    private String lastDeliveryNote;
    private ArrayList<RewardOffer> currentAddedRewardOffers;

    public Cart(String addedMeals, String lastDeliveryNote, ArrayList<RewardOffer> currentAddedRewardOffers) {
        this.addedMeals = addedMeals;
        this.lastDeliveryNote = lastDeliveryNote;
        this.currentAddedRewardOffers = currentAddedRewardOffers;
    }

    @JsonIgnore
    @NonNull
    public ArrayList<CartMeal> convertedMeals() {
        // A new list is built on each call. It is empty when addedMeals is null or empty, when the
        // top-level parse fails, or when the map has no keys.
        ArrayList<CartMeal> cartMeals = new ArrayList<>();
        if (TextUtils.isEmpty(addedMeals)) {
            return cartMeals;
        }
        ObjectMapper mapper = new ObjectMapper();
        try {
            // the keys of the stored map are the JSON forms of the cart meals
            Map map = mapper.readValue(addedMeals, Map.class);
            for (Object key : map.keySet()) {
                String keyString = (String) key;
                // Each key is itself a JSON document that Jackson parses into a CartMeal. A
                // malformed key jumps to the catch block, so the loop stops and only the meals
                // added before it are returned.
                CartMeal cartMeal = mapper.readValue(keyString, CartMeal.class);
                cartMeals.add(cartMeal);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cartMeals;
    }

    public String getAddedMeals() {
        return addedMeals;
    }

    public ArrayList<RewardOffer> getCurrentAddedRewardOffers() {
        return currentAddedRewardOffers;
    }

    public String getLastDeliveryNote() {
        return lastDeliveryNote;
    }

    public void setAddedMeals(String addedMeals) {
        this.addedMeals = addedMeals;
    }

    public void setCurrentAddedRewardOffers(ArrayList<RewardOffer> currentAddedRewardOffers) {
        this.currentAddedRewardOffers = currentAddedRewardOffers;
    }

    public void setLastDeliveryNote(String lastDeliveryNote) {
        this.lastDeliveryNote = lastDeliveryNote;
    }
}

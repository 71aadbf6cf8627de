/*
 * Stores a cart meal in a form that survives Jackson serialization: the meal id, its restaurant
 * id, the note and the ordered customized options with their counts. On Meal the options are keyed
 * by CustomizedOption objects, so the Meal constructor writes each option to a JSON string key.
 * getMeal reverses this: it finds the matching Meal in a list, copies it, and parses each key back
 * into a CustomizedOption.
 */
package com.talmetec.talmetec.model.cart;

import androidx.annotation.Nullable;

import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.model.meal.CustomizedOption;
import com.talmetec.talmetec.model.meal.Meal;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartMeal extends BaseModel {
    public String restaurantId;
    public Map<String, Integer> orderedCustomizedOptions;
    public String note;

    public CartMeal() {
    }

    @JsonIgnore
    @Nullable
    public Meal getMeal(List<Meal> meals) {
        // Null or empty input returns null, as does a list with no meal whose id equals this id;
        // only the first match is used.
        if (meals == null || meals.isEmpty()) {
            return null;
        }
        for (Meal meal : meals) {
            if (!meal.id.equals(id)) {
                continue;
            }
            // Working on a copy leaves the caller's meal untouched when the note and options are
            // written. The loop below puts options into the copy's own orderedCustomizedOptions
            // map, so that map must be non-null.
            Meal cartMeal = meal.copyOf();
            cartMeal.note = note;
            if (orderedCustomizedOptions != null && !orderedCustomizedOptions.isEmpty()) {
                ObjectMapper mapper = new ObjectMapper();
                for (String entry : orderedCustomizedOptions.keySet()) {
                    try {
                        // A key that fails to parse is logged and skipped, so the returned meal
                        // can carry fewer options than were stored.
                        CustomizedOption customizedOption = mapper.readValue(entry, CustomizedOption.class);
                        cartMeal.orderedCustomizedOptions.put(customizedOption, orderedCustomizedOptions.get(entry));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return cartMeal;
        }
        return null;
    }

    public CartMeal(Meal meal) {
        id = meal.id;
        // A meal with no restaurant stores an empty restaurantId instead of null.
        if (meal.restaurant == null) {
            restaurantId = "";
        } else {
            restaurantId = meal.restaurant.id;
        }

        // The field is always assigned a map, possibly empty, so this constructor never leaves it
        // null. An option that fails to serialize is logged and dropped.
        Map<String, Integer> innerOrderedCustomizedOptions = new HashMap<>();
        if (meal.orderedCustomizedOptions != null && !meal.orderedCustomizedOptions.isEmpty()) {
            ObjectMapper mapper = new ObjectMapper();
            for (CustomizedOption key : meal.orderedCustomizedOptions.keySet()) {
                try {
                    String customizedOptionJson = mapper.writeValueAsString(key);
                    innerOrderedCustomizedOptions.put(customizedOptionJson, meal.orderedCustomizedOptions.get(key));
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            }
        }
        orderedCustomizedOptions = innerOrderedCustomizedOptions;
        note = meal.note;
    }
}

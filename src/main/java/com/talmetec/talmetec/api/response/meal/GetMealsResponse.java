package com.talmetec.talmetec.api.response.meal;

import com.talmetec.talmetec.model.meal.Meal;

import java.util.ArrayList;

/**
 * The meals a meal request returned (never null).
 */
public class GetMealsResponse {
    public ArrayList<Meal> meals;

    public GetMealsResponse(ArrayList<Meal> meals) {
        this.meals = meals;
    }
}

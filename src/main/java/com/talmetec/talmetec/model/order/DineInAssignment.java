/*
 * A JSON:API "dine_in_asgmt" resource that only holds the restaurant assignments linked through
 * its "restaurant_asgmts" relationship.
 */
package com.talmetec.talmetec.model.order;

import com.talmetec.talmetec.model.base.BaseModel;

import java.util.ArrayList;

import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("dine_in_asgmt")
public class DineInAssignment extends BaseModel {

    @Relationship("restaurant_asgmts")
    private ArrayList<RestaurantAssignment> restaurantAssignments;

    public ArrayList<RestaurantAssignment> getRestaurantAssignments() {
        return restaurantAssignments;
    }

    public void setRestaurantAssignments(ArrayList<RestaurantAssignment> restaurantAssignments) {
        this.restaurantAssignments = restaurantAssignments;
    }
}

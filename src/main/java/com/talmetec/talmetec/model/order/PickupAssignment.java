/*
 * A JSON:API "pickup_asgmt" resource holding the restaurant assignments linked through
 * "restaurant_asgmts"; DeliveryAssignment extends it and so inherits this list.
 */
package com.talmetec.talmetec.model.order;

import com.talmetec.talmetec.model.base.BaseModel;

import java.util.ArrayList;

import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("pickup_asgmt")
public class PickupAssignment extends BaseModel {

    @Relationship("restaurant_asgmts")
    private ArrayList<RestaurantAssignment> restaurantAssignments;

    public ArrayList<RestaurantAssignment> getRestaurantAssignments() {
        return restaurantAssignments;
    }

    public void setRestaurantAssignments(ArrayList<RestaurantAssignment> restaurantAssignments) {
        this.restaurantAssignments = restaurantAssignments;
    }

}

package com.talmetec.talmetec.model.order;

import com.talmetec.talmetec.model.base.BaseModel;

import java.util.ArrayList;

import unnamed.JsonApiRelationship;
import unnamed.JsonApiType;

/**
 * Holds only restaurant assignments; unlike DeliveryAssignment it does not extend
 * PickupAssignment.
 */
@JsonApiType("dine_in_asgmt")
public class DineInAssignment extends BaseModel {

    @JsonApiRelationship("restaurant_asgmts")
    private ArrayList<RestaurantAssignment> restaurantAssignments;

    /**
     * May be null when the payload has no restaurant_asgmts relationship.
     */
    public ArrayList<RestaurantAssignment> getRestaurantAssignments() {
        return restaurantAssignments;
    }

    public void setRestaurantAssignments(ArrayList<RestaurantAssignment> restaurantAssignments) {
        this.restaurantAssignments = restaurantAssignments;
    }
}

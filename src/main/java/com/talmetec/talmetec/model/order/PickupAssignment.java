package com.talmetec.talmetec.model.order;

import com.talmetec.talmetec.model.base.BaseModel;

import java.util.ArrayList;

import unnamed.JsonApiRelationship;
import unnamed.JsonApiType;

/**
 * Base type for assignments that carry restaurant assignments; DeliveryAssignment extends it.
 */
@JsonApiType("pickup_asgmt")
public class PickupAssignment extends BaseModel {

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

/*
 * Holds one review of an agent for an order, read and written by Gson through the serialized name
 * on each field. The constructor fills every field except the tags, which stay null until setTags
 * is called or Gson supplies them.
 */
package com.talmetec.talmetec.model.review;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DriverReview {
    /**
     * The JSON key is "agent_id" while the Java field is driverId, so renaming the field leaves
     * the wire format alone but changing this value breaks it.
     */
    @SerializedName("agent_id")
    private String driverId;
    @SerializedName("order_number")
    private String orderNumber;
    /**
     * No range is checked; any float the caller or the JSON gives is stored as is.
     */
    @SerializedName("rate")
    private float rate;
    @SerializedName("content")
    private String content;
    /**
     * The constructor never sets this, so getTags returns null, not an empty list, until a list is
     * set.
     */
    @SerializedName("tags")
    private ArrayList<String> tags;

    public DriverReview(String driverId, String orderNumber, float rate, String content) {
        this.driverId = driverId;
        this.orderNumber = orderNumber;
        this.rate = rate;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public float getRate() {
        return rate;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }
}

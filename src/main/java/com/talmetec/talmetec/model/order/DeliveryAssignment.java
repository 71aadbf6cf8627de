package com.talmetec.talmetec.model.order;

import androidx.annotation.Nullable;

import com.talmetec.talmetec.model.user.Driver;
import com.talmetec.talmetec.util.DateUtils2;

import java.util.Date;

import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

/**
 * Adds driver tracking to a pickup assignment; restaurant assignments come from the parent class.
 */
@Type("delivery_asgmt")
public class DeliveryAssignment extends PickupAssignment {
    // The server's delivery_state values (the order status screen reads the same words).
    public static final String DELIVERY_STATE_UNSTARTED = "unstarted";
    public static final String DELIVERY_STATE_STARTED = "started";
    public static final String DELIVERY_STATE_ARRIVED = "arrived";
    public static final String DELIVERY_STATE_COMPLETED = "complete";

    private String delivery_state;

    @Relationship("agent")
    @Nullable
    private Driver driver;
    private String agent_completed_at;

    /*
    The real time eta shared by the backend, as a timestamp string. It may be null.
     */
    private String real_time_eta;

    /**
     * Null when agent_completed_at is missing or cannot be parsed, which also means the delivery
     * is not shown as complete.
     */
    @Nullable
    public Date deliveryCompletedAt() {
        return DateUtils2.parseDate(agent_completed_at);
    }

    public String getAgent_completed_at() {
        return agent_completed_at;
    }

    public String getDelivery_state() {
        return delivery_state;
    }

    @Nullable
    public Driver getDriver() {
        return driver;
    }

    /**
     *
     * @return the real time eta, or null if it is missing or cannot be parsed.
     */
    @Nullable
    public Date getRealTimeEtaAsDate() {
        return DateUtils2.parseDate(real_time_eta);
    }

    public String getReal_time_eta() {
        return real_time_eta;
    }

    public void setAgent_completed_at(String agent_completed_at) {
        this.agent_completed_at = agent_completed_at;
    }

    public void setDelivery_state(String delivery_state) {
        this.delivery_state = delivery_state;
    }

    public void setDriver(@Nullable Driver driver) {
        this.driver = driver;
    }

    public void setReal_time_eta(String real_time_eta) {
        this.real_time_eta = real_time_eta;
    }
}

/*
 * A JSON:API "restaurant_asgmt" resource that records one restaurant's preparation and delivery
 * state strings, its display and start timestamps, its prep duration and a contact. Timestamps
 * stay as strings and are parsed on demand, as isAsap does with the display time.
 */
package com.talmetec.talmetec.model.order;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.util.DateUtils2;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("restaurant_asgmt")
public class RestaurantAssignment extends BaseModel {
    // The server's prep_state values (the order status screen reads the same words).
    public static final String PREP_STATE_WAITING = "waiting";
    public static final String PREP_STATE_COOKING = "cooking";
    public static final String PREP_STATE_READY = "ready";

    private String prep_state;
    private String delivery_state;
    private String restaurant_display_at;
    private String restaurant_started_at;
    /**
     * Stored as a raw long with no conversion here, so its unit depends on the server.
     */
    private long restaurant_prep_duration;
    private Contact contact;

    public Contact getContact() {
        return contact;
    }

    public String getDelivery_state() {
        return delivery_state;
    }

    public String getPrep_state() {
        return prep_state;
    }

    public String getRestaurant_display_at() {
        return restaurant_display_at;
    }

    public long getRestaurant_prep_duration() {
        return restaurant_prep_duration;
    }

    public String getRestaurant_started_at() {
        return restaurant_started_at;
    }

    /**
     * True when the display time falls before now shifted forward by the configured number of
     * minutes. For example, with an offset of 10, a display time of 12:05 and a current time of
     * 12:00, the shifted time is 12:10, which is after 12:05, so the result is true. A missing or
     * unparseable display time returns false.
     */
    public boolean isAsap() {
        Date date = DateUtils2.parseDate(getRestaurant_display_at());
        if (date == null) return false;
        // Reads the resource through the application instance, so this needs a running
        // TalmetecApplication and fails in plain unit tests.
        Date now = new Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(TalmetecApplication.getInstance().getResources().getInteger(R.integer.final_check_diff_minutes)));
        return now.after(date);
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setDelivery_state(String delivery_state) {
        this.delivery_state = delivery_state;
    }

    public void setPrep_state(String prep_state) {
        this.prep_state = prep_state;
    }

    public void setRestaurant_display_at(String restaurant_display_at) {
        this.restaurant_display_at = restaurant_display_at;
    }

    public void setRestaurant_prep_duration(long restaurant_prep_duration) {
        this.restaurant_prep_duration = restaurant_prep_duration;
    }

    public void setRestaurant_started_at(String restaurant_started_at) {
        this.restaurant_started_at = restaurant_started_at;
    }
}

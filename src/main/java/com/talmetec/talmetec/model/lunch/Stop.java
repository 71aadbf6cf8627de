/*
 * Maps the JSON:API "stop" resource, which links to a route and an address, and derives two
 * display strings from it. The browse date comes from the route's cutoff time and browsable dates.
 * The delivery times text joins each delivery time's range.
 */
package com.talmetec.talmetec.model.lunch;

import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.model.delivery.DeliveryTime;
import com.talmetec.talmetec.model.user.Address;
import com.talmetec.talmetec.util.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("stop")
public class Stop extends BaseModel {

    public String name;
    @Relationship("route")
    public Route route;

    public String description;
    public String image_url;
    public int sequence;
    @Relationship("address")
    public Address address;
    public ArrayList<DeliveryTime> delivery_times;

    /**
     * Defaults to today as yyyy-MM-dd. With a parseable cutoff that has already passed, it takes
     * the last browsable date, otherwise the first. Example: cutoff 10:00, now 11:00 and dates
     * [Mon, Tue] give Tue; an unparseable cutoff keeps today.
     */
    public String getBrowseDate() {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

        if (route != null) {
            Date cutOffDate = DateUtils2.parseDate(route.next_cutoff_time);
            if (cutOffDate != null) {
                if (cutOffDate.before(new Date())) {
                    if (!route.browsable_dates.isEmpty()) {
                        date = route.browsable_dates.get(route.browsable_dates.size() - 1);
                    }
                } else if (!route.browsable_dates.isEmpty()){
                    date = route.browsable_dates.get(0);
                }
            }
        }

        return date;
    }

    public String getDeliveryTimesString() {
        String deliveryTimesString = "";
        if (delivery_times != null) {
            for(int i = 0; i < delivery_times.size(); i++) {
                DeliveryTime deliveryTime = delivery_times.get(i);
                if (deliveryTime != null) {
                    // Checks the index rather than the item, so the separator is left off only
                    // after the last index; null entries are skipped.
                    if (i == delivery_times.size() - 1) {
                        deliveryTimesString += deliveryTime.timeRangeString();
                    } else {
                        deliveryTimesString += deliveryTime.timeRangeString() + ", ";
                    }
                }
            }
        }

        return deliveryTimesString;
    }
}

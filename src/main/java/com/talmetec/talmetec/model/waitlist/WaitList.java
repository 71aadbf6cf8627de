/*
 * Models one party on a restaurant wait list, read as JSON:API resources of type "diner_party". It
 * exposes the party's name, phone, size, order and seating flags and two timestamps through
 * getters and setters.
 */
package com.talmetec.talmetec.model.waitlist;

import com.talmetec.talmetec.model.base.BaseModel;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("diner_party")
public class WaitList extends BaseModel {
    /**
     * placed_order and seated are primitives, so they read false unless the payload sets them.
     */
    private boolean placed_order;
    private String phone_number;
    private String name;
    /**
     * A missing value leaves the int default of 0.
     */
    private int group_size;
    /**
     * notified_at and created_at are kept as raw strings as delivered; nothing here parses them,
     * so callers must convert them.
     */
    private String notified_at;
    private String created_at;
    private boolean seated;

    public String getCreated_at() {
        return created_at;
    }

    public int getGroup_size() {
        return group_size;
    }

    public String getName() {
        return name;
    }

    public String getNotified_at() {
        return notified_at;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public boolean isPlaced_order() {
        return placed_order;
    }

    public boolean isSeated() {
        return seated;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGroup_size(int group_size) {
        this.group_size = group_size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotified_at(String notified_at) {
        this.notified_at = notified_at;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setPlaced_order(boolean placed_order) {
        this.placed_order = placed_order;
    }

    public void setSeated(boolean seated) {
        this.seated = seated;
    }
}

/*
 * Models a driver user, read as JSON:API resources of type "agent". It adds an authenticated-as
 * id, an avatar URL and a plate number to the fields inherited from User, through plain getters
 * and setters.
 */
package com.talmetec.talmetec.model.user;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("agent")
public class Driver extends User {
    private String authenticated_as_id;
    private String avatar_url;
    private String plate_number;

    public Driver() {
    }

    public String getAuthenticated_as_id() {
        return authenticated_as_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setAuthenticated_as_id(String authenticated_as_id) {
        this.authenticated_as_id = authenticated_as_id;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }
}

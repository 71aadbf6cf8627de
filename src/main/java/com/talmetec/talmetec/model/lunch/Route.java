/*
 * Maps the JSON:API "route" resource: a name, the next cutoff time, a delivery segment and
 * browsable date strings.
 */
package com.talmetec.talmetec.model.lunch;

import com.talmetec.talmetec.model.base.BaseModel;

import java.util.ArrayList;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("route")
public class Route extends BaseModel {

    public String name;
    public String next_cutoff_time;
    public String delivery_time_segment;
    public ArrayList<String> browsable_dates;
}

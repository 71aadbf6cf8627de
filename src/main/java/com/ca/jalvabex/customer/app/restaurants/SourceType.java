/*
 * Entry source strings grouped in an annotation with SOURCE retention, so the annotation is
 * dropped after compiling but its constants stay usable. "pickup" and "Pickup" differ only in
 * case.
 */
package com.ca.jalvabex.customer.app.restaurants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description : 入口来源标识
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SourceType {
    String PICKUP_PAGE= "pickup";
    String PICKUP_TAB= "Pickup";
    String NEARBY_SEARCH= "nearby";
    String PART_SEARCH= "part_search";
    String WHOLE_SEARCH= "whole_search";
}

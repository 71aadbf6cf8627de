/*
 * Value types a route parameter may declare; RouteParam uses STRING by default.
 */
package com.ca.jalvabex.routeschema

enum class RouteParamType {
    STRING,
    INTEGER,
    LONG,
    DOUBLE,
    BOOLEAN,
    JSON
}

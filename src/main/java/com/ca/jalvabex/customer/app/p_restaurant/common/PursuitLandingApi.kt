/*
 * Declares an interface with no members in the restaurant common package.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common

interface PursuitLandingApi {

}

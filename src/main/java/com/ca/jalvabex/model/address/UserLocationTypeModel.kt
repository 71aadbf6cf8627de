/*
 * Pairs an integer type code with a payload of any type. The code is fixed at creation, but data
 * can be replaced later.
 */
package com.ca.jalvabex.model.address

data class UserLocationTypeModel<D>(val type: Int, var data: D);

/*
 * Holds path constants for user address requests and declares no request methods.
 */
package com.ca.jalvabex.customer.app.address.api;

public interface UserAddressService {

    @Deprecated
    String USER_ADDRESS_LIST = "/api/search/addresses/list";
    String DELETE_USER_ADDRESS = "addresses/delete_addresses";

}

/*
 * Declares storage for a city list JSON value: insert one row, delete every row, and read one
 * value.
 */
package ca.jalvabex.common.dao.citiesnew;

import com.ca.jalvabex.datastore.address.city.database.CityBeanEntity;

public interface CityBeanDao {

    public void insert(CityBeanEntity cityBeanEntity);


    public int deleteCountryCities();


    public String queryCityListJsonById();


}

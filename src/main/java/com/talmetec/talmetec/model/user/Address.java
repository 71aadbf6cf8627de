package com.talmetec.talmetec.model.user;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talmetec.talmetec.model.app.ServiceRegion;
import com.talmetec.talmetec.util.AppUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

@Type("address")
public class Address extends BaseAddress {
    @JsonIgnore
    public static Address createFrom(android.location.Address selectedAddress) {
        Address address2 = new Address();
        address2.address_1 = selectedAddress.getSubThoroughfare() + " " + selectedAddress.getThoroughfare();
        address2.city = selectedAddress.getLocality();
        address2.state = selectedAddress.getAdminArea();
        address2.country = selectedAddress.getCountryName();
        address2.zip_code = selectedAddress.getPostalCode();
        address2.latitude = (float) selectedAddress.getLatitude();
        address2.longitude = (float) selectedAddress.getLongitude();
        return address2;
    }

    @Relationship("service_regions")
    public ArrayList<ServiceRegion> service_regions;

    public Address() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        Address address1 = (Address) o;
        // Country, address_2 and coordinates are not compared here, so records differing only in
        // those count as equal whenever super.equals also agrees.
        return Objects.equals(address_1, address1.address_1) && Objects.equals(city, address1.city) && Objects.equals(state, address1.state) && Objects.equals(zip_code, address1.zip_code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(address_1, city, state, zip_code);
    }

    @JsonIgnore
    public String getAddressForMap() {
        // A missing city or zip becomes an empty string, so "12 Main St" with city "Austin" and no
        // zip gives "12 Main St Austin " with a trailing space.
        return String.format("%s %s %s", address_1,
                city == null ? "" : city,
                zip_code == null ? "" : zip_code);
    }

    public String getAddressWithCity() {
        ArrayList<String> compactAddress = new ArrayList<>();
        if (!TextUtils.isEmpty(address_1)) {
            compactAddress.add(address_1);
        }

        if (!TextUtils.isEmpty(address_2)) {
            compactAddress.add(address_2);
        }

        if (!TextUtils.isEmpty(city )) {
            compactAddress.add(city);
        }
        // Empty parts are dropped before joining with " ,", so street "12 main st", no address_2
        // and city "austin" join to "12 main st ,austin" before title casing.
        return AppUtils.toTitleCase(TextUtils.join(" ,", compactAddress));
    }

    @JsonIgnore
    public Coordinate getCoordinate() {
        return new Coordinate(latitude, longitude);
    }

    @NonNull
    public String getCountryBasedOnZipCode() {
        if (TextUtils.isEmpty(zip_code)) {
            return Locale.US.getCountry();
        } else {
            // The guess rests only on the trimmed length: "M5V 2T6" has 7 characters and yields
            // "CA", "2000" yields "AU", and "90210" or any other length falls back to "US".
            int zipLen = zip_code.trim().length();
            return switch (zipLen) {
                case 4 -> "AU";
                case 6, 7 -> Locale.CANADA.getCountry();
                default -> Locale.US.getCountry();
            };
        }
    }

    @JsonIgnore
    public String getFullAddress() {
        // A literal "null" string in address_2 is treated the same as a missing value.
        boolean hasAddress2 = address_2 != null && !address_2.equals("null");
        return hasAddress2 ? address_1 + " " + address_2 : address_1;
    }

    @JsonIgnore
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public boolean hasAvailableLocation() {
        // Check this before getLatLng, whose LatLng constructor takes primitive doubles and so
        // unboxes both values.
        return latitude != null && longitude != null;
    }

    public boolean isMatchCountryAndZipCode() {
        if (TextUtils.isEmpty(zip_code)) {
            return true;
        } else {
            return getCountryBasedOnZipCode().equalsIgnoreCase(country);
        }
    }
}

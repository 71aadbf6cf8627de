/*
 * Models a service region resource of JSON:API type "service_region", with name, country,
 * coordinates and serviceability flags. Locale, country abbreviation and currency code all derive
 * from the country text through getLocale. Latitude and longitude fall back to the nested
 * CoordinateBean when the top-level value is zero.
 */
package com.talmetec.talmetec.model.app;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.util.AppUtils;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("service_region")
public class ServiceRegion extends BaseModel {

	public String name;
	public String country;
	public double latitude;
	public double longitude;
	/**
	 * Boxed and nullable, so an absent flag stays null instead of reading as false.
	 */
	@Nullable
	public Boolean is_serviceable_for_on_demand;
	public Boolean is_serviceable_for_pickup;

	/**
	 * The id comes from the base model's integer id, not from a field here.
	 */
	public int getId() {
		return getIntegerId();
	}

	/**
	 * Nested coordinate record; only its latitude and longitude are read by this class, as
	 * fallbacks.
	 */
	public static class CoordinateBean {

		private String created_at;
		private int id;
		private double latitude;
		private double longitude;
		private int mappable_id;
		private String mappable_type;
		private int sequence;
		private String updated_at;

		public String getCreated_at() {
			return this.created_at;
		}

		public int getId() {
			return this.id;
		}

		public double getLatitude() {
			return this.latitude;
		}

		public double getLongitude() {
			return this.longitude;
		}

		public int getMappable_id() {
			return this.mappable_id;
		}

		public String getMappable_type() {
			return this.mappable_type;
		}

		public int getSequence() {
			return this.sequence;
		}

		public String getUpdated_at() {
			return this.updated_at;
		}

		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setLatitude(double latitude) {
			this.latitude = latitude;
		}

		public void setLongitude(double longitude) {
			this.longitude = longitude;
		}

		public void setMappable_id(int mappable_id) {
			this.mappable_id = mappable_id;
		}

		public void setMappable_type(String mappable_type) {
			this.mappable_type = mappable_type;
		}

		public void setSequence(int sequence) {
			this.sequence = sequence;
		}

		public void setUpdated_at(String updated_at) {
			this.updated_at = updated_at;
		}
	}

	private CoordinateBean coordinate;

	public CoordinateBean getCoordinate() {
		return this.coordinate;
	}

	public String getCountry() {
		return country;
	}

	public String getCountryAbbreviation() {
		Locale locale = getLocale();
		// Gives "CA" for Canada and "US" for everything else, since getLocale returns only those
		// two locales.
		return locale.getCountry();

	}
	public String getCurrencyType() {
		Locale locale = getLocale();
		NumberFormat format = NumberFormat.getCurrencyInstance(locale);
		Currency currency = format.getCurrency();
		if (currency == null) {
			// no currency known for the locale, fall back by locale
			if (locale == Locale.US) {
				return "USD";
			}
			if (locale == Locale.CANADA) {
				return "CAD";
			}

			return "AUD";
		}
		return currency.getCurrencyCode();
	}

	public String getFormalizedName() {
		// Null or empty gives an empty string; otherwise underscores become spaces before title
		// casing, e.g. "new_york" is passed on as "new york".
		return this.name == null || this.name.isEmpty() ? "" : AppUtils.toTitleCase(this.name.replace("_", " "));
	}

	@NonNull
	public Locale getLocale() {
		// Only a case-insensitive "canada" selects the Canadian locale; empty, null or any other
		// country uses US.
		if (TextUtils.isEmpty(country)) {
			return Locale.US;
		}
		if (country.equalsIgnoreCase("canada")) {
			return Locale.CANADA;
		}
		return Locale.US;
	}

	public String getName() {
		return name;
	}

	public double getValidLatitude() {
		double validLatitude = this.latitude;
		// Zero is treated as unset, so a true 0.0 latitude falls through to the coordinate value,
		// and 0 is returned when neither is non-zero.
		if (validLatitude != 0) {
			return validLatitude;
		}
		if (coordinate != null && coordinate.getLatitude() != 0) {
			return coordinate.getLatitude();
		}
		return 0;
	}

	public double getValidLongitude() {
		double validLongitude = this.longitude;
		// Same rule as latitude: a zero longitude defers to the nested coordinate, else 0.
		if (validLongitude != 0) {
			return validLongitude;
		}
		if (coordinate != null && coordinate.getLongitude() != 0) {
			return coordinate.getLongitude();
		}
		return 0;
	}

	public void setCoordinate(CoordinateBean coordinate) {
		this.coordinate = coordinate;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setName(String name) {
		this.name = name;
	}
}

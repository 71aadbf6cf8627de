/*
 * JSON:API model ("restaurant_hour") for one time window given as start_at and end_at strings.
 * Every time-based method reparses those strings through DateUtils2.parseDate on each call, so
 * results follow the current clock and the device's idea of today. When parsing fails, the methods
 * give an empty string, false, null or true, depending on the method.
 */
package com.talmetec.talmetec.model.restaurant;

import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.util.DateUtils2;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("restaurant_hour")
public class RestaurantHour extends BaseModel {

	private String end_at;
	private String start_at;

	public int compare(@Nullable RestaurantHour restaurantHour) {
		// A null argument returns -1, so this hour sorts first. If this start fails to parse the
		// result is 1, even when the other's also fails; if only the other's fails it is -1.
		if (restaurantHour == null) return -1;

		Date startDate1 = getStartDate();
		Date startDate2 = restaurantHour.getStartDate();

		if (startDate1 != null && startDate2 != null) {
			return startDate1.compareTo(startDate2);
		} else {
			if (startDate1 == null) return 1;
			if (startDate2 == null) return -1;
		}

		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof RestaurantHour)) return false;
		// Equality also requires BaseModel's equals, while hashCode uses only the two strings, so
		// equal objects still hash alike.
		if (!super.equals(o)) return false;
		RestaurantHour that = (RestaurantHour) o;
		return Objects.equals(getStart_at(), that.getStart_at()) &&
				Objects.equals(getEnd_at(), that.getEnd_at());
	}

	@NonNull
	public String getDeliveryTimeRangeAsString() {
		Date startDate = DateUtils2.parseDate(getStart_at());
		Date endDate = DateUtils2.parseDate(getEnd_at());
		if (startDate != null && endDate != null) {
			String startFormat = "h:mm";
			// The start gets an AM/PM marker only when start and end differ in being today. 11:30
			// PM today to 12:30 AM tomorrow gives "11:30PM - 12:30AM", while 5:00 to 6:00 PM on
			// one day gives "5:00 - 6:00PM".
			if (DateUtils.isToday(startDate.getTime()) != DateUtils.isToday(endDate.getTime())) {
				startFormat +="a";
			}
			SimpleDateFormat sdf = new SimpleDateFormat(startFormat, Locale.US);
			SimpleDateFormat outformat = new SimpleDateFormat("h:mma", Locale.US);
			String startdate = sdf.format(startDate);
			String enddate = outformat.format(endDate);
			// Identical start and end collapse to the start text alone.
			if (startDate.compareTo(endDate) == 0) {
				return startdate;
			}
			return startdate + " - " + enddate;
		}
		return "";
	}

	@Nullable
	public Date getEndDate() {
		return DateUtils2.parseDate(end_at);
	}

	public String getEnd_at() {
		return end_at;
	}

	@Nullable
	public Date getStartDate() {
		return DateUtils2.parseDate(start_at);
	}

	public String getStart_at() {
		return start_at;
	}

	@Override
	public int hashCode() {
		return Objects.hash(getStart_at(), getEnd_at());
	}

	public boolean isEndTimeInToday() {
		Date endDate = DateUtils2.parseDate(end_at);
		if (endDate == null) {
			return false;
		}
		return DateUtils.isToday(endDate.getTime());
	}

	public boolean isInToday() {
		// True when either end falls on today, so a window crossing midnight from today counts
		// here; isInTomorrow looks only at the start.
		return isStartTimeInToday() || isEndTimeInToday();
	}

	public boolean isInTomorrow() {
		return DateUtils2.isTomorrow(DateUtils2.parseDate(start_at));
	}

	@JsonIgnore
	public Boolean isNotStarted() {
		Date startDate = DateUtils2.parseDate(start_at);
		Date endDate = DateUtils2.parseDate(end_at);
		if (startDate != null && endDate != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(startDate);
			// Compares only the day-of-month field of the start with today's. When they match, the
			// result says whether the start is still ahead. Otherwise, or when either date fails
			// to parse, it is null, so callers face three outcomes.
			if (calendar.get(Calendar.DATE) ==  (Calendar.getInstance().get(Calendar.DATE))){
				return startDate.after(new Date());
			}
		}
		return null;
	}

	public boolean isPassed() {
		Date startDate = DateUtils2.parseDate(start_at);
		Date endDate = DateUtils2.parseDate(end_at);
		if (startDate != null && endDate != null) {
			Date today = new Date();
			return startDate.before(today) && endDate.before(today);
		}
		// An unparseable start or end is treated as already passed.
		return true;
	}

	public boolean isStartTimeInToday() {
		Date startDate = DateUtils2.parseDate(start_at);
		if (startDate == null) {
			return false;
		}
		return DateUtils.isToday(startDate.getTime());
	}

	@JsonIgnore
	public boolean isStarted() {
		Date startDate = DateUtils2.parseDate(start_at);
		Date endDate = DateUtils2.parseDate(end_at);
		if (startDate != null && endDate != null) {
			Date today = new Date();
			// Strictly inside the window: a moment exactly at start or end is not started.
			return startDate.before(today) && endDate.after(today);
		}
		return false;
	}

	public void setEnd_at(String endAt) {
		end_at = endAt;
	}

	public void setStart_at(String startAt) {
		start_at = startAt;
	}

	public String timeRangeString() {
		// Returns an empty string if either date fails to parse, like timeString.
		SimpleDateFormat sdf = new SimpleDateFormat("h:mma", Locale.US);
		Date startTimeDate = DateUtils2.parseDate(getStart_at());
		Date endTimeDate = DateUtils2.parseDate(getEnd_at());
		if (startTimeDate == null || endTimeDate == null) {
			return "";
		}
		// Both times carry AM/PM and are joined by a bare hyphen, e.g. "5:00PM-6:00PM".
		return sdf.format(startTimeDate) + "-" + sdf.format(endTimeDate);
	}

	public String timeString() {
		Date startTimeDate = DateUtils2.parseDate(getStart_at());
		Date endTimeDate = DateUtils2.parseDate(getEnd_at());
		if (startTimeDate != null && endTimeDate != null) {
			String startDateFormat = "h:mm";
			SimpleDateFormat startDateSimpleDate = new SimpleDateFormat(startDateFormat, Locale.US);

			String endDateFormat = "h:mma yyyy-MM-dd";
			SimpleDateFormat endDateSimpleDate = new SimpleDateFormat(endDateFormat, Locale.US);
			// Only the end carries AM/PM and its year-month-day; the result is "5:00-6:00PM"
			// followed by the end's date.
			return startDateSimpleDate.format(startTimeDate) + "-" + endDateSimpleDate.format(endTimeDate);
		}
		return "";
	}
}

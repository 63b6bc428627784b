/*
 * Wraps a single Trip response through AbstractResponse<Trip> and adds constants for trip errors:
 * an int HTTP status and string codes for rejected cancellations and status changes.
 */
package com.lorlelio.driver3.model;

@SuppressWarnings("unused")
public class TripDetailResponse extends AbstractResponse<Trip> {
	public static final int HTTP_STATUS_WRONG_TRIP = 404;
	/**
	 * Codes below are Strings, unlike the int above, so compare them with equals.
	 */
	public static final String TRIP_CANNOT_BE_CANCELED_THIS_TIME = "659";
	public static final String TRIP_CANCELLATION_NOT_AVAILABLE = "656";
	public static final String TRIP_STATUS_INCORRECT_ORDER_OF_CHANGE = "650";
	public static final String TRIP_STATUS_SET_ASSIGNED_LIMIT_48_HOURS = "651";
	public static final String TRIP_STATUS_SET_WAITING_LIMIT_2_HOURS = "652";
	public static final String TRIP_STATUS_SET_IN_TRIP_LIMIT_1_HOURS = "653";
	public static final String TRIP_STATUS_SET_FINISHED_LIMIT_BEFORE_IT_BEGIN = "654";
	public static final String TRIP_STATUS_SET_COMPLETE_ALL_ACTIVE_TRIPS = "655";
}

/*
 * Holds one trip as a Serializable model whose annotated fields map to JSON keys through Gson's
 * @SerializedName. Beyond plain accessors, it sorts the integer status into flight, completed,
 * finished, canceled and archive sets. It decides whether the trip counts as a flight from the
 * first route, the status and flightStatus. getGroupField and getGroupFieldIncludeViewed turn the
 * start time and viewed flag into a list-group title using DateUtils and StringUtils. hashCode
 * reads only the clients, routes and additional-services arrays, while equals is inherited, so
 * equality stays by identity.
 */
package com.lorlelio.driver3.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.lorlelio.driver3.R;
import com.lorlelio.driver3.utils.DateUtils;
import com.lorlelio.driver3.utils.StringUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.OffsetDateTime;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Trip implements Serializable {
	// Tag strings kept as public constants; no method in this class reads them.
	public static final String TRIP_CANCELED_TAG = "TRIP_CANCELED_TAG";
	public static final String TRIP_PROMPT_SUBMISSION_TAG = "trip_fcm_prompt_submission_tag";
	public static final String TRIP_ID_TAG = "TRIP_ID_TAG";
	public static final String TRIP_ID_CONFIRM_TAG = "TRIP_ID_CONFIRM_TAG";
	
	// Not part of hashCode, so trips with different ids but equal arrays share a hash.
	private long id;
	private int type;
	private String uid;
	// Plain int code read by the classifier methods below: 4 and 9 count as flight statuses, 1 and
	// 2 are added for the flight button, 6 and 7 are finished, 8 and 10 are canceled, and 6, 7, 8
	// and 10 together form both the completed and archive sets.
	private int status;
	// getCreatedAtDate dereferences this without a check, so it must be set before that call.
	@SerializedName("created_at")
	private OffsetDateTime createdAt;
	private String comment;
	@SerializedName("amount_passengers")
	private int amountPassengers;
	// Boxed, so it may be null; callers that unbox it must check first.
	private Boolean vip;
	@SerializedName("meeting_point")
	private String meetingPoint;
	private String number;
	@SerializedName("chain_number")
	private String chainNumber;
	@SerializedName("utc_time")
	private OffsetDateTime utcTime;
	@SerializedName("trip_time")
	private float tripTime;
	@SerializedName("arrival_to")
	private String arrivalTo;
	@SerializedName("departure_from")
	private String departureFrom;
	// When true, getGroupField prefixes the relative-day label; when false,
	// getGroupFieldIncludeViewed adds the not-viewed title instead.
	private boolean viewed;
	// May be null: getStartTimeDate returns null for it, but compareDate reads this trip's value
	// unguarded and needs it set.
	@SerializedName("start_time")
	private OffsetDateTime startTime;
	@SerializedName("updated_at")
	private OffsetDateTime updatedAt;
	@SerializedName("driver_id")
	private int driverId;
	@SerializedName("car_class")
	private CarClass carClass;
	@SerializedName("additional_fields")
	private AdditionalFields additionalFields;
	// One of the three arrays hashCode reads, along with clients and routes.
	@SerializedName("additional_services")
	private AdditionalServices[] additionalServices;
	@SerializedName("adults_amount")
	private Integer adultsAmount;
	@SerializedName("children_amount")
	private Integer childrenAmount;
	@SerializedName("flight_arrival_date")
	private String flightArrivalDate;
	@SerializedName("flight_actual_date")
	private String flightActualDate;
	@SerializedName("flight_info_link")
	private String flightInfoLink;
	// isFlight needs a value above 1 here, besides a flight status and a first route with
	// place_type 2.
	@SerializedName("flight_status")
	private int flightStatus;
	@SerializedName("dispatcher_id")
	private Integer dispatcherId;
	@SerializedName("toll_road")
	private Boolean tollRoad;
	@SerializedName("travel_time_to_next_trip")
	private float travelTimeToNextTrip;
	@SerializedName("waiting_time_to_next_trip")
	private float waitingTimeToNextTrip;
	@SerializedName("distance_to_next_trip")
	private float distanceToNextTrip;
	@SerializedName("total_execution_time")
	private float totalExecutionTime;
	@SerializedName("total_distance")
	private float totalDistance;
	@SerializedName("total_count_trips")
	private float totalCountTrips;
	@SerializedName("deadline_utc_time")
	private String deadlineUtcTime;
	private Client[] clients;
	private Route[] routes;
	private Comments comments;
	private Cost cost;
	private Tablet tablet;
	private Chain chain;
	// Stays boxed through the constructor, so unlike the two flags below it can be null.
	@SerializedName("is_fast_booking")
	private Boolean isFastBooking;
	// Primitive field filled from a Boolean constructor argument; no setter exists, so only the
	// constructor or deserialization sets it.
	@SerializedName("is_cancellation_restricted")
	private boolean isCancellationRestricted;
	@SerializedName("is_changed")
	private boolean isChanged;
	
	// Stores the array and object references as passed, so later changes to the caller's arrays
	// show through this trip.
	public Trip(final long id, final int type, final String uid, final int status, final OffsetDateTime createdAt,
	            final String comment, final int amountPassengers, final Boolean vip, final String meetingPoint,
	            final String number, final String chainNumber, final OffsetDateTime utcTime, final float tripTime,
	            final String arrivalTo, final String departureFrom, final boolean viewed,
	            final OffsetDateTime startTime, final OffsetDateTime updatedAt, final int driverId,
	            final CarClass carClass, final AdditionalFields additionalFields,
	            final AdditionalServices[] additionalServices, final Integer adultsAmount,
	            final Integer childrenAmount, final String flightArrivalDate, final String flightActualDate,
	            final String flightInfoLink, final int flightStatus, final Integer dispatcherId,
	            final Boolean tollRoad, final Float travelTimeToNextTrip, final Float waitingTimeToNextTrip,
	            final Float distanceToNextTrip, final Float totalExecutionTime, final Float totalDistance,
	            final Float totalCountTrips, final String deadlineUtcTime, final Client[] clients,
	            final Route[] routes, final Comments comments, final Cost cost, final Tablet tablet,
	            final Chain chain, final Boolean isFastBooking, final Boolean isCancellationRestricted,
	            final Boolean isChanged) {
		this.id = id;
		this.type = type;
		this.uid = uid;
		this.status = status;
		this.createdAt = createdAt;
		this.comment = comment;
		this.amountPassengers = amountPassengers;
		this.vip = vip;
		this.meetingPoint = meetingPoint;
		this.number = number;
		this.chainNumber = chainNumber;
		this.utcTime = utcTime;
		this.tripTime = tripTime;
		this.arrivalTo = arrivalTo;
		this.departureFrom = departureFrom;
		this.viewed = viewed;
		this.startTime = startTime;
		this.updatedAt = updatedAt;
		this.driverId = driverId;
		this.carClass = carClass;
		this.additionalFields = additionalFields;
		this.additionalServices = additionalServices;
		this.adultsAmount = adultsAmount;
		this.childrenAmount = childrenAmount;
		this.flightArrivalDate = flightArrivalDate;
		this.flightActualDate = flightActualDate;
		this.flightInfoLink = flightInfoLink;
		this.flightStatus = flightStatus;
		this.dispatcherId = dispatcherId;
		// A missing tollRoad (a NULL column) reads as false, so a Trip built here always has a
		// non-null tollRoad. Only setTollRoad or filling without this constructor can leave it null.
		this.tollRoad = tollRoad != null && tollRoad;
		// The six Float arguments unbox into primitive fields, so passing null for any of them
		// throws NullPointerException here.
		this.travelTimeToNextTrip = travelTimeToNextTrip;
		this.waitingTimeToNextTrip = waitingTimeToNextTrip;
		this.distanceToNextTrip = distanceToNextTrip;
		this.totalExecutionTime = totalExecutionTime;
		this.totalDistance = totalDistance;
		this.totalCountTrips = totalCountTrips;
		this.deadlineUtcTime = deadlineUtcTime;
		this.clients = clients;
		this.routes = routes;
		this.comments = comments;
		this.cost = cost;
		this.tablet = tablet;
		this.chain = chain;
		this.isFastBooking = isFastBooking;
		// Unboxing again: a null isCancellationRestricted or isChanged throws
		// NullPointerException, while isFastBooking above keeps a null as is.
		this.isCancellationRestricted = isCancellationRestricted;
		this.isChanged = isChanged;
	}
	
	@Override
	public int hashCode() {
		// Arrays.hashCode combines each element's hashCode and gives 0 for a null array; the
		// result is (31*a + c)*31 + r, so a=1, c=2, r=3 gives (31+2)*31+3 = 1026, and all three
		// null gives 0.
		int hash = (31 * Arrays.hashCode(this.additionalServices) + Arrays.hashCode(this.clients)) * 31;
		hash += Arrays.hashCode(this.routes);
		return hash;
	}
	
	public String getGroupField(final Context context) {
		String trip_group = "";
		// Only viewed trips get the relative-day label first; for unviewed ones the string starts
		// empty, so the result begins with a space.
		if (viewed) {
			// This call sits outside the try, so an exception from it is not caught by the
			// fallback below.
			trip_group = DateUtils.isTodayOrTomorrowOrYesterday(context, getStartTimeDate());
		}
		try {
			// Any exception from the formatter, whatever its cause, sends control to the catch
			// branch.
			trip_group += " " + StringUtils.prepareListTripGroupTitle(getStartTimeDate());
		}
		catch (Exception e) {
			// Fall back to a fixed date when the start time can't be formatted
			Date d = new Date();
			// Date.setTime takes milliseconds since the epoch, so the title is formatted from the
			// instant 3661 ms after it rather than from the trip.
			d.setTime(3661L);
			trip_group += " " + StringUtils.prepareListTripGroupTitle(d);
		}
		return trip_group;
	}
	
	public String getGroupFieldIncludeViewed(final Context context) {
		// getGroupField of an unviewed trip already starts with a space, so the result reads as
		// the not-viewed title, a colon and two spaces before the date title.
		return viewed ? getGroupField(context) : context.getString(R.string.trips_not_viewed_group_title) + ": " + getGroupField(context);
	}
	
	private boolean isFlightStatus() {
		// Private helper used only by isFlight; a narrower set than isFlightStatusButton.
		return (this.status == 9 || this.status == 4);
	}
	
	public boolean isFlightStatusButton() {
		// Accepts statuses 1, 2, 4 and 9, so it is true for every status isFlightStatus accepts
		// plus 1 and 2.
		return (status == 9 || status == 4 || status == 2 || status == 1);
	}
	
	public boolean isCompleted() {
		// Checks the same four codes as isArchive, so the two always agree; isFinished and
		// isCanceled split this set into 6, 7 and 8, 10.
		return status == 6 || status == 7 || status == 8 ||
				status == 10;
	}
	
	public boolean isFinished() {
		return status == 6 || status == 7;
	}
	
	// Only the day of year is compared, so 5 January of two different years matches; each value's
	// day is taken in its own offset, so instants near midnight can fall on different days. A null
	// pendingTrip or pending start time gives false, but this trip's startTime must be non-null.
	public boolean compareDate(final Trip pendingTrip) {
		boolean result = false;
		if (pendingTrip != null && pendingTrip.startTime != null) {
			if (pendingTrip.startTime.getDayOfYear() == this.startTime.getDayOfYear()) result = true;
		}
		return result;
	}
	
	public long getId() {
		return id;
	}
	
	@Override
	public String toString() {
		// Arrays go through Arrays.toString so their elements print instead of the array identity;
		// nested objects rely on their own toString.
		return "Trip{" +
				"id=" + id +
				", type=" + type +
				", uid='" + uid + '\'' +
				", status=" + status +
				", createdAt=" + createdAt +
				", comment='" + comment + '\'' +
				", amountPassengers=" + amountPassengers +
				", vip=" + vip +
				", meetingPoint='" + meetingPoint + '\'' +
				", number='" + number + '\'' +
				", chainNumber='" + chainNumber + '\'' +
				", utcTime=" + utcTime +
				", tripTime=" + tripTime +
				", arrivalTo='" + arrivalTo + '\'' +
				", departureFrom='" + departureFrom + '\'' +
				", viewed=" + viewed +
				", startTime=" + startTime +
				", updatedAt=" + updatedAt +
				", driverId=" + driverId +
				", carClass=" + carClass +
				", additionalFields=" + additionalFields +
				", adultsAmount=" + adultsAmount +
				", childrenAmount=" + childrenAmount +
				", additionalServices=" + Arrays.toString(additionalServices) +
				", flightArrivalDate='" + flightArrivalDate + '\'' +
				", flightActualDate='" + flightActualDate + '\'' +
				", flightInfoLink='" + flightInfoLink + '\'' +
				", flightStatus=" + flightStatus +
				", dispatcherId=" + dispatcherId +
				", tollRoad=" + tollRoad +
				", travelTimeToNextTrip=" + travelTimeToNextTrip +
				", waitingTimeToNextTrip=" + waitingTimeToNextTrip +
				", distanceToNextTrip=" + distanceToNextTrip +
				", totalExecutionTime=" + totalExecutionTime +
				", totalDistance=" + totalDistance +
				", totalCountTrips=" + totalCountTrips +
				", deadlineUtcTime=" + deadlineUtcTime +
				", clients=" + Arrays.toString(clients) +
				", routes=" + Arrays.toString(routes) +
				", comments=" + comments +
				", cost=" + cost +
				", tablet=" + tablet +
				", chain=" + chain +
				", isFastBooking=" + isFastBooking +
				", isCancellationRestricted=" + isCancellationRestricted +
				", isChanged=" + isChanged +
				'}';
	}
	
	public boolean isFlight() {
		// The checks stop at the first false, so the null and length tests guard the routes[0]
		// access; all four must hold, so status 4 with flightStatus 1 is not a flight.
		return routes != null && routes.length > 0 && routes[0].place_type == 2 && isFlightStatus()
				&& flightStatus > 1;
	}
	
	public boolean isLinkCorrect() {
		// Only checks for null or empty; the link text itself is not inspected.
		return flightInfoLink != null && !flightInfoLink.isEmpty();
	}
	
	public boolean isRouteMatch(final Route routeB) {
		// Compares the first route by reference with ==, so only the same Route instance matches,
		// not an equal copy; when the first route is null, a null routeB throws on place_type.
		return routes != null && routes.length > 0 && routes[0] == routeB && routeB.place_type == 2;
	}
	
	public boolean isCanceled() {
		// Codes 8 and 10, the canceled half of the archive set.
		return status == 8 || status == 10;
	}
	
	public boolean isArchive() {
		// Same set as isCompleted, listed in a different order.
		return status == 8 || status == 10 || status == 6 || status == 7;
	}
	
	public void setId(final long id) {
		this.id = id;
	}
	
	public void setType(final int type) {
		this.type = type;
	}
	
	public void setUid(final String uid) {
		this.uid = uid;
	}
	
	public void setStatus(final int status) {
		this.status = status;
	}
	
	
	public void setCreatedAt(final OffsetDateTime createdAt) {
		this.createdAt = createdAt;
	}
	
	public void setComment(final String comment) {
		this.comment = comment;
	}
	
	public void setAmountPassengers(final int amountPassengers) {
		this.amountPassengers = amountPassengers;
	}
	
	public void setVip(final Boolean vip) {
		this.vip = vip;
	}
	
	public void setMeetingPoint(final String meetingPoint) {
		this.meetingPoint = meetingPoint;
	}
	
	public void setNumber(final String number) {
		this.number = number;
	}
	
	public void setChainNumber(final String chainNumber) {
		this.chainNumber = chainNumber;
	}
	
	
	public void setUtcTime(final OffsetDateTime utcTime) {
		this.utcTime = utcTime;
	}
	
	public void setTripTime(final float tripTime) {
		this.tripTime = tripTime;
	}
	
	public void setArrivalTo(final String arrivalTo) {
		this.arrivalTo = arrivalTo;
	}
	
	public void setDepartureFrom(final String departureFrom) {
		this.departureFrom = departureFrom;
	}
	
	public void setViewed(final boolean viewed) {
		this.viewed = viewed;
	}
	
	
	public void setStartTime(final OffsetDateTime startTime) {
		this.startTime = startTime;
	}
	
	
	public void setUpdatedAt(final OffsetDateTime updatedAt) {
		this.updatedAt = updatedAt;
	}
	
	public void setDriverId(final int driverId) {
		this.driverId = driverId;
	}
	
	public void setCarClass(final CarClass carClass) {
		this.carClass = carClass;
	}
	
	public void setAdditionalFields(final AdditionalFields additionalFields) {
		this.additionalFields = additionalFields;
	}
	
	public void setAdditionalServices(final AdditionalServices[] additionalServices) {
		this.additionalServices = additionalServices;
	}
	
	public void setAdultsAmount(final Integer adultsAmount) {
		this.adultsAmount = adultsAmount;
	}
	
	public void setChildrenAmount(final Integer childrenAmount) {
		this.childrenAmount = childrenAmount;
	}
	
	public void setFlightArrivalDate(final String flightArrivalDate) {
		this.flightArrivalDate = flightArrivalDate;
	}
	
	public void setFlightActualDate(final String flightActualDate) {
		this.flightActualDate = flightActualDate;
	}
	
	public void setFlightInfoLink(final String flightInfoLink) {
		this.flightInfoLink = flightInfoLink;
	}
	
	public void setFlightStatus(final int flightStatus) {
		this.flightStatus = flightStatus;
	}
	
	public void setDispatcherId(final Integer dispatcherId) {
		this.dispatcherId = dispatcherId;
	}
	
	public void setTollRoad(final Boolean tollRoad) {
		this.tollRoad = tollRoad;
	}
	
	public void setDeadlineUtcTime(final String deadlineUtcTime) {
		this.deadlineUtcTime = deadlineUtcTime;
	}
	
	public void setClients(final Client[] clients) {
		this.clients = clients;
	}
	
	public void setRoutes(final Route[] routes) {
		this.routes = routes;
	}
	
	public void setComments(final Comments comments) {
		this.comments = comments;
	}
	
	public void setCost(final Cost cost) {
		this.cost = cost;
	}
	
	public void setTablet(final Tablet tablet) {
		this.tablet = tablet;
	}
	
	public void setChain(final Chain chain) {
		this.chain = chain;
	}
	
	public void setIsFastBooking(final Boolean isFastBooking) {
		this.isFastBooking = isFastBooking;
	}
	
	public int getType() {
		return this.type;
	}
	
	public String getUid() {
		return this.uid;
	}
	
	public int getStatus() {
		return this.status;
	}
	
	
	public Date getCreatedAtDate() {
		// Converts through threetenbp's DateTimeUtils, keeping the instant and dropping the
		// offset; throws NullPointerException when createdAt is null.
		return DateTimeUtils.toDate(createdAt.toInstant());
	}
	
	public OffsetDateTime getCreatedAt() {
		return createdAt;
	}
	
	public String getComment() {
		return this.comment;
	}
	
	public int getAmountPassengers() {
		return this.amountPassengers;
	}
	
	public Boolean getVip() {
		return this.vip;
	}
	
	public String getMeetingPoint() {
		return this.meetingPoint;
	}
	
	public String getNumber() {
		return this.number;
	}
	
	public String getChainNumber() {
		return this.chainNumber;
	}
	
	public Date getUtcTimeDate() {
		// Same conversion as getCreatedAtDate, with no null guard, so utcTime must be set.
		return DateTimeUtils.toDate(utcTime.toInstant());
	}
	
	public OffsetDateTime getUtcTime() {
		return utcTime;
	}
	
	public float getTripTime() {
		return this.tripTime;
	}
	
	public String getArrivalTo() {
		return this.arrivalTo;
	}
	
	public String getDepartureFrom() {
		return this.departureFrom;
	}
	
	public boolean isViewed() {
		return this.viewed;
	}
	
	public Date getStartTimeDate() {
		// Of the four Date getters, only this one returns null for an unset value, which
		// getGroupField then passes on to the formatters.
		if (startTime == null) return null;
		return DateTimeUtils.toDate(startTime.toInstant());
	}
	
	public OffsetDateTime getStartTime() {
		return startTime;
	}
	
	public Date getUpdatedAtDate() {
		// Like getCreatedAtDate, needs updatedAt non-null.
		return DateTimeUtils.toDate(updatedAt.toInstant());
	}
	
	public OffsetDateTime getUpdatedAt() {
		return updatedAt;
	}
	
	public int getDriverId() {
		return this.driverId;
	}
	
	public CarClass getCarClass() {
		return this.carClass;
	}
	
	public AdditionalFields getAdditionalFields() {
		return this.additionalFields;
	}
	
	public AdditionalServices[] getAdditionalServices() {
		return this.additionalServices;
	}
	
	public Integer getAdultsAmount() {
		return this.adultsAmount;
	}
	
	public Integer getChildrenAmount() {
		return this.childrenAmount;
	}
	
	public String getFlightArrivalDate() {
		return this.flightArrivalDate;
	}
	
	public String getFlightActualDate() {
		return this.flightActualDate;
	}
	
	public String getFlightInfoLink() {
		return this.flightInfoLink;
	}
	
	public int getFlightStatus() {
		return this.flightStatus;
	}
	
	public Integer getDispatcherId() {
		return this.dispatcherId;
	}
	
	public String getDeadlineUtcTime() {
		return this.deadlineUtcTime;
	}
	
	public Client[] getClients() {
		return this.clients;
	}
	
	public Route[] getRoutes() {
		return this.routes;
	}
	
	public Comments getComments() {
		return this.comments;
	}
	
	public Cost getCost() {
		return this.cost;
	}
	
	public Tablet getTablet() {
		return this.tablet;
	}
	
	public Chain getChain() {
		return this.chain;
	}
	
	public Boolean getIsFastBooking() {
		return this.isFastBooking;
	}
	
	//<editor-fold desc="Getter/Setter" defaultstate="collapsed">
	public Boolean getTollRoad() {
		return tollRoad;
	}
	
	public float getTravelTimeToNextTrip() {
		return travelTimeToNextTrip;
	}
	
	// These next-trip and total setters take primitives, so unlike the constructor they cannot
	// receive a null.
	public void setTravelTimeToNextTrip(float travelTimeToNextTrip) {
		this.travelTimeToNextTrip = travelTimeToNextTrip;
	}
	
	public float getWaitingTimeToNextTrip() {
		return waitingTimeToNextTrip;
	}
	
	public void setWaitingTimeToNextTrip(float waitingTimeToNextTrip) {
		this.waitingTimeToNextTrip = waitingTimeToNextTrip;
	}
	
	public float getDistanceToNextTrip() {
		return distanceToNextTrip;
	}
	
	public void setDistanceToNextTrip(float distanceToNextTrip) {
		this.distanceToNextTrip = distanceToNextTrip;
	}
	
	public float getTotalExecutionTime() {
		return totalExecutionTime;
	}
	
	public void setTotalExecutionTime(float totalExecutionTime) {
		this.totalExecutionTime = totalExecutionTime;
	}
	
	public float getTotalDistance() {
		return totalDistance;
	}
	
	public void setTotalDistance(float totalDistance) {
		this.totalDistance = totalDistance;
	}
	
	public float getTotalCountTrips() {
		return totalCountTrips;
	}
	
	public void setTotalCountTrips(float totalCountTrips) {
		this.totalCountTrips = totalCountTrips;
	}
	
	public boolean isCancellationRestricted() {
		return isCancellationRestricted;
	}
	
	public Boolean isChanged() {
		// Returns the primitive field boxed, so the result is never null despite the Boolean type.
		return isChanged;
	}
	
	//</editor-fold>
}

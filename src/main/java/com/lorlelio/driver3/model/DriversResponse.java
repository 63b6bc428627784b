/*
 * Response whose result is one Drivers record: a driver's id, names, phone, status, rating,
 * blocked status, cars and dispatchers. After construction, rating is the only field that changes,
 * through setRating. blockedStatus is not set by the constructor; it is filled from the JSON key
 * blocked_status.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class DriversResponse extends AbstractResponse<DriversResponse.Drivers> {

    /**
     * Non-static inner class, so creating one with new needs an enclosing DriversResponse
     * instance.
     */
    public class Drivers implements Serializable {
        public final int id;
        public final String first_name;
        public final String last_name;
        public final String phone;
        public final int status;
        private String rating;
        @SerializedName("blocked_status")
        private Integer blockedStatus;
        private List<Cars> cars;
        private List<Dispatcher> dispatchers;

        /**
         * The two lists are stored as given, not copied, so later changes to them show through
         * getCars and getDispatchers.
         */
        public Drivers(int id, String first_name, String last_name, String phone, int status, String rating, List<Dispatcher> dispatchers, final List<Cars> cars) {
            this.id = id;
            this.first_name = first_name;
            this.last_name = last_name;
            this.phone = phone;
            this.status = status;
            this.rating = rating;
            this.dispatchers = dispatchers;
            this.cars = cars;
        }

        public Integer getBlockedStatus() {
            return blockedStatus;
        }

        public List<Dispatcher> getDispatchers() {
            return dispatchers;
        }

        public List<Cars> getCars() {
            return cars;
        }

        public String getRating() {
            return rating;
        }


        public void setRating(String rating) {
            this.rating = rating;
        }

        /**
         * Prints rating unquoted and the dispatcher list through the list's own toString. Cars and
         * blockedStatus do not appear in the output.
         */
        @Override
        public String toString() {
            return "Drivers{" +
                    "id=" + id +
                    ", first_name='" + first_name + '\'' +
                    ", last_name='" + last_name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", status=" + status +
                    ", rating=" + rating +
                    ", dispatcher=" + dispatchers +
                    '}';
        }
    }


}

/*
 * Serializable page of trips holding an items array and a count. The constructor sets only items,
 * so count stays 0 unless filled another way.
 */
package com.lorlelio.driver3.model;

import java.io.Serializable;

public class TripsResponseV3 implements Serializable {

    private Trip[] items;
    private int count;

    public TripsResponseV3(Trip[] items) {
        this.items = items;
    }

    public Trip[] getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }
}

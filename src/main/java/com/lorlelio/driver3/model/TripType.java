/*
 * Integer codes for the two trip types, transfer and rent.
 */
package com.lorlelio.driver3.model;

public class TripType {
    public static final int TYPE_TRANSFER = 1;
    public static final int TYPE_RENT = 2;
}

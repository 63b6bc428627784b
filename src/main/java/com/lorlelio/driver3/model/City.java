/*
 * Immutable city entry with two name strings and a boxed utc value that may be null.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class City implements Serializable {
    public final String name_ru;
    public final String name_en;
    public final Integer utc;

    public City(String name_ru, String name_en, Integer utc) {
        this.name_ru = name_ru;
        this.name_en = name_en;
        this.utc = utc;
    }
}

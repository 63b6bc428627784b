package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * The nameplate: logo is an image URL and may be null.
 */
@Keep
public class Tablet implements Serializable {
    public String logo;
    public String text;
}

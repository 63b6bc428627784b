/*
 * A serializable carrier for one manager comment, which stays null until it is set.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Comments implements Serializable {
    public String manager_comment;
}

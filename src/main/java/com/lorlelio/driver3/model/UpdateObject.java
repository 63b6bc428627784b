/*
 * Plain holder for a theme, a message and a cancelable flag, all public and mutable.
 */
package com.lorlelio.driver3.model;

public class UpdateObject {
    public String theme;
    public String message;
    public boolean cancelable;

    public UpdateObject(String theme, String message, boolean cancelable) {
        this.theme = theme;
        this.message = message;
        this.cancelable = cancelable;
    }
}

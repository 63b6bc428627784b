/*
 * Single contract for anything that can supply an authorization string.
 */
package com.lorlelio.driver3.interfaces;

public interface Auth {

    String getAuthorization();

}

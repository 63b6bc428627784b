/*
 * Request body that carries only a login string.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

@Keep
public class PassRequest {
    private String login;

    public PassRequest(final String login) {
        this.login = login;
    }
}

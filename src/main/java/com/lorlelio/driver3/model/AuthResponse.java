/*
 * Login reply whose result carries a token and a refresh token; errors come through
 * AbstractResponse.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AuthResponse extends AbstractResponse<AuthResponse.Result> {

    /**
     * Static nested, so it can be built without an AuthResponse.
     */
    public static class Result implements Serializable {
        public final String token;
        public final String refresh_token;

        public Result(String token, String refresh_token) {
            this.token = token;
            this.refresh_token = refresh_token;
        }
    }
}

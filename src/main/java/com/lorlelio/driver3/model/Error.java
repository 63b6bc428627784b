/*
 * Immutable error detail made of four strings: name, message, code and status.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Error implements Serializable {
    public final String name, message, code, status;

    public Error(String name, String message, String code, String status) {
        this.name = name;
        this.message = message;
        this.code = code;
        this.status = status;
    }
}

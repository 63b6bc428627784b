/*
 * Generic reply envelope holding a result of type T and an Error. No constructor or setter in this
 * class assigns either field.
 */
package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public abstract class AbstractResponse<T extends Serializable> implements Serializable {
    /**
     * Inside this package the simple name Error means the model Error class, not java.lang.Error.
     */
    private Error error;
    private T result;

    /**
     * Returns null when no error is present, so callers need not check getError first.
     */
    public String getMessage() {
        return error == null ? null : error.message;
    }

    public String getCode() {
        return error == null ? null : error.code;
    }

    public T getResult() {
        return result;
    }

    public Error getError() {
        return error;
    }
}

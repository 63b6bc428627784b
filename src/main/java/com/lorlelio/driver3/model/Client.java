package com.lorlelio.driver3.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A passenger of a trip. The natural order is by id.
 */
@Keep
public class Client implements Comparable<Client>, Serializable {
    public long id;
    public String name;
    public String phone;
    public boolean viewer;
    public boolean client_active_chat;

    @Override
    public int compareTo(Client other) {
        return Long.compare(id, other.id);
    }
}

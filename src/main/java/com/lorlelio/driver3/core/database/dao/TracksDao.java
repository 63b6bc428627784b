/*
 * Declares the tracks table queries. It saves a track, replacing on conflict, looks one up by uid
 * as a deferred Maybe, and deletes every track whose status is in a given set.
 */
package com.lorlelio.driver3.core.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorlelio.driver3.model.google_maps.Track;

import io.reactivex.Maybe;

@Dao
public interface TracksDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Track track);

    @Query("SELECT * FROM tracks WHERE uid = :uid")
    Maybe<Track> getById(String uid);

    @Query("DELETE FROM tracks WHERE status IN (:status_list)")
    void deleteByStatus(int[] status_list);
}

/*
 * Declares the queries on the location_cache table. It saves one location record at a time, reads
 * all rows or a capped number of them, deletes chosen rows or every row, and flags rows as
 * submitted by their sentTime.
 */
package com.lorlelio.driver3.core.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorlelio.driver3.model.LocationsRequest;

import java.util.List;

@Dao
public interface LocationsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocationsRequest locationsRequest);

    @Delete
    void delete(List<LocationsRequest> locationsRequestList);

    @Query("DELETE FROM location_cache")
    void deleteAll();

    @Query("SELECT * FROM location_cache")
    List<LocationsRequest> get();

    /**
     * In SQLite a negative limit returns every row and a limit of 0 returns none.
     */
    @Query("SELECT * FROM location_cache LIMIT :limit")
    List<LocationsRequest> get(int limit);

    @Query("UPDATE location_cache SET isLocationSubmitStatus = 1 WHERE sentTime = :sentTime")
    void updateSubmitStatus(String sentTime);
}

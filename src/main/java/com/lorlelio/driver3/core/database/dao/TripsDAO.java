/*
 * Room data-access interface for order_table, whose rows map to Trip. Plain lookups and writes run
 * on the calling thread. The Flowable queries emit their list again whenever Room sees the table
 * change, so callers can watch live results instead of polling.
 */
package com.lorlelio.driver3.core.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorlelio.driver3.model.Trip;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface TripsDAO{

    /**
     * A row is returned when its customer_id equals any one of the given ids, so an empty argument
     * list matches no rows.
     */
    @Query("Select * from order_table where customer_id in (:customerIds)")
    List<Trip> getSameTrips(long... customerIds);

    @Query("Select * from order_table")
    List<Trip> getAllTrips();

    @Query("select * from order_table where id = :id")
    Trip getTripById(long id);

    @Query("Select * from order_table where status in (:statuses)")
    List<Trip> getTripsByStatus(int[] statuses);

    @Query("Select * from order_table where id in (:id) order by id asc")
    Flowable<List<Trip>> getById(long... id);

    @Query("Select * from order_table where status in (:status) order by id desc")
    Flowable<List<Trip>> getByStatusAsc(int[] status);

    /**
     * status1 is always part of the filter, so a call with no extra statuses still matches rows
     * with that single value.
     */
    @Query("Select * from order_table where status = (:status1) or status in (:status) order by id desc")
    Flowable<List<Trip>> getByStatusDesc(int status1, int... status);

    @Query("Delete from order_table where id = :id")
    void deleteById(long id);

    @Query("Delete from order_table")
    void deleteAll();

    @Delete
    void delete(Trip... trip);

    @Insert
    void insert(Trip trip);

    @Insert
    void insert(Trip[] trips);

    /**
     * Rows whose key already exists are skipped. The two insert overloads use Room's default abort
     * strategy and throw on a duplicate key.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertList(List<Trip> trips);
}

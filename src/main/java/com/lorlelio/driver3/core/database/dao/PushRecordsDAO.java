/*
 * Declares the queries on the push_record table. It saves a record, replacing on conflict, deletes
 * one record or a list, reads every record, and finds the record with a given status and
 * message_id.
 */
package com.lorlelio.driver3.core.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorlelio.driver3.model.PushRecordRequest;

import java.util.List;

@Dao
public interface PushRecordsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PushRecordRequest pushRecordRequest);

    @Delete
    void deleteList(List<PushRecordRequest> pushRecordRequest);

    @Delete
    void delete(PushRecordRequest pushRecordRequest);

    @Query("SELECT * FROM push_record")
    List<PushRecordRequest> get();

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM push_record where status = :status and message_id = :message_id")
    PushRecordRequest getRecord(String status , String message_id);
}

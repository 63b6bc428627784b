/*
 * Records push events in the local database and schedules a worker that needs network. Each DAO
 * write runs on its own new Thread so callers do not block. insertAndSchedule starts the insert
 * and then enqueues the worker without waiting for the insert to finish.
 */
package com.lorlelio.driver3.viewmodel;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.lorlelio.driver3.core.database.dao.PushRecordsDAO;
import com.lorlelio.driver3.model.PushRecordRequest;
import com.lorlelio.driver3.utils.workers.PushWorker;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PushRecordVM {
    private PushRecordsDAO pushRecordsDAO;

    @Inject
    public PushRecordVM(PushRecordsDAO pushRecordsDAO) {
        this.pushRecordsDAO = pushRecordsDAO;
    }

    public void insertAndSchedule(String status, String messageId){
        new Thread(){
            @Override
            public void run() {
                pushRecordsDAO.insert(new PushRecordRequest(Calendar.getInstance().getTime(), status, messageId));
            }
        }.start();
        scheduleWorker(status, messageId);
    }

    public void insert(PushRecordRequest pushRecordRequest){
        new Thread(){
            @Override
            public void run() {
                pushRecordsDAO.insert(pushRecordRequest);
            }
        }.start();
    }

    public void delete(PushRecordRequest pushRecordRequest){
        new Thread(){
            @Override
            public void run() {
                pushRecordsDAO.delete(pushRecordRequest);
            }
        }.start();
    }

    /**
     * Runs once, at least 3 seconds after enqueueing and only while connected, with status and
     * messageId as input data. Plain enqueue, not unique work, so each call adds a separate
     * request.
     */
    private void scheduleWorker(String status, String messageId) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        Data inputDate =  new Data.Builder()
                .putString("status", status)
                .putString("messageId", messageId)
                .build();
        WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(PushWorker.class)
                        .setInitialDelay(3, TimeUnit.SECONDS)
                        .setConstraints(constraints)
                        .setInputData(inputDate)
                        .build();
        WorkManager
                .getInstance()
                .enqueue(workRequest);
    }

    public void clear() {
    }
}

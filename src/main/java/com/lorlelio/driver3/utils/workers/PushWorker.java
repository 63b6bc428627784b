/*
 * Sends one locally stored push record to the server, then removes it from local storage once it
 * is accepted, rejected for its message id, or has failed too often. createWork reads the
 * push-enable flag from sign-in preferences and the status and messageId inputs. It looks up the
 * matching local PushRecordRequest and sends it as a PushRecord. The record's tries counter is
 * written back through insert and caps repeated failures. While pushing is disabled the job keeps
 * returning retry without touching the record.
 */
package com.lorlelio.driver3.utils.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.model.PushRecord;
import com.lorlelio.driver3.model.PushRecordRequest;
import com.lorlelio.driver3.model.PushRecordResponse;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushWorker extends RxWorker {
    public PushWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {

        // These values are read when createWork is called, before the Single is subscribed.
        final boolean pushStatusEnable = App.getApp().getAppComponent().getSignInSharedPref().getPushStatusEnable();
        final String status = getInputData().getString("status");
        final String messageId = getInputData().getString("messageId");
        return Single.create(emitter -> {
            // Retry rather than success keeps the work scheduled, so the record is attempted again
            // later instead of being dropped.
            if (!pushStatusEnable) {
                emitter.onSuccess(Result.retry());
            } else {
                // Without a status or a message id there is nothing to look up, so the job ends as
                // success.
                if (status == null || status.isEmpty()) {
                    emitter.onSuccess(Result.success());
                } else if (messageId == null || messageId.isEmpty()) {
                    emitter.onSuccess(Result.success());
                } else {
                    PushRecordRequest pushRecordRequest = App.getApp().getAppComponent().getPushWorkerInteractor().getLocalRecords(status, messageId);
                    // No stored record, or one that isNullOrEmpty reports as empty, means nothing
                    // to upload.
                    if (pushRecordRequest == null || pushRecordRequest.isNullOrEmpty()) {
                        emitter.onSuccess(Result.success());
                    } else {
                        // The stored status is text; parseInt throws on a non-numeric value, and
                        // inside Single.create that ends the Single with an error instead of a
                        // Result.
                        PushRecord pushRecord = new PushRecord(Integer.parseInt(pushRecordRequest.status), pushRecordRequest.message_id, pushRecordRequest.device_date);
                        App.getApp().getAppComponent().getPushWorkerInteractor().pushRecord(pushRecord)
                                .enqueue(new Callback<PushRecordResponse>() {
                                    @Override
                                    public void onResponse(@NonNull Call<PushRecordResponse> call, @NonNull Response<PushRecordResponse> response) {
                                        // A send counts as accepted only for HTTP code exactly 200
                                        // with a body whose error is null; any other reply,
                                        // including another 2xx code, goes to the else branch.
                                        if (response.code() == 200 && response.body() != null && response.body().getError() == null) {
                                            App.getApp().getPushRecordVM().delete(pushRecordRequest);
                                            emitter.onSuccess(Result.success());
                                        } else {
                                            PushRecordResponse pushRecordResponse = response.body();
                                            // The match is a substring test on the error message,
                                            // so any other wording goes to the tries-counting
                                            // branch.
                                            if (pushRecordResponse != null && pushRecordResponse.getError() != null && pushRecordResponse.getError().message.contains("message_id is invalid")) {
                                                //server rejects the message id, so drop this record
                                                App.getApp().getPushRecordVM().delete(pushRecordRequest);
                                                emitter.onSuccess(Result.success());
                                            } else {
                                                // api failed
                                                pushRecordRequest.tries++;
                                                // Worked count: a record stored with 0 tries is
                                                // saved again with 1 through 9 and retried. The
                                                // failure that raises it to 10 deletes it, so there
                                                // are at most ten failed sends.
                                                if (pushRecordRequest.tries > 9) {
                                                    //failed more than 9 times, we can delete it and go for next
                                                    App.getApp().getPushRecordVM().delete(pushRecordRequest);
                                                    emitter.onSuccess(Result.success());
                                                } else {
                                                    //try again
                                                    App.getApp().getPushRecordVM().insert(pushRecordRequest);
                                                    // The record with its raised count is passed back to
                                                    // insert before the retry is requested.
                                                    emitter.onSuccess(Result.retry());
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<PushRecordResponse> call, @NonNull Throwable t) {
                                        // api failed
                                        pushRecordRequest.tries++;
                                        // Transport failures count against the same ten-failure
                                        // limit as rejected replies.
                                        if (pushRecordRequest.tries > 9) {
                                            //failed more than 9 times, we can delete it and go for next
                                            App.getApp().getPushRecordVM().delete(pushRecordRequest);
                                            emitter.onSuccess(Result.success());
                                        } else {
                                            //try again
                                            App.getApp().getPushRecordVM().insert(pushRecordRequest);
                                            emitter.onSuccess(Result.retry());
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }
}

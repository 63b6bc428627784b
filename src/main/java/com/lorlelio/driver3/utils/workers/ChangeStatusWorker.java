/*
 * Moves one trip from status 4 to status 5 on the server as a background job. createWork validates
 * the tripId input. getCurrentStatus fetches the trip and calls changeStatus only when the status
 * is 4. changeStatus sends the update and publishes any returned trip to the shared order-detail
 * trip_subject. Every path ends the Single with success or retry: network failures and
 * unsuccessful update replies retry, while bad input or any other status finishes as success.
 */
package com.lorlelio.driver3.utils.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.lorlelio.driver3.App;
import com.lorlelio.driver3.core.api.Api;
import com.lorlelio.driver3.model.TripDetailResponse;
import com.lorlelio.driver3.model.TripStatusRequest;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeStatusWorker extends RxWorker {

    public ChangeStatusWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        return Single.create(emitter -> {

            String tripIdString = getInputData().getString("tripId");
            // Only seven-character ids are processed; a null id or one of any other length
            // finishes as success, so WorkManager does not retry input that can never work.
            if(tripIdString == null || tripIdString.length() != 7) {
                emitter.onSuccess(Result.success());
            } else {
                // -1 marks a failed parse: for "12a4567", parseLong throws, tripId stays -1 and
                // the job succeeds. A seven-character "-000001" also parses to -1 and is skipped
                // the same way.
                long tripId = -1;
                try {
                    tripId = Long.parseLong(tripIdString);
                }catch (Throwable ignored){
                }
                if(tripId == -1){
                    emitter.onSuccess(Result.success());
                }else {
                    getCurrentStatus(emitter, tripId);
                }
            }

        });
    }

    private void getCurrentStatus(SingleEmitter<Result> emitter, long tripId) {
        App.getApp().getAppComponent().getTripInteractor().getTrip(tripId, Api.CLIENTS_IDENTITY)
                .enqueue(new Callback<TripDetailResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<TripDetailResponse> call, @NonNull Response<TripDetailResponse> response) {
                        TripDetailResponse tripDetailResponse = response.body();
                        // A missing body, a missing result or any status other than 4 means there
                        // is nothing to change. An HTTP error also lands here because Retrofit
                        // leaves body() null for it, so it succeeds rather than retries.
                        if (tripDetailResponse == null || tripDetailResponse.getResult() == null || tripDetailResponse.getResult().getStatus() != 4) {
                            emitter.onSuccess(Result.success());
                        } else {
                            changeStatus(emitter, tripId);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<TripDetailResponse> call, @NonNull Throwable t) {
                        // Only transport-level failures of the lookup ask for a retry.
                        emitter.onSuccess(Result.retry());
                    }
                });
    }

    private void changeStatus(SingleEmitter<Result> emitter, long tripId) {
        // The App's stored location is read at the moment the update is built, not when the work
        // was enqueued.
        TripStatusRequest statusRequest = new TripStatusRequest(5, true, App.getApp().location);
        App.getApp().getAppComponent().getTripInteractor().updateTrip(tripId, statusRequest, Api.CLIENTS_IDENTITY)
                .enqueue(new Callback<TripDetailResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<TripDetailResponse> call, @NonNull Response<TripDetailResponse> response) {
                        TripDetailResponse tripDetailResponse = response.body();
                        if (tripDetailResponse != null && tripDetailResponse.getResult() != null) {
                            // The returned trip is published before the success check, so
                            // observers get any body the server sent, wrapped in a one-element
                            // list.
                            App.getApp().getOrderDetailVM().trip_subject.onNext(Arrays.asList(tripDetailResponse.getResult()));
                        }
                        // A retry runs createWork again, so the trip is fetched first; if the
                        // server has already moved it past status 4, that run ends as success.
                        if (!response.isSuccessful()) {
                            emitter.onSuccess(Result.retry());
                            return;
                        }
                        emitter.onSuccess(Result.success());
                    }

                    @Override
                    public void onFailure(@NonNull Call<TripDetailResponse> call, @NonNull Throwable t) {
                        emitter.onSuccess(Result.retry());
                    }
                });
    }
}

/*
 * Supplies the request and error mapping for fetching a navigation path, and SimpleRestApiVM runs
 * the call and handles the result. getCall turns the request's start and finish points into
 * strings for the interactor. The failure hooks return string resource ids rather than text.
 */
package com.lorlelio.driver3.viewmodel;

import com.lorlelio.driver3.R;
import com.lorlelio.driver3.interactors.NavPathInteractor;
import com.lorlelio.driver3.model.NavPath;
import com.lorlelio.driver3.model.NavPathRequest;
import com.lorlelio.driver3.model.NavPathResponse;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit2.Call;

public class NavPathVM extends SimpleRestApiVM<NavPath, NavPathRequest, NavPathResponse> {

    private NavPathInteractor interactor;

    @Inject
    public NavPathVM(NavPathInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    protected Call<NavPathResponse> getCall(NavPathRequest requestObject) {

        // A missing point is passed on as null instead of the text "null".
        String start_point = requestObject.start_point == null ? null : requestObject.start_point.toString();
        String finish_point = requestObject.finish_point == null ? null : requestObject.finish_point.toString();


        return interactor.getNavPath(start_point, finish_point);
    }

    @Override
    protected int onFail(String message) {
        return R.string.api_unknown_error;
    }



    @Override
    protected int onBadResponse(int http_bad_status) {
        // The default label comes first but still applies only when no case matches, so 404 gives
        // the not-found text and every other status the generic one.
        switch (http_bad_status) {

            default:
            return R.string.api_unknown_error;

            case HttpURLConnection.HTTP_NOT_FOUND:
                return R.string.api_nav_path_not_found;
        }
    }
}

/*
 * Outcomes arrive here with their request code already set, so one listener can serve several
 * requests.
 */
package app.api;

import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

/**
 * Receives the outcome of a request that ApiCallback follows.
 */
public interface ApiResponseListener {
    void onSuccess(ServerResponse response);

    void onFailure(ServerResponse response);
}

/*
 * Adapts Retrofit's Callback to ApiResponseListener. Every request ends in exactly one listener
 * call, and that call carries the caller's request code, so one listener can tell several requests
 * apart.
 */
package app.api;

import android.content.Context;

import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a request's outcome to its listener, tagged with the caller's request code: any parsed
 * body goes to onSuccess; an empty body, an HTTP error or a network failure goes to onFailure as
 * a ServerResponse with the message.
 */
public class ApiCallback<T extends ServerResponse> implements Callback<T> {
    private final ApiResponseListener listener;
    private final int requestCode;

    public ApiCallback(ApiResponseListener listener, int requestCode, Context context) {
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // Retrofit returns a null body for non-2xx replies and for empty ones, so both go to
        // onFailure. The HTTP status is turned into text: a 404 arrives as code "404" with the
        // reply's status message.
        if (body != null) {
            body.setRequestCode(requestCode);
            listener.onSuccess(body);
        } else {
            listener.onFailure(failure(String.valueOf(response.code()), response.message()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Transport failures have no HTTP status, so the code stays null. The throwable is
        // attached so the listener can inspect it.
        ServerResponse response = failure(null, t.getMessage());
        response.setThrowable(t);
        listener.onFailure(response);
    }

    /**
     * Failure objects carry the same request code a success would carry, so listeners can filter
     * both paths the same way.
     */
    private ServerResponse failure(String code, String message) {
        ServerResponse response = new ServerResponse();
        response.setCode(code);
        response.setMessage(message);
        response.setRequestCode(requestCode);
        return response;
    }
}

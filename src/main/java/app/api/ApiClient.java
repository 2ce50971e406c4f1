/*
 * Builds the backend ApiService with Gson conversion and posts every Retrofit callback to the main
 * looper, so listeners can touch views directly.
 */
package app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import motorway.humsafar.app.core.util.AppConfig;
import pk.valletia.gov.motorwayhumsafar.network.ApiService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's ApiService, at AppConfig's API URL; answers reach their callbacks on the main
 * thread.
 */
public class ApiClient {
    public final ApiService apiService;

    public ApiClient(Context context) {
        // A new Retrofit instance is built on every construction, and the handlers build one per
        // request. Retrofit's baseUrl throws unless AppConfig.apiUrl ends with a slash.
        apiService = new Retrofit.Builder()
                .baseUrl(AppConfig.apiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }
}

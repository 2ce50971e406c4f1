package app.api;

import android.content.Context;

import motorway.humsafar.app.core.util.AppConfig;
import pk.valletia.gov.motorwayhumsafar.network.ApiService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The backend's ApiService, at AppConfig's API URL. */
public class ApiClient {
    public final ApiService apiService;

    public ApiClient(Context context) {
        apiService = new Retrofit.Builder()
                .baseUrl(AppConfig.apiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}

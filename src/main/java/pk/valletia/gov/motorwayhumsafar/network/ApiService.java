/*
 * Declares the server's endpoints as a Retrofit interface, so Retrofit builds each method's HTTP
 * request from its annotations. Every method sends a POST to a path relative to the base URL of
 * the Retrofit instance, and takes a header map so callers supply headers on each call. Most
 * bodies are form-encoded from a string map, while complaint submission and profile updates send
 * multipart bodies so images can travel with the text fields. Each method returns an unexecuted
 * Call that the caller must execute or enqueue, and a Call runs only once.
 */
package pk.valletia.gov.motorwayhumsafar.network;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.AdvisoryResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.boundaries.BoundariesResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.complainttype.ComplaintTypeResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.configuration.ConfigurationResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.echallan.EChallanResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.findinradius.FindInRadiusResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.history.HelpHistoryResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.login.LoginResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.requesthelp.HelpRequestResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiService {
    /**
     * Form-encoded endpoints turn each map entry into one field. Retrofit rejects a null key or
     * value in the field map, so callers must drop missing values before the call.
     */
    @FormUrlEncoded
    @POST("boundaries")
    Call<BoundariesResponse> getBoundaries(@HeaderMap Map<String, String> headers,@FieldMap Map<String,String> requestBodyMap);

    @FormUrlEncoded
    @POST("get_advisory")
    Call<AdvisoryResponse> getAdvisory(@HeaderMap Map<String, String> headers,@FieldMap Map<String,String> requestBodyMap);

    @FormUrlEncoded
    @POST("challan_verification")
    Call<EChallanResponse> verifyChallan(@HeaderMap Map<String, String> headers,@FieldMap Map<String,String> requestBodyMap);

    @FormUrlEncoded
    @POST("feedback_pasban")
    Call<ServerResponse> submitFeedback(@HeaderMap Map<String, String> headers,@FieldMap Map<String,String> requestBodyMap);

    /**
     * Sends the two tokens as separate fields after the map entries. If the map also holds
     * device_token or access_token, both copies go out in the body.
     */
    @FormUrlEncoded
    @POST("get_complain_type")
    Call<ComplaintTypeResponse> complainType(@HeaderMap Map<String, String> headers, @FieldMap Map<String,String> requestBodyMap,@Field("device_token") String deviceToken,@Field("access_token")String accessToken);

    /**
     * Text fields go in as named RequestBody parts, while each image part carries its own name and
     * file. Any of the five image parts may be null, and Retrofit then leaves it out, so from none
     * to five images can be sent.
     */
    @Multipart
    @POST("complaints")
    Call<ServerResponse> submitComplaint(@HeaderMap Map<String, String> headers, @PartMap Map<String,RequestBody> requestBody,
                                         @Part MultipartBody.Part profile_pic1,
                                         @Part MultipartBody.Part profile_pic2,
                                         @Part MultipartBody.Part profile_pic3,
                                         @Part MultipartBody.Part profile_pic4,
                                         @Part MultipartBody.Part profile_pic5);

    @FormUrlEncoded
    @POST("request_current_status")
    Call<ServerResponse> requestStatus(@HeaderMap Map<String, String> headers,@FieldMap Map<String,String> requestBodyMap);

    /**
     * Reset, login, sign-up and profile update all parse their reply as LoginResponse, so a change
     * to that type affects all four.
     */
    @FormUrlEncoded
    @POST("reset_password")
    Call<LoginResponse> resetPassword(@HeaderMap Map<String, String> headers,@FieldMap Map<String,String> requestBodyMap);

    @FormUrlEncoded
    @POST("expire_request")
    Call<ServerResponse> cancelHelp(@HeaderMap Map<String, String> headers,@FieldMap Map<String,String> requestBodyMap);

    @FormUrlEncoded
    @POST("cancel_session")
    Call<ServerResponse> cancelHelpSession(@HeaderMap Map<String, String> headers,@FieldMap Map<String,String> requestBodyMap);

    @FormUrlEncoded
    @POST("help_request")
    Call<HelpRequestResponse> requestHelp(@HeaderMap Map<String, String> headers,@FieldMap Map<String,String> requestBodyMap);

    @FormUrlEncoded
    @POST("findinradius")
    Call<FindInRadiusResponse> findInRadius(@HeaderMap Map<String, String> headers, @FieldMap Map<String,String> requestBodyMap);

    @FormUrlEncoded
    @POST("help_login")
    Call<LoginResponse> login(@HeaderMap Map<String, String> headers, @FieldMap Map<String,String> requestBodyMap);

    @FormUrlEncoded
    @POST("new_help_user")
    Call<LoginResponse> signUp(@HeaderMap Map<String, String> headers, @FieldMap Map<String,String> requestBodyMap);


    /**
     * Each named text part needs a RequestBody built by the caller. The picture part names itself,
     * so its annotation takes no name, and it may be null to send no picture.
     */
    @Multipart
    @POST("update_profile")
    Call<LoginResponse> updateProfile(@HeaderMap Map<String, String> headers,
                                      @Part("key") RequestBody key,
                                      @Part("user_id") RequestBody user_id,
                                      @Part("user_name") RequestBody user_name,
                                      @Part("user_email") RequestBody user_email,
                                      @Part("registration_number") RequestBody registration_number,
                                      @Part("device_token") RequestBody device_token,
                                      @Part("access_token") RequestBody access_token,
                                      @Part MultipartBody.Part profile_pic1);


    @FormUrlEncoded
    @POST("is_helpee_exists")
    Call<ServerResponse> checkUser(@HeaderMap Map<String, String> headers, @FieldMap Map<String,String> requestBodyMap);

    @FormUrlEncoded
    @POST("configurations")
    Call<ConfigurationResponse> getConfiguration(@HeaderMap Map<String, String> headers,@FieldMap Map<String,String> requestBodyMap);

    @FormUrlEncoded
    @POST("helpee_history")
    Call<HelpHistoryResponse> getHistory(@HeaderMap Map<String, String> headers,@FieldMap Map<String,String> requestBodyMap);
}

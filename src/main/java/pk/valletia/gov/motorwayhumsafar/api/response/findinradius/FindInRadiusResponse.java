/*
 * Gson fills data from the reply's data key. Data is not imported, so it resolves to the class of
 * that name in this package.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.findinradius;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

public class FindInRadiusResponse extends ServerResponse {
    @Expose
    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }
}

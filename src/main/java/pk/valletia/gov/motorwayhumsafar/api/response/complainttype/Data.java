/*
 * Complaint-type payload. It holds a list of Types from the types key and a list of RoadsModel
 * from the roads key, the same road class the advisory payload uses. Unlike that payload, this is
 * a plain class and not a SugarRecord.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.complainttype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pk.valletia.gov.motorwayhumsafar.api.response.advisory.RoadsModel;

public class Data {

    @Expose
    @SerializedName("types")
    public List<Types> types;

    @Expose
    @SerializedName("roads")
    public List<RoadsModel> roadsModel;

    public List<RoadsModel> getRoadsModel() {
        return roadsModel;
    }

    public List<Types> getTypes() {
        return types;
    }

    public void setRoadsModel(List<RoadsModel> roadsModel) {
        this.roadsModel = roadsModel;
    }

    public void setTypes(List<Types> types) {
        this.types = types;
    }
}

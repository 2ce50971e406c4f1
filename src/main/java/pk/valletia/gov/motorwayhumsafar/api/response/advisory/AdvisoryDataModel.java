/*
 * Payload of an advisory reply. Gson fills three lists from the roads, categories and advisory
 * keys. Because it extends SugarRecord, it can be stored through Sugar ORM's record methods. A
 * list stays null when its key is absent from the reply.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.advisory;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvisoryDataModel extends SugarRecord {

    @Expose
    @SerializedName("roads")
    public List<RoadsModel> roadsModels;

    @Expose
    @SerializedName("categories")
    public List<AdvisoryCategoryModel> categories;

    /**
     * The JSON key is the singular advisory, but it maps to a list of AdvisoryModel entries.
     */
    @Expose
    @SerializedName("advisory")
    public List<AdvisoryModel> advisoryModels;

    public List<AdvisoryModel> getAdvisoryModels() {
        return advisoryModels;
    }

    public List<AdvisoryCategoryModel> getCategories() {
        return categories;
    }

    public List<RoadsModel> getRoadsModels() {
        return roadsModels;
    }

    public void setAdvisoryModels(List<AdvisoryModel> advisoryModels) {
        this.advisoryModels = advisoryModels;
    }

    public void setCategories(List<AdvisoryCategoryModel> categories) {
        this.categories = categories;
    }

    public void setRoadsModels(List<RoadsModel> roadsModels) {
        this.roadsModels = roadsModels;
    }
}

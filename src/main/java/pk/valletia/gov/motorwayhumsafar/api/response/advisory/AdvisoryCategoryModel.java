/*
 * Gson fills the three fields from the category_id, category_name and category_image keys.
 * SugarRecord persists the same fields as table columns, so one object serves both as the reply
 * model and as the stored copy.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.advisory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * An advisory category, stored and looked up by its category_id.
 */
public class AdvisoryCategoryModel extends SugarRecord {
    @Expose
    @SerializedName("category_id")
    public String categoryId;
    @Expose
    @SerializedName("category_name")
    public String categoryName;
    @Expose
    @SerializedName("category_image")
    public String categoryImage;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }
}

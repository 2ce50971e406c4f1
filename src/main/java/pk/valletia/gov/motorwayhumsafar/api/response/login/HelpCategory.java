/*
 * Holds one help category as read from a JSON response by Gson, with each field bound to its
 * snake_case key by @SerializedName. As a SugarRecord, the same object can also be saved to and
 * loaded from the local database. The accessors pass the three strings through unchanged.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.login;

import com.orm.SugarRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelpCategory extends SugarRecord {

    @SerializedName("help_category")
    @Expose
    private String helpCategory;
    @SerializedName("help_category_id")
    @Expose
    private String helpCategoryId;
    /**
     * The URL is kept only as text; nothing here checks or opens it.
     */
    @SerializedName("help_category_url")
    @Expose
    private String helpCategoryUrl;

    public String getHelpCategory() {
        return helpCategory;
    }

    public void setHelpCategory(String helpCategory) {
        this.helpCategory = helpCategory;
    }

    public String getHelpCategoryId() {
        return helpCategoryId;
    }

    public void setHelpCategoryId(String helpCategoryId) {
        this.helpCategoryId = helpCategoryId;
    }

    public String getHelpCategoryUrl() {
        return helpCategoryUrl;
    }

    public void setHelpCategoryUrl(String helpCategoryUrl) {
        this.helpCategoryUrl = helpCategoryUrl;
    }
}

/*
 * A plain Gson model. id and name are read from keys of the same names and held as strings, so a
 * numeric id arrives as its text.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.complainttype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A complaint type.
 */
public class Types {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("name")
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

/*
 * Holds one entry of a challan's challan_detail array. Gson reads code, penalty and offence as
 * text, so a numeric penalty such as 500 is kept as "500" and must be parsed before it is summed.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.echallan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChallanDetail {

    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("penalty")
    @Expose
    public String penalty;
    @SerializedName("offence")
    @Expose
    public String offence;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public String getOffence() {
        return offence;
    }

    public void setOffence(String offence) {
        this.offence = offence;
    }

}

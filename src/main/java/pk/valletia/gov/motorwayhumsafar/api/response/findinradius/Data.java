/*
 * Models a JSON object with a located string and a nested record object. Gson builds a Record from
 * the object under record and leaves the field null when that key is missing or null.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.findinradius;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("located")
    @Expose
    public String located;
    @SerializedName("record")
    @Expose
    public Record record;

    public String getLocated() {
        return located;
    }

    public void setLocated(String located) {
        this.located = located;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }

}

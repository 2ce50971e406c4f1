/*
 * Carries beat, sector and zone names that Gson reads as text under the same beat_name,
 * sector_name and zone_name keys that ChallanData also maps. Each accessor only reads or writes
 * its field, and a key missing from the JSON leaves that field null.
 */
package pk.valletia.gov.motorwayhumsafar.api.response.findinradius;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {

    @SerializedName("beat_name")
    @Expose
    public String beatName;
    @SerializedName("sector_name")
    @Expose
    public String sectorName;
    @SerializedName("zone_name")
    @Expose
    public String zoneName;

    public String getBeatName() {
        return beatName;
    }

    public void setBeatName(String beatName) {
        this.beatName = beatName;
    }

    public String getSectorName() {
        return sectorName;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

}

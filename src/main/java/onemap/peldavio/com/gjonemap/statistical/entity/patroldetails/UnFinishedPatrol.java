/*
 * Names one road by roadName and roadCode plus a type string, as one row of a list. Values are
 * stored and returned unchanged, with no check that the name and code belong together.
 */
package onemap.peldavio.com.gjonemap.statistical.entity.patroldetails;

import java.io.Serializable;

/**
 *
 *  未完成巡查列表
 */

public class UnFinishedPatrol implements Serializable {

   private String roadName;
    private String roadCode;
    /**
     * type is free text; the class defines no set of allowed values and never compares it.
     */
    private String type;

    public String getRoadCode() {
        return roadCode;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getType() {
        return type;
    }

    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "UnFinishedPatrol{" +
                "roadName='" + roadName + '\'' +
                ", roadCode='" + roadCode + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}

/*
 * Holds one point record as strings: an id, a parent id, longitude and latitude, a distance and
 * two times. Unlike the other models here it is not Serializable, and only exportTime carries the
 * Gson Expose annotation. getDistance is the one accessor with logic, rewriting an empty distance
 * in place.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.model;

import com.google.gson.annotations.Expose;

import tools.guojiao.com.gjtools.StringUtils;

/**
 * 描    述：路线采集点的model
 */

public class RoadPointModel {
    private String id;
    private String parentId;
    private String longitude;
    private String latitude;
    private String distance;
    private String createTime;
    /**
     * Expose only matters when the Gson instance is built to exclude fields without it; with such
     * a Gson this is the only field written or read, otherwise the annotation has no effect. The
     * field starts as an empty string rather than null for the no-arg constructor, while the full
     * constructor overwrites it with whatever is passed, null included.
     */
    @Expose
    private String exportTime = "";

    public RoadPointModel(String id, String parentId, String longitude, String latitude, String distance, String createTime, String exportTime) {
        this.id = id;
        this.parentId = parentId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.distance = distance;
        this.createTime = createTime;
        this.exportTime = exportTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDistance() {
        // This getter has a side effect. When StringUtils.isEmpty reports the value empty, the
        // field itself is overwritten with "0.0", the text of Double.valueOf(0). Later reads, and
        // any serialization after this call, see "0.0" instead of the original empty value.
        if (StringUtils.isEmpty(distance)){
            distance = Double.valueOf(0).toString();
        }
        return distance;
    }

    public String getExportTime() {
        return exportTime;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getParentId() {
        return parentId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setExportTime(String exportTime) {
        this.exportTime = exportTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Leaves every field except exportTime null.
     */
    public RoadPointModel() {
    }
}

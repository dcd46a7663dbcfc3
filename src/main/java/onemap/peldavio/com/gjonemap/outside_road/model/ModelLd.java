/*
 * Holds one record as seven plain String fields, each read and written through its own getter and
 * setter with no checks or conversion. The two distances and the line and points values are stored
 * exactly as given, so any parsing into numbers or coordinates happens wherever the values are
 * read.
 */
package onemap.peldavio.com.gjonemap.outside_road.model;

public class ModelLd {
    private String ldId;
    private String ldName;
    private String ldType;
    private String ldDistance;
    private String line;
    private String points;
    private String distance;

    public String getDistance() {
        return distance;
    }

    public String getLdDistance() {
        return ldDistance;
    }

    public String getLdId() {
        return ldId;
    }

    public String getLdName() {
        return ldName;
    }

    public String getLdType() {
        return ldType;
    }

    public String getLine() {
        return line;
    }

    public String getPoints() {
        return points;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLdDistance(String ldDistance) {
        this.ldDistance = ldDistance;
    }

    public void setLdId(String ldId) {
        this.ldId = ldId;
    }

    public void setLdName(String ldName) {
        this.ldName = ldName;
    }

    public void setLdType(String ldType) {
        this.ldType = ldType;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * Assigns all seven fields in parameter order; nothing is validated, so a null argument leaves
     * that field null.
     */
    public ModelLd(String ldId, String ldName, String ldType, String ldDistance, String line, String points, String distance) {
        this.ldId = ldId;
        this.ldName = ldName;
        this.ldType = ldType;
        this.ldDistance = ldDistance;
        this.line = line;
        this.points = points;
        this.distance = distance;
    }

    /**
     * Leaves every field null, for callers that fill the record through the setters.
     */
    public ModelLd() {

    }
}

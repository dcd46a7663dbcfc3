/*
 * Holds one ld entry as plain strings: id, name, type code, ldDistance, line, points and distance.
 * The search adapters read ldName, ldType (mapping "1" and "2" to labels), distance and
 * ldDistance. Values are stored exactly as given, with no parsing or checks.
 */
package onemap.guojiao.com.gjonemap.plan_collection.model;

public class ModelLd {

    private String ldId;
    private String ldName;
    private String ldType;
    private String ldDistance;
    private String line;
    private String points;
    private String distance;

    /**
     * Leaves every field null; a TextView given one of these nulls through setText shows empty
     * text.
     */
    public ModelLd() {
    }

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
     * All seven parameters are Strings, so swapping two of them, such as distance and ldDistance,
     * still compiles.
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
}

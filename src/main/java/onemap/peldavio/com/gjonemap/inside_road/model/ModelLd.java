/*
 * Plain data holder for one ModelLd entry used by the inside-road search lists. It carries an id,
 * a name, a ldType code, two distance strings, and line and point strings. All values are strings,
 * stored and returned unchanged.
 */
package onemap.peldavio.com.gjonemap.inside_road.model;

public class ModelLd {

    private String ldId;
    private String ldName;
    private String ldType;// 1水泥路 2柏油路
    private String ldDistance;
    private String line;
    private String points;
    /**
     * Separate from ldDistance: InsideRoadSearchNearAdapter shows distance in the compact row and
     * ldDistance in the expanded row.
     */
    private String distance;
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

    public void setDistance(final String distance) {
        this.distance = distance;
    }

    public void setLdDistance(String ldDistance) {
        this.ldDistance = ldDistance;
    }

    public void setLdId(final String ldId) {
        this.ldId = ldId;
    }

    public void setLdName(final String ldName) {
        this.ldName = ldName;
    }

    public void setLdType(final String ldType) {
        this.ldType = ldType;
    }

    public void setLine(final String line) {
        this.line = line;
    }

    public void setPoints(final String points) {
        this.points = points;
    }

    /**
     * Arguments follow field order, with ldDistance before distance; swapping them would switch
     * what the two row layouts display.
     */
    public ModelLd(final String ldId, final String ldName, final String ldType, final String ldDistance,
                   final String line, final String points, final String distance) {
        this.ldId = ldId;
        this.ldName = ldName;
        this.ldType = ldType;
        this.ldDistance = ldDistance;
        this.line = line;
        this.points = points;
        this.distance = distance;
    }
}

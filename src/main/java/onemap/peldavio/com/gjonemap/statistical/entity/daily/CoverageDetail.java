/*
 * Carries one named row of coverage figures as four pairs, prefixed z, x, y and c. In each pair a
 * String ending in Fgl sits beside a double ending in Sum. The class only stores what it is given.
 * It never builds a String from its paired double and never checks that the two match. Unset
 * Strings are null and unset doubles are 0.0, which toString prints as zSum=0.0 without quotes.
 */
package onemap.peldavio.com.gjonemap.statistical.entity.daily;

import java.io.Serializable;

/**
 *
 *  详细的覆盖率
 */

public class CoverageDetail implements Serializable {
    private String name;

    private String zFgl;
    private double zSum;
    private String xFgl;
    private double xSum;
    private String yFgl;
    private double ySum;
    private String cFgl;
    private double cSum;


    /**
     * The accessors capitalize the prefix letter, so JavaBeans introspection names these
     * properties CFgl, CSum and so on, while the fields are cFgl and cSum. A tool that reads
     * fields and a tool that reads accessors will see different names.
     */
    public String getCFgl() {
        return cFgl;
    }

    public double getCSum() {
        return cSum;
    }

    public String getName() {
        return name;
    }

    public String getXFgl() {
        return xFgl;
    }

    public double getXSum() {
        return xSum;
    }

    public String getYFgl() {
        return yFgl;
    }

    public double getYSum() {
        return ySum;
    }

    public String getZFgl() {
        return zFgl;
    }

    public double getZSum() {
        return zSum;
    }

    public void setCFgl(String cFgl) {
        this.cFgl = cFgl;
    }

    public void setCSum(double cSum) {
        this.cSum = cSum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setXFgl(String xFgl) {
        this.xFgl = xFgl;
    }

    public void setXSum(double xSum) {
        this.xSum = xSum;
    }

    public void setYFgl(String yFgl) {
        this.yFgl = yFgl;
    }

    public void setYSum(double ySum) {
        this.ySum = ySum;
    }

    public void setZFgl(String zFgl) {
        this.zFgl = zFgl;
    }

    public void setZSum(double zSum) {
        this.zSum = zSum;
    }

    @Override
    public String toString() {
        return "CoverageDetail{" +
                "name='" + name + '\'' +
                ", zFgl='" + zFgl + '\'' +
                ", zSum=" + zSum +
                ", xFgl='" + xFgl + '\'' +
                ", xSum=" + xSum +
                ", yFgl='" + yFgl + '\'' +
                ", ySum=" + ySum +
                ", cFgl='" + cFgl + '\'' +
                ", cSum=" + cSum +
                '}';
    }
}

/*
 * Serializable holder pairing an area name with two double values, score and contrast, exposed
 * through getters and setters.
 */
package onemap.guojiao.com.gjonemap.statistical.entity;

import java.io.Serializable;

public class DailyRank implements Serializable {

    private String area_name;

    /**
     * Primitive doubles start at 0.0, so a score or contrast that was never set reads as zero, not
     * as missing.
     */
    private double score;

    private double contrast;

    public String getArea_name() {
        return area_name;
    }

    public double getContrast() {
        return contrast;
    }

    public double getScore() {
        return score;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setContrast(double contrast) {
        this.contrast = contrast;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "DailyRank{" +
                "area_name='" + area_name + '\'' +
                ", score=" + score +
                ", contrast=" + contrast +
                '}';
    }
}

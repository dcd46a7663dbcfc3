/*
 * Holds eight text figures for one region and passes them through the accessors unchanged. The
 * class computes no field from another. It checks no relation between total, solved, resolved and
 * rate, so whatever fills them must keep them consistent. All fields start as null.
 */
package onemap.peldavio.com.gjonemap.statistical.entity.daily;

import java.io.Serializable;

/**
 *
 *  日报 问题数量界面信息
 */

public class ProblemNumber implements Serializable {

    /**
     * Every figure is a String, so arithmetic needs parsing first. An empty or non-numeric value,
     * such as "", makes Integer.parseInt throw NumberFormatException at that point, not when it is
     * set here.
     */
    private String resolved;
    private String solved;
    private String total;
    private String region;
    private String number;
    private String disposal;
    private String rate;
    private String times;

    public String getDisposal() {
        return disposal;
    }

    public String getNumber() {
        return number;
    }

    public String getRate() {
        return rate;
    }

    public String getRegion() {
        return region;
    }

    public String getResolved() {
        return resolved;
    }

    public String getSolved() {
        return solved;
    }

    public String getTimes() {
        return times;
    }

    public String getTotal() {
        return total;
    }

    public void setDisposal(String disposal) {
        this.disposal = disposal;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setResolved(String resolved) {
        this.resolved = resolved;
    }

    public void setSolved(String solved) {
        this.solved = solved;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, which differs from the alphabetical order of the
        // accessors, and a null value appears as total='null'.
        return "ProblemNumber{" +
                "resolved='" + resolved + '\'' +
                ", solved='" + solved + '\'' +
                ", total='" + total + '\'' +
                ", region='" + region + '\'' +
                ", number='" + number + '\'' +
                ", disposal='" + disposal + '\'' +
                ", rate='" + rate + '\'' +
                ", times='" + times + '\'' +
                '}';
    }
}

/*
 * Serializable holder for a region's problem statistics. Every value, counts and rate alike, is
 * stored as a String, with plain getters and setters and a toString that prints all of them.
 */
package onemap.guojiao.com.gjonemap.statistical.entity;

import java.io.Serializable;

public class ProblemNumber implements Serializable {
    /**
     * Because these are strings they keep the source's formatting as given, and sorting or summing
     * them needs parsing first, since string order puts "10" before "9".
     */
    private String resolved;
    private String solved;
    private String total;
    /**
     * A plain text name, not an id, and this class does not tie it to any CityCounty record.
     */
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

    /**
     * Prints every field in declaration order; a field that was never set shows as null.
     */
    @Override
    public String toString() {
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

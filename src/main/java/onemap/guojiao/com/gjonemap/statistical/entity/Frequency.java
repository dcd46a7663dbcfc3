/*
 * Serializable holder pairing a month label, kept as a string, with an integer count, plus
 * getters, setters and a toString that prints both.
 */
package onemap.guojiao.com.gjonemap.statistical.entity;

import java.io.Serializable;

public class Frequency implements Serializable {

    private String month;
    /**
     * Stays 0 until a count is set.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public String getMonth() {
        return month;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public String toString() {
        return "Frequency{" +
                "month='" + month + '\'' +
                ", count=" + count +
                '}';
    }
}

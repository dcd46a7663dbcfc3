/*
 * Pairs a month label with an int count. count defaults to 0, so an unset entry looks the same as
 * a month with zero, and the class never parses month.
 */
package onemap.peldavio.com.gjonemap.statistical.entity.daily;

import java.io.Serializable;

/**
 *
 *  巡查频次 实体类
 */

public class Frequency implements Serializable {

    private String month;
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

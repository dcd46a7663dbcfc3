/*
 * Carries the month and week counters and the "lcs" mileage text parsed by PatrolRouteModel.
 * Integer fields default to 0 and patrol defaults to null until set.
 */
package onemap.guojiao.com.gjonemap.maintain.model;

import java.io.Serializable;

public class PatrolRoute implements Serializable {

    private int month;
    private int week;
    private String patrol;//里程数 lcs

    public int getMonth() {
        return month;
    }

    public String getPatrol() {
        return patrol;
    }

    public int getWeek() {
        return week;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPatrol(String patrol) {
        this.patrol = patrol;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    /**
     * Used only for debug logging of the parsed route.
     */
    @Override
    public String toString() {
        return "PatrolRoute{" +
                "month=" + month +
                ", week=" + week +
                ", patrol='" + patrol + '\'' +
                '}';
    }

}

/*
 * Holds one route's name together with its task times, patrol times and patrol mileage, all kept
 * as strings that nothing here parses or checks, and prints them through toString.
 */
package onemap.peldavio.com.gjonemap.maintain.entity;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the JVM derives one from the class shape, and adding
 * or removing a field changes it.
 */
public class ResponsibleRoute implements Serializable {
    private String routeName;

    private String taskTimes;

    private String patrolTimes;

    private String patrolMileage;

    public String getPatrolMileage() {
        return patrolMileage;
    }

    public String getPatrolTimes() {
        return patrolTimes;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getTaskTimes() {
        return taskTimes;
    }

    public void setPatrolMileage(String patrolMileage) {
        this.patrolMileage = patrolMileage;
    }

    public void setPatrolTimes(String patrolTimes) {
        this.patrolTimes = patrolTimes;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setTaskTimes(String taskTimes) {
        this.taskTimes = taskTimes;
    }

    @Override
    public String toString() {
        // A null field prints as 'null': with only routeName "A" set, the result is
        // ResponsibleRoute{routeName='A', taskTimes='null', patrolTimes='null',
        // patrolMileage='null'}.
        final StringBuilder sb = new StringBuilder("ResponsibleRoute{");
        sb.append("routeName='").append(routeName).append('\'');
        sb.append(", taskTimes='").append(taskTimes).append('\'');
        sb.append(", patrolTimes='").append(patrolTimes).append('\'');
        sb.append(", patrolMileage='").append(patrolMileage).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

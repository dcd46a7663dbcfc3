package onemap.guojiao.com.gjonemap.maintain.model;

import java.io.Serializable;

/**
 * Holds one route's summary of name, task count, patrol count and patrol mileage as plain String
 * properties that are null until set. All values, the counts included, are text, so callers must
 * parse them before doing arithmetic.
 */
public class ResponsibleRoute implements Serializable {

    private String patrolMileage; //巡查里程
    private String patrolTimes; //巡查次数
    private String routeName; //路线名称
    private String taskTimes; //路线任务次数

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

    /**
     * Lists the fields in a different order from the declarations, with each value quoted, so a
     * null shows as 'null'.
     */
    @Override
    public String toString() {
        return "ResponsibleRoute{" +
                "routeName='" + routeName + '\'' +
                ", taskTimes='" + taskTimes + '\'' +
                ", patrolTimes='" + patrolTimes + '\'' +
                ", patrolMileage='" + patrolMileage + '\'' +
                '}';
    }

}

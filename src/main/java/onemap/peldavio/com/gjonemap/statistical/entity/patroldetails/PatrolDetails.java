/*
 * Holds one area's patrol summary as fifteen Strings: identity fields, several scores, two patrol
 * counts, a monthly coverage figure and four weekly counts. The class only carries data: the
 * accessors store and return values as given, no field is derived from another, and no numeric
 * format is checked. Unlike the underscore names in the daily entities, the fields use camelCase,
 * so bean-style property names here are areaId, patrolScore and so on. The class is Serializable
 * without a declared serialVersionUID, so changing the field list changes the computed one.
 */
package onemap.peldavio.com.gjonemap.statistical.entity.patroldetails;

import java.io.Serializable;

/**
 *
 *  巡查详情实体类
 */

public class PatrolDetails implements Serializable {

   /**
    * areaId, areaName and areaLevel identify the row, but nothing here requires any of them to be
    * set.
    */
   private String areaId;
    private String areaName;
    private String areaLevel;
    /**
     * scqxpm is stored and printed as given; nothing in this class reads it.
     */
    private String scqxpm;
    /**
     * The three part scores and patrolScore are separate Strings. patrolScore is never computed
     * from the others here, so setting a part score leaves patrolScore as it was.
     */
    private String monthFrequencyScore;
    private String monthCoverageScore;
    private String weekSituationScore;
    private String patrolScore;
    /**
     * hasPatrolTimes and patrolTimes are independent fields, and the class does not check that one
     * is at most the other.
     */
    private String hasPatrolTimes;
    private String patrolTimes;
    /**
     * monthCoverage is text kept beside monthCoverageScore, and neither is derived from the other
     * here.
     */
    private String monthCoverage;
    /**
     * Exactly four weekly counters are held. A total across weeks has to read all four and parse
     * each; a null counter makes that parse fail.
     */
    private String firstWeekTimes;
    private String secondWeekTimes;
    private String thirdWeekTimes;
    private String fourthWeekTimes;

    /**
     * Getters return the stored reference directly. String is immutable, so a caller cannot change
     * this object through a returned value, only through the setters.
     */
    public String getAreaId() {
        return areaId;
    }

    public String getAreaLevel() {
        return areaLevel;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getFirstWeekTimes() {
        return firstWeekTimes;
    }

    public String getFourthWeekTimes() {
        return fourthWeekTimes;
    }

    public String getHasPatrolTimes() {
        return hasPatrolTimes;
    }

    public String getMonthCoverage() {
        return monthCoverage;
    }

    public String getMonthCoverageScore() {
        return monthCoverageScore;
    }

    public String getMonthFrequencyScore() {
        return monthFrequencyScore;
    }

    public String getPatrolScore() {
        return patrolScore;
    }

    public String getPatrolTimes() {
        return patrolTimes;
    }

    public String getScqxpm() {
        return scqxpm;
    }

    public String getSecondWeekTimes() {
        return secondWeekTimes;
    }

    public String getThirdWeekTimes() {
        return thirdWeekTimes;
    }

    public String getWeekSituationScore() {
        return weekSituationScore;
    }

    /**
     * Setters accept any value, including null or non-numeric text, and overwrite the field
     * without side effects on other fields.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaLevel(String areaLevel) {
        this.areaLevel = areaLevel;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setFirstWeekTimes(String firstWeekTimes) {
        this.firstWeekTimes = firstWeekTimes;
    }

    public void setFourthWeekTimes(String fourthWeekTimes) {
        this.fourthWeekTimes = fourthWeekTimes;
    }

    public void setHasPatrolTimes(String hasPatrolTimes) {
        this.hasPatrolTimes = hasPatrolTimes;
    }

    public void setMonthCoverage(String monthCoverage) {
        this.monthCoverage = monthCoverage;
    }

    public void setMonthCoverageScore(String monthCoverageScore) {
        this.monthCoverageScore = monthCoverageScore;
    }

    public void setMonthFrequencyScore(String monthFrequencyScore) {
        this.monthFrequencyScore = monthFrequencyScore;
    }

    public void setPatrolScore(String patrolScore) {
        this.patrolScore = patrolScore;
    }

    public void setPatrolTimes(String patrolTimes) {
        this.patrolTimes = patrolTimes;
    }

    public void setScqxpm(String scqxpm) {
        this.scqxpm = scqxpm;
    }

    public void setSecondWeekTimes(String secondWeekTimes) {
        this.secondWeekTimes = secondWeekTimes;
    }

    public void setThirdWeekTimes(String thirdWeekTimes) {
        this.thirdWeekTimes = thirdWeekTimes;
    }

    public void setWeekSituationScore(String weekSituationScore) {
        this.weekSituationScore = weekSituationScore;
    }

    @Override
    public String toString() {
        // The output lists all fifteen fields in declaration order, each quoted, so an unset field
        // prints as areaId='null'.
        return "PatrolDetails{" +
                "areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", areaLevel='" + areaLevel + '\'' +
                ", scqxpm='" + scqxpm + '\'' +
                ", monthFrequencyScore='" + monthFrequencyScore + '\'' +
                ", monthCoverageScore='" + monthCoverageScore + '\'' +
                ", weekSituationScore='" + weekSituationScore + '\'' +
                ", patrolScore='" + patrolScore + '\'' +
                ", hasPatrolTimes='" + hasPatrolTimes + '\'' +
                ", patrolTimes='" + patrolTimes + '\'' +
                ", monthCoverage='" + monthCoverage + '\'' +
                ", firstWeekTimes='" + firstWeekTimes + '\'' +
                ", secondWeekTimes='" + secondWeekTimes + '\'' +
                ", thirdWeekTimes='" + thirdWeekTimes + '\'' +
                ", fourthWeekTimes='" + fourthWeekTimes + '\'' +
                '}';
    }
}

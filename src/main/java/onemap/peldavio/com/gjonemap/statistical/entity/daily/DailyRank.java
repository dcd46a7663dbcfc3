/*
 * Holds one ranking row as five Strings for an area and its figures, with no ordering logic of its
 * own. score is text, so ranking on it means parsing it first; compared as Strings, "9" sorts
 * after "10". All fields start as null.
 */
package onemap.peldavio.com.gjonemap.statistical.entity.daily;

import java.io.Serializable;

/**
 *
 *  日报界面 排行信息
 */

public class DailyRank implements Serializable {

    private String area_name;
    private String area_level;
    private String area_id;
    private String score;
   /**
    * pre is stored and printed as given; nothing in this class reads or transforms it.
    */
   private String pre;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_level() {
        return area_level;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getPre() {
        return pre;
    }

    public String getScore() {
        return score;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_level(String area_level) {
        this.area_level = area_level;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setPre(String pre) {
        this.pre = pre;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "DailyRank{" +
                "area_name='" + area_name + '\'' +
                ", area_level='" + area_level + '\'' +
                ", area_id='" + area_id + '\'' +
                ", score='" + score + '\'' +
                ", pre='" + pre + '\'' +
                '}';
    }
}

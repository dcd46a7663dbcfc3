/*
 * Serializable record for the jurisdiction tied to the current position: a user, an area id and
 * level, and a unit id and role, plus three nested objects for the area name, the unit and the
 * role. All fields are public strings or nested objects set directly. The outer toString calls
 * each nested toString, so a nested object that is null prints as null. The sample above shows
 * area and yhjbRole but no yhjbdw, so that field may simply stay null.
 */
package onemap.peldavio.com.gjonemap.common.entity;

import java.io.Serializable;

/**
 *
 * 当前位置管辖区域
 *
 */

public class CompanyArea implements Serializable{


    /**
     * area_id : 14740
     * area_level : 4
     * user_id : 1335
     * yh_jbdw_role : 1
     * yh_jbdw_id : 2832
     * area : {"area_name":"无锡市"}
     * yhjbRole : {"id":"1","name":"超级管理员","parent_id":null}
     */

    public String user_name;
    public String area_id;
    public String area_level;
    public String user_id;
    public String yh_jbdw_role;
    public String yh_jbdw_id;
    public Area area;
    public YhJbDw yhjbdw;
    public YhJbRole yhjbRole;

    @Override
    public String toString() {
        return "CompanyArea{" +
                "user_name='" + user_name + '\'' +
                ", area_id='" + area_id + '\'' +
                ", area_level='" + area_level + '\'' +
                ", user_id='" + user_id + '\'' +
                ", yh_jbdw_role='" + yh_jbdw_role + '\'' +
                ", yh_jbdw_id='" + yh_jbdw_id + '\'' +
                ", area=" + area +
                ", yhjbdw=" + yhjbdw +
                ", yhjbRole=" + yhjbRole +
                '}';
    }

    public static class Area implements Serializable{
        /**
         * area_name : 无锡市
         */

        public String area_name;

        @Override
        public String toString() {
            return "Area{" +
                    "area_name='" + area_name + '\'' +
                    '}';
        }
    }

    public static class YhJbDw implements Serializable{
        /**
         * id : 2834
         * is_third : 3
         */

        public String id;
        public String name;
        /**
         * is_third is a string such as "3", not a number or boolean, so any comparison has to be
         * done on the text or after parsing.
         */
        public String is_third;

        @Override
        public String toString() {
            return "YhJbDw{" +
                    "id='" + id + '\'' +
                    ", is_third='" + is_third + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    public static class YhJbRole implements Serializable{
        /**
         * id : 1
         * name : 超级管理员
         * parent_id : null
         */

        public String id;
        public String name;
        /**
         * When the sample's parent_id is JSON null, this field stays null and toString prints
         * parent_id='null' with quotes, which looks the same as the literal text null.
         */
        public String parent_id;

        @Override
        public String toString() {
            return "YhJbRole{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", parent_id='" + parent_id + '\'' +
                    '}';
        }
    }

}

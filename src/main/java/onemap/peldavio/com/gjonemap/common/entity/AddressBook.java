/*
 * Serializable holder for a named, numbered entry with an open flag and its list of Members, where
 * each member carries zhiwu, phone and name. All fields are public and set directly, and toString
 * nests each member's own toString through the list's string form.
 */
package onemap.peldavio.com.gjonemap.common.entity;

import java.io.Serializable;
import java.util.List;

public class AddressBook implements Serializable{


    /**
     * name : ccc
     * id : 1
     * isOpen : false
     * members : [
     * {
     * "zhiwu": "职务",
     * "name": "xxxx"
     * }
     * ]
     */

    public String name;
    public String id;
    public boolean isOpen;
    /**
     * Nothing fills this by default, so it stays null until set, and toString then prints
     * members=null.
     */
    public List<Members> members;

    @Override
    public String toString() {
        return "AddressBook{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", isOpen=" + isOpen +
                ", members=" + members +
                '}';
    }

    public static class Members implements Serializable {
        /**
         * zhiwu : 职务
         * name : xxxx
         */

        public String zhiwu;
        public String phone;
        public String name;

        @Override
        public String toString() {
            return "Members{" +
                    "zhiwu='" + zhiwu + '\'' +
                    ", phone='" + phone + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


}

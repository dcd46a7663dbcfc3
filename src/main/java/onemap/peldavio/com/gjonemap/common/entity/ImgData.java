/*
 * Serializable record for one image: its path, file name, type code, a combined imgs string, an id
 * and a title, all public strings. toString prints them in declaration order.
 */
package onemap.peldavio.com.gjonemap.common.entity;

import java.io.Serializable;

public class ImgData implements Serializable{


    /**
     * img_path : /todesk/案件处理/127/23667_20171107155341.png
     * img_name : 23667_20171107155341.png
     * img_type : 2
     * imgs : /todesk/案件处理/127/23667_20171107155341.png,/todesk/案件处理/127/23667_20171107155341.png
     * id : 170548
     * title : 上报
     */

    public String img_path;
    public String img_name;
    public String img_type;
    /**
     * In the sample, imgs joins several paths with commas into one string, and nothing here splits
     * it, so callers do that themselves.
     */
    public String imgs;
    public String id;
    public String title;

    @Override
    public String toString() {
        return "ImgData{" +
                "img_path='" + img_path + '\'' +
                ", img_name='" + img_name + '\'' +
                ", img_type='" + img_type + '\'' +
                ", imgs='" + imgs + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}

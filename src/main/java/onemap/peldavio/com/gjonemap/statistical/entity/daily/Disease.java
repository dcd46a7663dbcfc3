/*
 * Holds one chart entry: a name, an int color, and count and bfb kept as text. The class neither
 * computes bfb from count nor checks that entries add up.
 */
package onemap.peldavio.com.gjonemap.statistical.entity.daily;

import java.io.Serializable;

/**
 *
 *  饼形图 病害分类 数据
 */

public class Disease implements Serializable {

    /**
     * color is a primitive int, so an entry that was never set has color 0 rather than null.
     */
    private int color;
    private String name;
    private String count;
    private String bfb;

    public String getBfb() {
        return bfb;
    }

    public int getColor() {
        return color;
    }

    public String getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public void setBfb(String bfb) {
        this.bfb = bfb;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Disease{" +
                "color=" + color +
                ", name='" + name + '\'' +
                ", count='" + count + '\'' +
                ", bfb='" + bfb + '\'' +
                '}';
    }
}

/*
 * Serializable holder for one entry of the disease proportion data, built by
 * DiseaseViewModel.doJson alongside a ChartEntity that gets the same count and color.
 */
package onemap.guojiao.com.gjonemap.statistical.entity;

import java.io.Serializable;

public class Disease implements Serializable {

    /**
     * A palette color that DiseaseViewModel picks from the entry's position, held as a plain int
     * whose default is 0.
     */
    private int color;
    private String name;
    /**
     * count, sum and bfb keep the server's strings; the chart's numeric value is parsed from count
     * separately.
     */
    private String count;
    private String sum;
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

    public String getSum() {
        return sum;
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

    public void setSum(String sum) {
        this.sum = sum;
    }


    @Override
    public String toString() {
        return "Disease{" +
                "color=" + color +
                ", name='" + name + '\'' +
                ", count='" + count + '\'' +
                ", sum='" + sum + '\'' +
                ", bfb='" + bfb + '\'' +
                '}';
    }
}

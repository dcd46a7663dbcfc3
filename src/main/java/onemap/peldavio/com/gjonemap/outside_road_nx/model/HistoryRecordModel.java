/*
 * Holds one history entry as three strings, filled either by the three-argument constructor or by
 * the setters.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.model;

public class HistoryRecordModel{
    private String name;
    private String strTime;
    private String bz;

    public HistoryRecordModel(String name, String strTime,String bz) {
        this.name = name;
        this.strTime = strTime;
        this.bz = bz;
    }

    /**
     * Leaves name, strTime and bz null until the setters are called.
     */
    public HistoryRecordModel() {
    }

    public String getBz() {
        return bz;
    }

    public String getName() {
        return name;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }
}

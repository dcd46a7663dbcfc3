/*
 * Serializable carrier describing a tapped item: where it came from, an item type taken from the
 * ItemType constants, a single data id and a list of ids.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 采集页，点击item时意图类
 */

public class CollectItemIntentModel implements Serializable{
    private String from;//来自哪里
    /**
     * Defaults to 0, the same value as type_audio, if it is never set.
     */
    private int itemType;
    private String dataId;
    private List<String>dataIds = new ArrayList<>();

    public String getDataId() {
        return dataId;
    }

    public List<String> getDataIds() {
        return dataIds;
    }

    public String getFrom() {
        return from;
    }

    public int getItemType() {
        return itemType;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    /**
     * Appends rather than replaces: passing [a] and then [b] leaves [a, b], and a null argument
     * makes addAll throw.
     */
    public void setDataIds(List<String> dataIds) {
        this.dataIds.addAll(dataIds);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public interface ItemType{
        int type_audio = 0;
        int type_text = 1;
        int type_fsw = 2;
    }
}

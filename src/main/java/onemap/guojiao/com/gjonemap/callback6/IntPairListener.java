package onemap.guojiao.com.gjonemap.callback6;

public interface IntPairListener {

    /**
     * Both callbacks take the group index first, then the item index within that group.
     */
    void onPositionChanged(int groupPosition, int itemPosition);

    void onPositionSwapped(int groupPosition, int itemPosition);
}

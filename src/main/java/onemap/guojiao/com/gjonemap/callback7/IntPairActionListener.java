package onemap.guojiao.com.gjonemap.callback7;

/**
 * Mirrors callback6.IntPairListener: group index first, then the item index within it.
 */
public interface IntPairActionListener {

    void onPositionChanged(int groupPosition, int itemPosition);

    void onPositionSwapped(int groupPosition, int itemPosition);
}

/*
 * Callbacks carrying an int range as from and to, when changed or cleared.
 */
package onemap.peldavio.com.gjonemap.callback4;

public interface PairListener {

    public void onRangeChanged(final int from, final int to);

    public void onRangeCleared(final int from, final int to);
}

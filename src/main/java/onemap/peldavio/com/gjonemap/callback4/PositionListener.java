/*
 * Callbacks carrying an int position that was selected or removed.
 */
package onemap.peldavio.com.gjonemap.callback4;

public interface PositionListener {

    public void onPositionSelected(final int position);

    public void onPositionRemoved(final int position);
}

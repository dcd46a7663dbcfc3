/*
 * A single-method callback interface whose onDone takes no arguments and returns nothing.
 */
package onemap.peldavio.com.gjonemap.view;

public interface DoneListener {

    void onDone();
}

/*
 * Callback handing over one submitted text string.
 */
package onemap.peldavio.com.gjonemap.callback4;

public interface TextListener {

    public void onTextSubmitted(String text);
}

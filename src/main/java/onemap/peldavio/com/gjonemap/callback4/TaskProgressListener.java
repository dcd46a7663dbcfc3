/*
 * Callbacks for a ModelConstructTaskJindu when it is loaded and when it changes; the change also
 * carries an int value.
 */
package onemap.peldavio.com.gjonemap.callback4;

import onemap.peldavio.com.gjonemap.construct.model.ModelConstructTaskJindu;

public interface TaskProgressListener {
    public void onProgressLoaded(ModelConstructTaskJindu jindu);

    public void onProgressChanged(ModelConstructTaskJindu jindu, final int jindu2);
}

/*
 * Callback for accept, reject, submit and return actions on a list item, each receiving its
 * position and ModelGcXjwt.
 */
package onemap.peldavio.com.gjonemap.supervise.callback;

import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcXjwt;

public interface SuperviseGcXjwtListener {
    void onAccept(int position, ModelGcXjwt info);

    void onReject(int position, ModelGcXjwt info);

    void onSubmit(int position, ModelGcXjwt info);

    void onReturn(int position, ModelGcXjwt info);
}

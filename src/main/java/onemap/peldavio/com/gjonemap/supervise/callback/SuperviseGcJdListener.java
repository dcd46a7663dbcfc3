/*
 * Callback for accept, reject, submit and return actions on a list item, each receiving its
 * position and ModelGcJd.
 */
package onemap.peldavio.com.gjonemap.supervise.callback;

import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcJd;

public interface SuperviseGcJdListener {
    void onAccept(int position, ModelGcJd info);

    void onReject(int position, ModelGcJd info);

    void onSubmit(int position, ModelGcJd info);

    void onReturn(int position, ModelGcJd info);
}

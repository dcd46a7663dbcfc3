package onemap.peldavio.com.gjonemap.common.callback;

import onemap.peldavio.com.gjonemap.callback3.StatusCallback;

/**
 * Item operations of the upload-record list (added, selected, moved, removed): the list adapter
 * reports them through StatusCallback, so this is that callback under the name its host uses.
 */
public interface ItemOpertinCallback extends StatusCallback {
}

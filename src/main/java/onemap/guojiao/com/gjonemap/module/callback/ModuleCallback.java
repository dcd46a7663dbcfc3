/*
 * Callback for acting on a ModelModule: opening it, or editing or deleting it at a given index and
 * position.
 */
package onemap.guojiao.com.gjonemap.module.callback;

import onemap.peldavio.com.gjonemap.main.model.ModelModule;

public interface ModuleCallback {
    void onModuleOpen(ModelModule model);
    void onModuleEdit(int index, int position, ModelModule model);
    void onModuleDelete(int index, int position, ModelModule model);
}

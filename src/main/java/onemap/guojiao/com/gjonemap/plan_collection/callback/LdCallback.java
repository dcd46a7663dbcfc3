package onemap.guojiao.com.gjonemap.plan_collection.callback;

import onemap.guojiao.com.gjonemap.plan_collection.model.ModelLd;

/** A segment chosen from the near or history list of the search panel. */
public interface LdCallback {
    void onLdReady(ModelLd ld);
}

/*
 * Activity that runs its base-class setup, then sets its screen from a layout referenced by a
 * fixed numeric resource id.
 */
package onemap.peldavio.com.gjonemap.attr_query.ui;

import android.os.Bundle;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;

public class AttrQueryActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427362);
    }
}

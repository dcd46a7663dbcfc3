package onemap.peldavio.com.gjonemap;

import android.app.Application;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import onemap.peldavio.com.gjonemap.ferry_gx.ui.activity.FerryGxActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 渡口采集 (county users): the module opens from home with its work and my-ferries tabs. */
@RunWith(RobolectricTestRunner.class)
public class FerryTest {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(CAMERA);
    }

    @Test
    public void countyUserOpensFerryCollectionWithWorkAndMyTabs() throws Exception {
        FerryGxActivity main = (FerryGxActivity) HomeDriver.openModule(app, TestBackend.PHONE, "渡口采集");
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_outside_road_work).getVisibility());
        HomeDriver.tap(main.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_outside_road_me).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.z_outside_road_work).getVisibility());
    }
}

package onemap.peldavio.com.gjonemap;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.communication.LiveDataBus2;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.extra_collection.ExtraCollectionMainActivity;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.main.ui.MainActivity;
import onemap.peldavio.com.gjonemap.separate_collection.ui.SeparateCollectionMainActivity;
import onemap.peldavio.com.gjonemap.ui.LoginActicity;
import tools.guojiao.com.gjtools.SpUtils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 离散点采集 and 附属物采集: the modules open from home with their work and my-records tabs. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private static long lastTap;
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE, CAMERA);
        RxGreenDaoHelper.getDaoSession(app).getModelModuleDao().deleteAll();
        RxGreenDaoHelper.getDaoSession(app).getModelSeparateCollectionRecordDao().deleteAll();
    }

    @Test
    public void separateCollectionOpensWithWorkAndMyTabs() throws Exception {
        SeparateCollectionMainActivity main = (SeparateCollectionMainActivity) openFromHome("离散点采集");
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_separate_collection_work).getVisibility());
        tap(main.findViewById(R.id.z_tab_me));
        assertEquals(View.VISIBLE, main.findViewById(R.id.z_separate_collection_me).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.z_separate_collection_work).getVisibility());
    }

    @Test
    public void extraCollectionOpensWithWorkAndMyTabs() throws Exception {
        ExtraCollectionMainActivity main = (ExtraCollectionMainActivity) openFromHome("附属物采集");
        assertTrue(main.getSupportFragmentManager().getFragments().size() >= 2);
    }

    private android.app.Activity openFromHome(String tile) throws Exception {
        return HomeDriver.openModule(app, TestBackend.PHONE, tile);
    }

    private static void tap(View view) throws InterruptedException {
        HomeDriver.tap(view);
    }
}

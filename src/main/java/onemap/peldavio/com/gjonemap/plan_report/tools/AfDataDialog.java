/*
 * Shows one ModelSomeOneAfData record in a CommonDialog as a single-row list. The class is a
 * lazily created singleton. Each call to show stores the record and builds a new CommonDialog. The
 * dialog's content is inflated only when the dialog invokes its DoneListener, and at that point
 * setupRecyclerView reads the shared data and view fields.
 */
package onemap.peldavio.com.gjonemap.plan_report.tools;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.plan_report.adapter.AdapterAfData;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelSomeOneAfData;
import onemap.peldavio.com.gjonemap.view.CommonDialog;
import onemap.peldavio.com.gjonemap.view.DoneListener;

import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class AfDataDialog {
    private static AfDataDialog instance;
    private CommonDialog dialog;
    private View view;
    private ModelSomeOneAfData data;

    private AfDataDialog() {
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null. The second
     * check stops two threads that both passed the first check from each creating an object.
     */
    public static AfDataDialog getInstance() {
        if (instance == null) {
            synchronized (AfDataDialog.class) { // 同步处理
                if (instance == null) {
                    instance = new AfDataDialog();
                }
            }
        }
        return instance;
    }

    /**
     * A later call replaces data, so a content callback that has not yet run will show the newer
     * record.
     */
    public void show(final FragmentActivity activity, ModelSomeOneAfData data1) {
        data = data1;
        dialog = new CommonDialog();
        dialog.setOutCancel(false);
        dialog.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                // Inflated with a null parent, so no parent layout parameters are applied here;
                // the finished view is handed to the dialog afterwards.
                view = LayoutInflater.from(activity).inflate(R.layout.dialog_plan_list_list, null);
                // Must run after inflation, because it looks up recycler_view_common inside view.
                setupRecyclerView();
                dialog.setView(view);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "CommonDialog");
    }


    private void setupRecyclerView() {
        // The adapter takes a list, so the single record is wrapped in a one-element list.
        List<ModelSomeOneAfData> list = new ArrayList<>();
        list.add(data);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_common);
        recyclerView.setLayoutManager(new RxLinearLayoutManager(view.getContext()));
        // 设置数据
        BaseQuickAdapter<ModelSomeOneAfData, BaseViewHolder> adapter = new AdapterAfData(list);
        // Rows fade in with the ALPHAIN animation, and isFirstOnly(true) limits that to the first
        // time each row appears.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        adapter.bindToRecyclerView(recyclerView);
    }
}

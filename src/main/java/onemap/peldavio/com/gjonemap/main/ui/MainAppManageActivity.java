/*
 * Lets the user pick and order the modules shown on the home grid. initData loads the saved
 * ModelModule rows from greenDAO into a 4-column grid that can be reordered by dragging. It also
 * builds one list per category from ModuleCatalog, leaving out every module whose name is already
 * saved. The ModuleCallback methods move a module between the grid list and the category lists,
 * matching by name. The right title button replaces the stored rows with the current grid list and
 * posts an event on LiveDataBus.
 */
package onemap.peldavio.com.gjonemap.main.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.communication.LiveDataBus;
import onemap.peldavio.com.gjonemap.communication.LiveDataMsg;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.main.adapter.MainAppManageAppAdapter;
import onemap.peldavio.com.gjonemap.main.adapter.MainAppManageCateAdapter;
import onemap.peldavio.com.gjonemap.main.model.ModelModule;
import onemap.peldavio.com.gjonemap.main.model.ModelModuleCate;
import onemap.peldavio.com.gjonemap.main.view.GridLayoutItemDecoration;
import onemap.guojiao.com.gjonemap.module.callback.ModuleCallback;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.DisplayUtils;
import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjui.view.recyclerview.RxLinearLayoutManager;

public class MainAppManageActivity extends ActivityBase implements ModuleCallback {

    @BindView(R.id.recyclerview_app)
    RecyclerView recyclerview_app;
    @BindView(R.id.recyclerview_cate)
    RecyclerView recyclerview_cate;
    /**
     * Saved modules in on-screen order; appAdapter holds this same list, so it is edited in place
     * and then the adapter is notified.
     */
    private List<ModelModule> modules;
    private MainAppManageAppAdapter appAdapter;
    private MainAppManageCateAdapter cateAdapter;
    /**
     * One entry per category, indexed by cate_id - 1; cateAdapter shares this list the same way
     * appAdapter shares modules.
     */
    private List<ModelModuleCate> cates=new ArrayList<>();
    /**
     * Only the length and the labels are read; a fourth name would give a category with an empty
     * list, since initData has only three branches.
     */
    public String[] cateNames = {"采集应用", "管理应用", "其他应用"};


    /**
     * Must run before initData, because setContentView has to inflate the layout before
     * ButterKnife.bind can find the RecyclerViews.
     */
    private void initView() {
        StatusBarTool.setStatusBarColor2(this, R.color.white);
        setContentView(R.layout.activity_main_app_manage);

        setTitleText("应用管理");

        showTitleWithBack("完成");
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        initData();
    }

    @Override
    protected String getPageName() {
        return "ViewMoreActivity";
    }


    private void initData() {
        ButterKnife.bind(this);
        // The returned order is the initial grid order and is what drag moves rearrange.
        modules = RxGreenDaoHelper.getDaoSession(instance).getModelModuleDao().queryBuilder().list();
        GridLayoutManager manager = new GridLayoutManager(instance, 4);
        recyclerview_app.setLayoutManager(manager);
        appAdapter = new MainAppManageAppAdapter(modules, MainAppManageActivity.this);
        appAdapter.bindToRecyclerView(recyclerview_app);
        recyclerview_app.addItemDecoration(new GridLayoutItemDecoration(this, 2131231008));

        // 配置RecyclerView
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // 网格布局支持上下左右4个方向的拖动，其他布局只支持上下拖动
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Grid layouts may drag in all four directions, so items can move between rows and
                // columns; other layouts only drag vertically.
                final int dragFlags;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }

                // Vibrates each time ItemTouchHelper asks for the flags.
                DisplayUtils.vibrate(MainAppManageActivity.this.instance,150);

                // Zero swipe flags turn swiping off, which is why onSwiped is empty.
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);

            }
            // 拖动的交换
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                final int fromPos = source.getAdapterPosition();
                final int toPos = target.getAdapterPosition();

                // Adjacent swaps move one item and shift the rest, e.g. from 1 to 3 swaps (1,2)
                // then (2,3), so the item lands at index 3 and the old items 2 and 3 move up one;
                // notifyItemMoved matches this shift.
                if (fromPos < toPos) {
                    for (int i = fromPos; i < toPos; i++) {
                        Collections.swap(modules, i, i + 1);
                    }
                } else {
                    for (int i = fromPos; i > toPos; i--) {
                        Collections.swap(modules, i, i - 1);
                    }
                }

                appAdapter.notifyItemMoved(fromPos, toPos);

                return true;
            }

            // 不支持滑动删除
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            }
        });

        helper.attachToRecyclerView(recyclerview_app);


        // Each index i becomes cate_id i + 1, so cates.get(cate_id - 1) finds the category later.
        cates=new ArrayList<>();
        for(int i=0;i<cateNames.length;i++){
            ModelModuleCate cate=new ModelModuleCate();
            cate.setCate_id(i+1);
            cate.setCate_name(cateNames[i]);

            List<ModelModule> list=new ArrayList<>();
            if(i==0) {
                // Names, icons and class names are read by the same index j, so the three
                // ModuleCatalog arrays of a category must be the same length.
                for (int j = 0; j < ModuleCatalog.collectNames.length; j++) {
                    ModelModule module = new ModelModule();
                    // Ids restart at 1 in every category, so they do not tell modules apart; every
                    // match in this class uses the name instead.
                    module.setId(String.valueOf(j + 1));
                    module.setCate_id(cate.getCate_id());
                    module.setName(ModuleCatalog.collectNames[j]);
                    module.setIcon(ModuleCatalog.collectIcons[j]);
                    module.setClass_name(ModuleCatalog.collectClassNames[j]);

                    // A catalog module already saved in the grid is left out of its category, so
                    // each name is shown in only one of the two places.
                    boolean bexist = false;
                    for (int k = 0; k < modules.size(); k++) {
                        if (modules.get(k).getName().equals(ModuleCatalog.collectNames[j])) {
                            bexist = true;
                            break;
                        }
                    }

                    if (!bexist) {
                        list.add(module);
                    }
                }
            }else if(i==1){
                for (int j = 0; j < ModuleCatalog.manageNames.length; j++) {
                    ModelModule module = new ModelModule();
                    module.setId(String.valueOf(j + 1));
                    module.setCate_id(cate.getCate_id());
                    module.setName(ModuleCatalog.manageNames[j]);
                    module.setIcon(ModuleCatalog.manageIcons[j]);
                    module.setClass_name(ModuleCatalog.manageClassNames[j]);

                    boolean bexist = false;
                    for (int k = 0; k < modules.size(); k++) {
                        if (modules.get(k).getName().equals(ModuleCatalog.manageNames[j])) {
                            bexist = true;
                            break;
                        }
                    }

                    if (!bexist) {
                        list.add(module);
                    }
                }
            }else if(i==2){
                for (int j = 0; j < ModuleCatalog.otherNames.length; j++) {
                    ModelModule module = new ModelModule();
                    module.setId(String.valueOf(j + 1));
                    module.setCate_id(cate.getCate_id());
                    module.setName(ModuleCatalog.otherNames[j]);
                    module.setIcon(ModuleCatalog.otherIcons[j]);
                    module.setClass_name(ModuleCatalog.otherClassNames[j]);

                    boolean bexist = false;
                    for (int k = 0; k < modules.size(); k++) {
                        if (modules.get(k).getName().equals(ModuleCatalog.otherNames[j])) {
                            bexist = true;
                            break;
                        }
                    }

                    if (!bexist) {
                        list.add(module);
                    }
                }
            }

            cate.setListModule(list);
            cates.add(cate);
        }

        // The category list stacks vertically; each category adapter row shows that category's
        // modules.
        RxLinearLayoutManager manager1 = new RxLinearLayoutManager(instance);
        recyclerview_cate.setLayoutManager(manager1);
        cateAdapter = new MainAppManageCateAdapter(cates, MainAppManageActivity.this);
        cateAdapter.bindToRecyclerView(recyclerview_cate);
        recyclerview_cate.addItemDecoration(new GridLayoutItemDecoration(this, 2131231008));

    }

    @OnClick({R.id.tv_titlebar_back, R.id.tv_rightbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_back:
                // Back closes the screen without writing anything, so drags and moves made here
                // are dropped.
                ActivityUtils.finishActivity(this);
                break;
            case R.id.tv_rightbtn:
                //暂时先删除所有的数据，更新到新的列表
                RxGreenDaoHelper.getDaoSession(instance).getModelModuleDao().deleteAll();
                RxGreenDaoHelper.getDaoSession(instance).getModelModuleDao().insertInTx(modules);
                ActivityUtils.finishActivity(this);

                // Posts an empty message under the MSG_INDEX_EDITOR_ICON key, so any observer of
                // that key on the bus is told the icon set changed.
                sendIconEditorMessage();
                break;
        }
    }

    private void sendIconEditorMessage() {
        LiveDataMsg msg = new LiveDataMsg();
        LiveDataBus.getInstance().post("MSG_INDEX_EDITOR_ICON", msg);
    }

    /**
     * Adds a category module to the grid unless a module with the same name is already there, in
     * which case nothing changes.
     */
    @Override
    public void onModuleEdit(int position_ModuleCate, int position_cateModule, ModelModule module) {
        //从分类跳到应用里
        boolean bexist = false;
        for (int i = 0; i < modules.size(); i++) {
            if (modules.get(i).getName().equals(module.getName())) {
                bexist = true;
                break;
            }
        }

        if (!bexist) {
            // The module gets a new random crowid before it is stored in modules.
            module.setCrowid(UUID.randomUUID().toString());

            modules.add(module);
            appAdapter.notifyDataSetChanged();

            // Removes the first entry with that name from every category list, then both adapters
            // redraw the shared lists.
            for(int i=0;i<cates.size();i++) {
                List<ModelModule> listModule=cates.get(i).getListModule();
                for(int j=0;j<listModule.size();j++) {
                    if(module.getName().equals(listModule.get(j).getName())){
                        listModule.remove(j);
                        break;
                    }
                }

                cates.get(i).setListModule(listModule);
            }
            cateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onModuleOpen(ModelModule module) {

    }

    /**
     * Moves a grid module back into its category; if no name matches, nothing is removed, but both
     * adapters are still refreshed.
     */
    @Override
    public void onModuleDelete(int position_ModuleCate, int position_cateModule, ModelModule module) {
        //从应用管理中删除，回到分类里
        for(int i=0;i<modules.size();i++){
            if(modules.get(i).getName().equals(module.getName())){

                //插入回分类列表里
                ModelModule module1=new ModelModule();
                module1.setId(module.getId());
                module1.setCate_id(module.getCate_id());
                module1.setName(module.getName());
                module1.setIcon(module.getIcon());
                module1.setClass_name(module.getClass_name());

                // Requires cate_id to be between 1 and cates.size(), since it is used directly as
                // index + 1.
                cates.get(module.getCate_id()-1).getListModule().add(module1);

                //从应用列表中删除
                modules.remove(i);
                break;
            }
        }

        appAdapter.notifyDataSetChanged();
        cateAdapter.notifyDataSetChanged();
    }
}

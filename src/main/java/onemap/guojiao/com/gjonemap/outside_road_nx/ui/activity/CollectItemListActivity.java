/*
 * Shows the audio recordings or text records attached to one or more parent ids in a vertical
 * RecyclerView. The ids and the list type come from a CollectItemIntentModel stored in the
 * launching Intent under that model class's simple name. onCreate binds the views, reads the
 * Intent and loads once, then hooks pull-to-refresh to the same loadList, so each refresh rebuilds
 * the adapter from the database. An audio adapter owns a player, which is released before the
 * adapter is replaced and again when the activity is destroyed.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.dao.TextModelDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.guojiao.com.gjonemap.outside_road_nx.adapter.AdapterAudioList;
import onemap.guojiao.com.gjonemap.outside_road_nx.adapter.AdapterTextList;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.CollectItemIntentModel;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.AudioModelQuery;
import onemap.peldavio.com.gjonemap.plan_report.model.AudioModel;
import onemap.peldavio.com.gjonemap.plan_report.model.TextModel;

import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * 展示音频、文字列表
 */
public class CollectItemListActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView            mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView        mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout  mSwipeRefreshLayout;
    @BindView(R.id.back)
    ImageView           mBack;

    /**
     * Current list adapter. Its concrete type tells loadList and onDestroy whether a player must
     * be released. It stays null until an item type of 0 or 1 has been loaded.
     */
    BaseQuickAdapter adapter           = null;
    /**
     * Origin value copied from the intent model and handed to the text adapter; it stays null when
     * no model was passed.
     */
    private String from;
    private CollectItemIntentModel intentModel;

    /**
     * Copies the ids into an array because AudioModelQuery.queryAudios takes an array; an empty
     * list gives an empty array.
     */
    private String[] toStringArray(List<String> list) {
        String[] strings = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i);
        }
        return strings;
    }

    private void loadList() {
        // Without an intent model there is nothing to query, but the refresh spinner must still be
        // stopped, or a pull would leave it spinning.
        if (intentModel == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        List<String> dataIds = new ArrayList<>();
        // A single dataId takes priority and the id list is used only when it is empty. For
        // example, dataId "" with dataIds [a, b] queries both a and b, while dataId "a" ignores
        // the list.
        if (StringUtils.isEmpty(intentModel.getDataId())) {
            dataIds.addAll(intentModel.getDataIds());
        }else {
            dataIds.add(intentModel.getDataId());
        }

        // Type 0 shows audio and type 1 shows text; any other value leaves the previous adapter
        // (or null) in place.
        switch (intentModel.getItemType()) {
            case 0: {
                mTvTitle.setText("录音列表");
                List<AudioModel> audioModelList = AudioModelQuery.queryAudios(toStringArray(dataIds));
                // On a refresh the old audio player is released before its adapter is replaced, so
                // playback does not continue from a list that is no longer shown.
                if (adapter instanceof AdapterAudioList) {
                    ((AdapterAudioList) adapter).releasePlayer();
                }
                adapter = new AdapterAudioList(audioModelList, new AdapterAudioList.OnAudioItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
                break;
            }
            case 1: {
                mTvTitle.setText("文字列表");
                // Selects text records whose ParentId is in the id list, newest first by Cjsj
                // descending.
                List<TextModel> textModels = RxGreenDaoHelper.getDaoSession().getTextModelDao().queryBuilder()
                        .where(TextModelDao.Properties.ParentId.in(dataIds))
                        .orderDesc(TextModelDao.Properties.Cjsj).list();
                adapter = new AdapterTextList(textModels, from, new AdapterTextList.TextItemListener() {

                });
                break;
            }
        }
        // Every load sets a new vertical layout manager and the new adapter, replacing whatever
        // the previous load installed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void readIntentData() {
        // The extra is read under the model class's simple name, so the launcher must put it under
        // that same key.
        intentModel = (CollectItemIntentModel) getIntent().getSerializableExtra(CollectItemIntentModel.class.getSimpleName());
        if (intentModel == null){
            ToastUtils.show("暂无数据");
            return;
        }

        from = intentModel.getFrom();
    }

    private void setupRefresh(){
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList();
            }
        });
    }

    /**
     * Order matters: views must be bound before readIntentData and loadList touch them, and the
     * refresh listener is attached only after the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_item_list);
        ButterKnife.bind(this);
        readIntentData();
        loadList();
        setupRefresh();
    }

    @Override
    protected void onDestroy() {
        // Only an audio adapter has a player to free, and it is freed before the activity is torn
        // down.
        if (adapter != null && adapter instanceof AdapterAudioList) {
            ((AdapterAudioList) adapter).releasePlayer();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows the current month's patrol score for the stored area in a bottom panel and opens the
 * patrol details screen when the entry is tapped. The order of calls matters: bindViews looks up
 * the views and creates the presenter, and loadScore returns at once until that has happened.
 * loadScore reads the stored area level and area id, asks for the score from the first day of the
 * current month, and both the success and error callbacks go through showDetails. showDetails
 * switches to the UI thread and sets the content and score visibility together with the hasData
 * and scoreShown flags that toggleScoreLayout relies on.
 */
package onemap.peldavio.com.gjonemap.controller;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;

import app.common.tools.ClickUtils;
import app.common.tools.DateUtils;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.patrol.data.PatrolDetailsPresenter;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;
import onemap.peldavio.com.gjonemap.statistical.ui.patroldetails.PatrolDetailsActivity;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * 巡查分值控制器
 */
public class PatrolScoreController {

    /**
     * 底部本月巡查分值布局
     */
    private ConstraintLayout scoreLayout;
    /**
     * 巡查分值进度条
     */
    private ProgressBar scoreProgress;
    /**
     * 当前巡查分值名称
     */
    private TextView scoreNameView;
    /**
     * 当前巡查分值具体值
     */
    private TextView scoreValueView;
    /**
     * 巡查详情入口布局
     */
    private RelativeLayout detailsEntry;
    /**
     * 当前所在Activity
     */
    private final FragmentActivity activity;
    /**
     * 内容区域
     */
    private final RelativeLayout contentView;
    /**
     * 巡查分值请求接口
     */
    private PatrolDetailsPresenter scoreRequester;

    /**
     * 是否有数据
     */
    private boolean hasData = false;
    /**
     * 巡查分值布局是否显示
     */
    private boolean scoreShown = false;

    /**
     * Only stores the activity and content container; views and the presenter come later from
     * bindViews.
     */
    public PatrolScoreController(FragmentActivity activity, RelativeLayout content) {
        this.activity = activity;
        this.contentView = content;
    }

    /**
     * Does nothing unless bindViews has found the details entry view.
     */
    private void bindDetailsClick() {
        if (detailsEntry == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        detailsEntry.setOnClickListener(v -> {
            if (ClickUtils.isFastClick(v)) {
                return;
            }
            //跳转巡查详情界面
            String areaId = SpUtils.getString(activity, "area_id");
            Intent itntent = new Intent(activity, PatrolDetailsActivity.class);
            itntent.putExtra("cityId", areaId);
            itntent.putExtra("canLook", "mainIndex");
            itntent.putExtra("titleName", "巡查详情");
            activity.startActivity(itntent);
        });
    }

    /**
     * 绑定视图
     *
     * @param v 视图
     */
    public void bindViews(View v) {
        if (v == null) {
            return ;
        }
        scoreLayout = v.findViewById(R.id.cl_maintain_score);
        scoreNameView = v.findViewById(R.id.tv_maintain_cityname);
        scoreValueView = v.findViewById(R.id.tv_maintain_scorevalue);
        scoreProgress = v.findViewById(R.id.pb_maintain_score);
        detailsEntry = v.findViewById(R.id.rl_maintain_details);
        // The presenter exists only after this call, which is what enables loadScore.
        scoreRequester = new PatrolDetailsPresenter();
        bindDetailsClick();
    }

    /**
     * 巡查详情分值
     *
     * @param details 分值值
     */
    private void showDetails(PatrolDetails details) {
        // Skips the update when the activity is gone; otherwise the work is posted to the UI
        // thread because the request callback may arrive on another thread.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        activity.runOnUiThread(() -> {
            // A null result, from either an error or an empty response, hides both the content
            // area and the score panel and clears hasData, which turns toggleScoreLayout into a
            // no-op.
            if (details != null) {
                hasData = true;
                setContentVisible(true);
                setScoreVisible(true);
                fillScore(details);
                scoreShown = true;
            } else {
                hasData = false;
                setContentVisible(false);
                setScoreVisible(false);
                scoreShown = false;
            }
        });
    }

    /**
     * 分值
     */
    public void loadScore() {
        if (scoreRequester == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        // No request is made when the stored area level is "5", so the panel keeps its current
        // state.
        String areaLevel = SpUtils.getString(activity, "area_level");
        LoggerUtils.logD("PatrolScoreController", "接口请求 areaLevel：" + areaLevel);
        if ("5".equals(areaLevel)) {
            return;
        }
        String cityId = SpUtils.getString(activity, "area_id");
        LoggerUtils.logD("PatrolScoreController", "接口请求 cityId：" + cityId);
        // Start time is the timestamp of the first day of the current month, so the score covers
        // the month so far.
        String stTime = DateUtils.getTimestamp(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), 1);
        scoreRequester.requestPatrolScore(activity, cityId, stTime, new PatrolDetailsPresenter.PatrolDetailsCallback() {
            @Override
            public void onDetailsLoaded(PatrolDetails details) {
                showDetails(details);
            }

            @Override
            public void onError(String error) {
                showDetails(null);
            }
        });
    }

    /**
     * Hidden uses GONE, so the content area also gives up its layout space.
     */
    private void setContentVisible(boolean isVisible) {
        if (contentView == null){
            return;
        }
        if (isVisible){
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置可见性
     *
     * @param isVisible 是否可见
     */
    private void setScoreVisible(boolean isVisible) {
        if (scoreLayout == null){
            return;
        }
        if (isVisible){
            scoreLayout.setVisibility(View.VISIBLE);
        } else {
            scoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 巡查分值赋值
     *
     * @param details 巡查详情
     */
    private void fillScore(PatrolDetails details) {
        // All three target views must be bound; otherwise nothing is written.
        if ((scoreNameView == null)
                || (scoreValueView == null)
                || (scoreProgress == null)) {
            return;
        }
        if (details == null) {
            return;
        }
        String score = details.getPatrolScore();
        // The same raw score feeds both the text and the progress bar: the text is the formatted
        // string, while the bar gets the parsed number cast to int, so a parsed 87.6 gives
        // progress 87.
        String scoreStr = StringUtils.formatNumber(score);
        scoreValueView.setText(scoreStr);
        int scoreProg = (int) StringUtils.parseNumber(score);
        scoreProgress.setProgress(scoreProg);
        String areaName = details.getAreaName();
        // The label is the area name followed by the fixed suffix.
        String cityName = StringUtils.concat(areaName, "巡查分值");
        scoreNameView.setText(cityName);
        LoggerUtils.logD("PatrolScoreController", "patrolDetails:" + details);
    }

    /**
     * 切换巡查分值布局显隐
     */
    public void toggleScoreLayout(){
        if (!hasData){
            return;
        }

        if (scoreShown){
            setScoreVisible(false);
            scoreShown = false;
        } else {
            setScoreVisible(true);
            scoreShown = true;
        }
    }
}

/*
 * Shows a full-width, non-cancelable dialog of road-section details laid out in three tabs.
 * showDetails checks that the map is not null and the Activity is alive, lets fillDetails write
 * each field into its TextView, then shows the dialog. fillDetails turns four coded fields into
 * Chinese labels and passes every other field through StringUtils.toDisplayText. onClick serves
 * both the three tab headers, which switch the visible content view and info block, and the cancel
 * text, which dismisses. The selected tab carries over between showDetails calls because only
 * onClick changes it.
 */
package app.dialog.roaddetails;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import tools.guojiao.com.gjtools.ActivityUtils;
import app.common.tools.ClickUtils;
import tools.guojiao.com.gjtools.StringUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import onemap.peldavio.com.gjonemap.R;

public class RoadDetailsDialog extends Dialog implements View.OnClickListener {

    //view
    private final TextView ownerUnitName;
    private final TextView ledgerTime,inspectionTime,lastMaintenanceTime,reportUnitCode,reportUnit,ownerUnitCode;//info 2, info 3
    private final TextView routeName,routeCode,sectionCode,sectionSerial,startStake,endStake,linkWidth,pavementWidth,sectionLength
            ,pavementType;//info 1
    /**
     * Each tab pairs one content view with one info block; onClick shows exactly the pair of the
     * chosen tab and hides the other two.
     */
    private final LinearLayout infoBlock2,infoBlock3;//container blocks
    private final TextView sectionFlag,roadType,terrain,laneCount,hardShoulderCount;//info 2
    private final LinearLayout infoBlock1;//container blocks
    private final View contentView1,contentView2,contentView3;

    private final WeakReference<Activity> activityRef;
    /**
     * Starts at 1, so the layout must initially show tab 1's views; a first click on tab 1 is
     * ignored and changes nothing.
     */
    private int selectedTab = 1;//current tab user selected

    public RoadDetailsDialog(Activity activity){
        super(activity, R.style.dialog_style);
        activityRef = new WeakReference<>(activity);
        setContentView(R.layout.dialog_road_details);

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Only the width is forced to match the screen; the height comes from the layout.
            window.setAttributes(params);
        }


        LinearLayout ll_Tab1,ll_Tab2,ll_Tab3;//tabs
        ll_Tab1 = findViewById(R.id.road_details_tab01);
        contentView1 = findViewById(R.id.road_details_view01);
        ll_Tab2 = findViewById(R.id.road_details_tab02);
        contentView2 = findViewById(R.id.road_details_view02);
        ll_Tab3 = findViewById(R.id.road_details_tab03);
        contentView3 = findViewById(R.id.road_details_view03);
        // A single listener, this dialog's onClick, serves all three tabs and the cancel text,
        // which it tells apart by view id.
        ll_Tab1.setOnClickListener(this);
        ll_Tab2.setOnClickListener(this);
        ll_Tab3.setOnClickListener(this);

        //info blocks
        infoBlock1 = findViewById(R.id.z_xinxichakan_info_1);
        routeName = findViewById(R.id.tv_xinxichakan_info_LXMC);
        routeCode = findViewById(R.id.tv_xinxichakan_info_LXBM);
        sectionCode = findViewById(R.id.tv_xinxichakan_info_LDBM);
        sectionSerial = findViewById(R.id.tv_xinxichakan_info_LDXLH);
        startStake = findViewById(R.id.tv_xinxichakan_info_QDZH);
        endStake = findViewById(R.id.tv_xinxichakan_info_ZDZH);
        linkWidth = findViewById(R.id.tv_xinxichakan_info_LJKD);
        pavementWidth = findViewById(R.id.tv_xinxichakan_info_LMKD);
        sectionLength = findViewById(R.id.tv_xinxichakan_info_LDLC);
        pavementType = findViewById(R.id.tv_xinxichakan_info_LDLMLX);

        infoBlock2 = findViewById(R.id.z_xinxichakan_info_2);
        sectionFlag = findViewById(R.id.tv_xinxichakan_info_SFDTL);
        roadType = findViewById(R.id.tv_xinxichakan_info_DLLX);
        terrain = findViewById(R.id.tv_xinxichakan_info_DM);
        laneCount = findViewById(R.id.tv_xinxichakan_info_CDSL);
        hardShoulderCount = findViewById(R.id.tv_xinxichakan_info_HDSL);
        ledgerTime = findViewById(R.id.tv_xinxichakan_info_TZSJ);
        inspectionTime = findViewById(R.id.tv_xinxichakan_info_JCSJ);
        lastMaintenanceTime = findViewById(R.id.tv_xinxichakan_info_ZJGJSJ);

        infoBlock3 = findViewById(R.id.z_xinxichakan_info_3);
        reportUnitCode = findViewById(R.id.tv_xinxichakan_info_TBDWDM);
        reportUnit = findViewById(R.id.tv_xinxichakan_info_TBDW);
        ownerUnitCode = findViewById(R.id.tv_xinxichakan_info_GYDWDM);
        ownerUnitName = findViewById(R.id.tv_xinxichakan_info_GYDWMC);

        TextView tv_patrol_xinxichakan_cancel = this.findViewById(R.id.tv_patrol_xinxichakan_cancel);
        tv_patrol_xinxichakan_cancel.setOnClickListener(this);

        // The back key and outside touches do not close the dialog; the cancel text is the only
        // way out.
        setCancelable(false);

        //add listeners
        setOnDismissListener(new DialogInterface.OnDismissListener(){
            @Override public void onDismiss(DialogInterface dialogInterface) {
                RoadDetailsDialog.this.dismiss();
            }
        });
    }

    private void fillDetails(final HashMap<String,String> hashMap){

        // If any target view is missing, nothing is filled and the views keep their earlier text,
        // while showDetails still shows the dialog.
        if(routeName==null||routeCode==null||sectionCode==null||sectionSerial==null||startStake==null||endStake==null){
            return;
        }

        if(linkWidth==null||pavementWidth==null||sectionLength==null||pavementType==null){
            return;
        }
        if(sectionFlag==null){
            return;
        }
        if(roadType==null){
            return;
        }
        if(terrain==null){
            return;
        }
        if(laneCount==null||hardShoulderCount==null){
            return;
        }
        if(ledgerTime==null||inspectionTime==null||lastMaintenanceTime==null){
            return;
        }
        if(reportUnitCode==null||reportUnit==null){
            return;
        }
        if(ownerUnitCode==null||ownerUnitName==null){
            return;
        }

        //lxmc
        this.routeName.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey1")));
        this.routeCode.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey2")));
        this.sectionCode.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey3")));
        this.sectionSerial.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey4")));
        this.startStake.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey5")));
        this.endStake.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey6")));
        this.linkWidth.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey7")));
        this.pavementWidth.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey8")));
        this.sectionLength.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey9")));
        // Codes are matched as exact strings: "1" and "11" are different codes, and there is no
        // numeric parsing. A missing or unlisted code is shown through StringUtils.toDisplayText.
        String pavementTypeText = hashMap.get("hashMapKey10");
        // For example, "21" gives 沥青贯入式 and "2" gives 简易铺装路面, while " 21" with a space or "021"
        // match no branch and fall through to the last one.
        if("1".equals(pavementTypeText)){
            pavementType.setText("铺装路面");
        }else if("11".equals(pavementTypeText)){
            pavementType.setText("沥青混凝土");
        }else if("12".equals(pavementTypeText)){
            pavementType.setText("水泥混凝土");
        }else if("2".equals(pavementTypeText)){
            pavementType.setText("简易铺装路面");
        }else if("21".equals(pavementTypeText)){
            pavementType.setText("沥青贯入式");
        }else if("22".equals(pavementTypeText)){
            pavementType.setText("沥青碎石");
        }else if("23".equals(pavementTypeText)){
            pavementType.setText("沥青表面处治");
        }else if("3".equals(pavementTypeText)){
            pavementType.setText("未铺装路面");
        }else if("31".equals(pavementTypeText)){
            pavementType.setText("砂石路面");
        }else if("32".equals(pavementTypeText)){
            pavementType.setText("石质路面");
        }else if("33".equals(pavementTypeText)){
            pavementType.setText("渣石路面");
        }else if("34".equals(pavementTypeText)){
            pavementType.setText("砖铺路面");
        }else if("35".equals(pavementTypeText)){
            pavementType.setText("砼预制块");
        }else if("36".equals(pavementTypeText)){
            pavementType.setText("无路面");
        }else{
            pavementType.setText(StringUtils.toDisplayText(pavementTypeText));
        }
        // Only "1" and "2" are mapped. Any other value is shown through StringUtils.toDisplayText.
        String sfdtlText = hashMap.get("hashMapKey11");
        // For example, "1" gives 是, while "01" or a missing key reaches toDisplayText.
        if("1".equals(sfdtlText)){
            sectionFlag.setText("是");
        }else if("2".equals(sfdtlText)){
            sectionFlag.setText("否");
        }else{
            sectionFlag.setText(StringUtils.toDisplayText(sfdtlText));
        }
        // Mapped codes are 0, 2, 4, 5 and 6. Any other value, including 1 and 3, is shown
        // through StringUtils.toDisplayText.
        String roadTypeText = hashMap.get("hashMapKey12");
        // Each branch compares a fixed string with the value, so a null value from a missing key
        // fails all five and reaches toDisplayText.
        if("0".equals(roadTypeText)){
            roadType.setText("正常路段");
        }else if("2".equals(roadTypeText)){
            roadType.setText("路线中的长链");
        }else if("4".equals(roadTypeText)){
            roadType.setText("路线中的短链");
        }else if("5".equals(roadTypeText)){
            roadType.setText("路段与前一路段不相连");
        }else if("6".equals(roadTypeText)){
            roadType.setText("断头路段");
        }else{
            roadType.setText(StringUtils.toDisplayText(roadTypeText));
        }
        // Mapped codes are 1 to 4. Any other value is shown through StringUtils.toDisplayText.
        String terrainText = hashMap.get("hashMapKey13");
        // For example, "3" gives 微丘, while "5" or null reaches toDisplayText.
        if("1".equals(terrainText)){
            terrain.setText("山岭");
        }else if("2".equals(terrainText)){
            terrain.setText("重丘");
        }else if("3".equals(terrainText)){
            terrain.setText("微丘");
        }else if("4".equals(terrainText)){
            terrain.setText("平原");
        }else{
            terrain.setText(StringUtils.toDisplayText(terrainText));
        }
        // The remaining fields are shown as given, with no code mapping.
        this.laneCount.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey14")));
        this.hardShoulderCount.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey15")));
        this.ledgerTime.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey16")));
        this.inspectionTime.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey17")));
        this.lastMaintenanceTime.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey18")));
        this.reportUnitCode.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey19")));
        this.reportUnit.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey20")));
        this.ownerUnitCode.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey21")));
        this.ownerUnitName.setText(StringUtils.toDisplayText(hashMap.get("hashMapKey22")));
    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped before any tab or cancel handling.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        // If any of the six switched views is missing, the click is ignored, including a click on
        // the cancel text.
        if (contentView1 == null || contentView2 == null || contentView3 == null) {
            return;
        }
        if (infoBlock1 == null || infoBlock2 == null || infoBlock3 == null) {
            return;
        }
        if(v.getId() == R.id.road_details_tab01){
            // Clicking the tab already shown does nothing. Otherwise its content view and info
            // block become VISIBLE, the other two pairs become GONE, and selectedTab records the
            // choice.
            if (selectedTab == 1) {
                return;
            }else {
                contentView1.setVisibility(View.VISIBLE);
                contentView2.setVisibility(View.GONE);
                contentView3.setVisibility(View.GONE);
                infoBlock1.setVisibility(View.VISIBLE);
                infoBlock2.setVisibility(View.GONE);
                infoBlock3.setVisibility(View.GONE);
                selectedTab = 1;
            }
        }else if(v.getId() == R.id.road_details_tab02){
            // Same pattern for tab 2; GONE removes the hidden pairs from the layout, so only one
            // block takes up space.
            if (selectedTab == 2) {
                return;
            }else {
                contentView2.setVisibility(View.VISIBLE);
                contentView1.setVisibility(View.GONE);
                contentView3.setVisibility(View.GONE);
                infoBlock2.setVisibility(View.VISIBLE);
                infoBlock1.setVisibility(View.GONE);
                infoBlock3.setVisibility(View.GONE);
                selectedTab = 2;
            }
        }else if(v.getId() == R.id.road_details_tab03){
            // Tab 3 likewise; selectedTab values 1 to 3 match the tab numbers in the view ids.
            if (selectedTab == 3) {
                return;
            }else {
                contentView3.setVisibility(View.VISIBLE);
                contentView1.setVisibility(View.GONE);
                contentView2.setVisibility(View.GONE);
                infoBlock3.setVisibility(View.VISIBLE);
                infoBlock1.setVisibility(View.GONE);
                infoBlock2.setVisibility(View.GONE);
                selectedTab = 3;
            }
        }else if(v.getId() == R.id.tv_patrol_xinxichakan_cancel){
            // Closing here also runs the dismiss listener set in the constructor; no caller is
            // notified.
            dismiss();
        }
    }




    /**
     * A null map, or an Activity that ActivityUtils.isAlive rejects, shows nothing. The same
     * dialog can be shown again: each call refills the views and keeps the last chosen tab.
     */
    public void showDetails(final HashMap<String,String> hashMap){
        if(activityRef==null||hashMap==null){
            return;
        }
        Activity activity = activityRef.get();
        if(!ActivityUtils.isAlive(activity)){
            return;
        }
        // The views are filled before show(), so the first frame already has the data.
        fillDetails(hashMap);
        this.show();
    }
}

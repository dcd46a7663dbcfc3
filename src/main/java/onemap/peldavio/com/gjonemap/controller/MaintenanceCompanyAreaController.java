/*
 * Lets the user pick which maintenance company area to act under and rewrites the stored user
 * profile to match, with a way to put the original back. The constructor snapshots the
 * area-related values already in SharedPreferences; setUser keeps the original user JSON and
 * model, then fetches the phone's company areas and shows them in an OptionPicker. When the picker
 * reports a new choice, onSelect looks up the matching CompanyArea and applyArea copies its
 * non-empty fields into the user model and preferences, then notifies the AreaSavedListener.
 * restoreUser writes the constructor's snapshot and the original JSON back, but only after data
 * was shown and a selection was made.
 */
package onemap.peldavio.com.gjonemap.controller;

import android.app.Activity;
import android.widget.RelativeLayout;

import tools.guojiao.com.gjtools.ActivityUtils;
import tools.guojiao.com.gjtools.StringUtils;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.CompanyArea;
import onemap.peldavio.com.gjonemap.repository.CompanyAreaRequest;
import onemap.peldavio.com.gjonemap.maintain.tools.MaintainListUtils;
import onemap.peldavio.com.gjonemap.model.ModelUser;
import onemap.peldavio.com.gjonemap.model.ModelYhJbdw;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.view.picker.OptionPicker;

import tools.guojiao.com.gjtools.SpUtils;

/**
 * 养护巡查模块-运维单位控制器
 */
public class MaintenanceCompanyAreaController implements OptionPicker.SelectListener {

    /**
     * 用于查询全部运维单位的访问接口
     */
    private final CompanyAreaRequest repository;
    /**
     * 自定义选择器
     */
    private final OptionPicker picker;
    /**
     * Activity
     */
    private final Activity activity;
    /**
     * 操作结果
     */
    private List<CompanyArea> companyAreas;
    /**
     * 是否有数据
     */
    private boolean hasData = false;
    /**
     * 是否已经选择过
     */
    private boolean hasSelection = false;
    /**
     * Name last accepted from the picker; null until the first selection, and used both to drop
     * repeated callbacks and as the value handed back to the picker.
     */
    private String selectedValue;

    /**
     * User JSON as received in setUser, kept unmodified so restoreUser can write it back after
     * applyArea has overwritten the stored "user" entry.
     */
    private String userJson;
    /**
     * These four values are read from preferences once, in the constructor, so they hold what was
     * stored before any area was applied; restoreUser writes them back.
     */
    private final String userId;
    private final String areaId;
    private final String areaLevel;
    private final String yhJbdwId;

    /**
     * The live user model that applyArea mutates in place; it is not a copy of userJson.
     */
    private ModelUser user;

    /**
     * Notified at the end of applyArea, after the new user JSON has been stored.
     */
    public interface AreaSavedListener {
        void onAreaSaved();
    }

    private final AreaSavedListener listener;

    public MaintenanceCompanyAreaController(Activity activity, RelativeLayout root, AreaSavedListener listener) {
        this.activity = activity;
        this.repository = new CompanyAreaRequest();
        this.picker = new OptionPicker(this.activity, this, root, "选择归属地");
        // Snapshot taken at construction, before setUser or any selection can change these
        // preference keys.
        userId = SpUtils.getString(activity, "user_id");
        areaId = SpUtils.getString(activity, "area_id");
        areaLevel = SpUtils.getString(activity, "area_level");
        yhJbdwId = SpUtils.getString(activity, "yh_jbdw_id");
        this.listener = listener;
        LoggerUtils.logD("MaintenanceCompanyAreaController", "原用户信息 mUserId：" + userId);
        LoggerUtils.logD("MaintenanceCompanyAreaController", "原用户信息 mAreaId：" + areaId);
        LoggerUtils.logD("MaintenanceCompanyAreaController", "原用户信息 mAreaLevel：" + areaLevel);
        LoggerUtils.logD("MaintenanceCompanyAreaController", "原用户信息 mYhJbdDwId：" + yhJbdwId);
    }

    /**
     * Must be called before a selection can take effect: applyArea returns early while user is
     * null, and onSelect needs companyAreas from the fetch started here.
     */
    public void setUser(String userJson, ModelUser user){
        this.userJson = userJson;
        this.user = user;
        // With no user or no phone no request is made, so hasData stays false and restoreUser will
        // later do nothing.
        if (user == null){
            return;
        }
        String phone = user.getPhone();
        if (StringUtils.isEmpty(phone)){
            return;
        }
        // Skips the request when the activity is no longer alive, so no picker is shown on a
        // finished screen.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        repository.fetchData(activity, phone, new CompanyAreaRequest.CompanyAreaCallback() {

            @Override
            public void onSuccess(List<CompanyArea> list) {
                // Kept so onSelect can map the chosen name back to its CompanyArea.
                companyAreas = list;
                applyAreas(companyAreas);
            }

            @Override
            public void onFailure(String msg) {
                // A failed fetch leaves hasData false, which also disables restoreUser.
                hasData = false;
            }
        });
    }

    /**
     * 设置数据展示
     *
     * @param list 数据
     */
    private void applyAreas(List<CompanyArea> list) {

        // Reset first so a list that is too short leaves the controller in the no-data state even
        // if an earlier fetch succeeded.
        hasData = false;
        ArrayList<String> strings = MaintainListUtils.getAreaNames(list);
        // The picker is only shown when there are at least two names; with one name or none there
        // is nothing to choose between and the stored user is left as it is.
        if (strings.size() <= 1){
            return;
        }
        hasData = true;
        // The current selection (null before any choice) is passed along with the names.
        picker.show(strings, selectedValue, 1f);
    }

    /**
     * 回调
     *
     * @param value 选中的值
     */
    @Override
    public void onSelect(String value) {
        LoggerUtils.logD("MaintenanceCompanyAreaController", "归属地选择回调value：" + value);
        if (StringUtils.isEmpty(value)) {
            return;
        }
        // Choosing the name that is already selected does nothing, so applyArea and the listener
        // run only on a real change.
        if (value.equals(selectedValue)) {
            return;
        }
        selectedValue = value;
        // Set before the lookup, so restoreUser still acts even if the chosen name has no matching
        // area.
        hasSelection = true;
        CompanyArea companyArea = MaintainListUtils.findAreaByName(companyAreas, selectedValue);
        LoggerUtils.logD("MaintenanceCompanyAreaController", "归属地选择回调 companyArea：" + companyArea);
        if (companyArea == null) {
            return;
        }
        applyArea(companyArea);
    }

    /**
     * Each field is copied only when non-empty, so a blank value in the chosen area keeps the
     * user's current value instead of clearing it. These locals shadow the fields of the same
     * names, which keep the original snapshot.
     */
    private void applyArea(CompanyArea area) {
        if (user == null || activity == null) {
            return;
        }
        LoggerUtils.logD("MaintenanceCompanyAreaController", "原用户信息 user：" + JsonParsingManager.fromObject2Json(user));
        String userId = area.user_id;
        String areaId = area.area_id;
        String areaLevel = area.area_level;
        String yhJbdwId = area.yh_jbdw_id;
        String yhJbdRole = area.yh_jbdw_role;

        if (!StringUtils.isEmpty(userId)){
            user.setUser_id(userId);
            SpUtils.putString(activity, "user_id", userId);
        }

        if (!StringUtils.isEmpty(areaId)){
            user.setArea_id(areaId);
            SpUtils.putString(activity, "area_id", areaId);
        }

        if (!StringUtils.isEmpty(areaLevel)){
            user.setArea_level(areaLevel);
            SpUtils.putString(activity, "area_level", areaLevel);
        }

        if (!StringUtils.isEmpty(yhJbdwId)){
            user.setYh_jbdw_id(yhJbdwId);
            SpUtils.putString(activity, "yh_jbdw_id", yhJbdwId);
        }

        // The role is set only on the user model; it reaches storage through the user JSON written
        // below, not through a key of its own.
        if (!StringUtils.isEmpty(yhJbdRole)){
            user.setYh_jbdw_role(yhJbdRole);
        }

        // The nested objects are updated in place on the user's existing instances and then set
        // back, so their other properties are kept.
        CompanyArea.YhJbDw yhjbdw = area.yhjbdw;
        if (yhjbdw != null){
            ModelYhJbdw yhJbDw = user.getYhjbdw();
            yhJbDw.setId(yhjbdw.id);
            yhJbDw.setIs_third(yhjbdw.is_third);
            yhJbDw.setName(yhjbdw.name);
            user.setYhjbdw(yhJbDw);
        }

        CompanyArea.YhJbRole yhjbRole = area.yhjbRole;
        if (yhjbRole != null){
            ModelYhJbdw yhJbRole = user.getYhjbRole();
            yhJbRole.setId(yhjbRole.id);
            yhJbRole.setName(yhjbRole.name);
            yhJbRole.setParent_id(yhjbRole.parent_id);
            user.setYhjbRole(yhJbRole);
        }

        // The whole mutated model is serialized and stored under "user"; if serialization yields
        // an empty string, the previous stored JSON stays.
        String user = JsonParsingManager.fromObject2Json(this.user);
        if (!StringUtils.isEmpty(user)){
            SpUtils.saveString(activity, "user", user);
        }

        if (listener != null) {
            listener.onAreaSaved();
        }

        // Here user is the new JSON string and the ids are the area's values, not the original
        // snapshot.
        LoggerUtils.logD("MaintenanceCompanyAreaController", "新用户信息 user：" + user);
        LoggerUtils.logD("MaintenanceCompanyAreaController", "新用户信息 mUserId：" + userId);
        LoggerUtils.logD("MaintenanceCompanyAreaController", "新用户信息 mAreaId：" + areaId);
        LoggerUtils.logD("MaintenanceCompanyAreaController", "新用户信息 mAreaLevel：" + areaLevel);
        LoggerUtils.logD("MaintenanceCompanyAreaController", "新用户信息 mYhJbdDwId：" + yhJbdwId);
    }

    /**
     * Undoes applyArea's storage changes: the original JSON and the four values captured in the
     * constructor are written back. The in-memory user model is not reverted.
     */
    public void restoreUser() {
        LoggerUtils.logD("MaintenanceCompanyAreaController", "恢复原有的用户信息  mData：" + hasData);
        LoggerUtils.logD("MaintenanceCompanyAreaController", "恢复原有的用户信息  mSelect：" + hasSelection);
        // Both flags must be set: without a shown picker and a real selection nothing was
        // overwritten, so there is nothing to restore.
        if (!hasData) {
            return;
        }
        if (!hasSelection) {
            return;
        }
        if (activity == null) {
            return;
        }

        // Empty originals are skipped, so a key that was empty at construction keeps whatever
        // applyArea wrote to it.
        if (!StringUtils.isEmpty(userJson)){
            SpUtils.saveString(activity, "user", userJson);
        }

        if (!StringUtils.isEmpty(userId)){
            SpUtils.putString(activity, "user_id", userId);
        }

        if (!StringUtils.isEmpty(areaId)){
            SpUtils.putString(activity, "area_id", areaId);
        }

        if (!StringUtils.isEmpty(areaLevel)){
            SpUtils.putString(activity, "area_level", areaLevel);
        }

        if (!StringUtils.isEmpty(yhJbdwId)){
            SpUtils.putString(activity, "yh_jbdw_id", yhJbdwId);
        }

        LoggerUtils.logD("MaintenanceCompanyAreaController", "恢复原用户信息 user：" + userJson);
        LoggerUtils.logD("MaintenanceCompanyAreaController", "恢复原用户信息 mUserId：" + userId);
        LoggerUtils.logD("MaintenanceCompanyAreaController", "恢复原用户信息 mAreaId：" + areaId);
        LoggerUtils.logD("MaintenanceCompanyAreaController", "恢复原用户信息 mAreaLevel：" + areaLevel);
        LoggerUtils.logD("MaintenanceCompanyAreaController", "恢复原用户信息 mYhJbdDwId：" + yhJbdwId);
    }
}

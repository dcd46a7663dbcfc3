/*
 * Binds lists of three record kinds into RecyclerView rows through BaseQuickAdapter. The outer
 * adapter handles ModelSomeOneDkData, and two static nested adapters handle ModelSomeOneSdData and
 * ModelSomeOneQlData, each with its own item layout. Each adapter keeps a list of TcUpfld field
 * settings and walks it on every bind. It skips entries whose isAppVisible is not "1" and matches
 * the rest by field code to one TextView. A matched row gets the entry's display name, a colon and
 * the record's value: translated through DictHelper with the entry's dictionary, mapped by a fixed
 * two-way choice, or handed to FieldValueBinder with a code list from PlanOptionLists.
 */
package onemap.peldavio.com.gjonemap.attr_query.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.attr_query.model.ModelSomeOneDkData;
import onemap.peldavio.com.gjonemap.attr_query.model.ModelSomeOneQlData;
import onemap.peldavio.com.gjonemap.attr_query.model.ModelSomeOneSdData;
import onemap.peldavio.com.gjonemap.attr_query.model.TcUpfld;
import onemap.guojiao.com.gjonemap.dict.DictHelper;
import onemap.guojiao.com.gjonemap.dict.FieldValueBinder;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;

/**
 * Adapter for ModelSomeOneDkData rows. Which TextViews get filled, and with what label, is decided
 * by upfldList at bind time and not by the record, so every row in one adapter instance shows the
 * same set of fields.
 */
public class AdapterDkData extends BaseQuickAdapter<ModelSomeOneDkData, BaseViewHolder> {
    /**
     * Field settings held by reference, since the constructor stores the caller's list as is.
     * Entries added or changed later take effect the next time a row is bound; rows already on
     * screen keep their text until then. A null or empty list makes every bind do nothing.
     */
    private List<TcUpfld> upfldList;

    /**
     * The layout id passed to the super constructor makes BaseQuickAdapter inflate
     * layout_data_dk_item for each row, and data becomes the adapter's item list.
     */
    public AdapterDkData(List<ModelSomeOneDkData> data,
                         List<TcUpfld> upfldList,
                         DkAdapterCallback callback
    ) {
        super(R.layout.layout_data_dk_item, data);
        this.upfldList = upfldList;
    }

    /**
     * Called by BaseQuickAdapter for each row it binds, including recycled holders. It only sets
     * text and switches rows on, never clears or hides them. A row therefore keeps earlier content
     * when no setting matches its view.
     */
    @Override
    protected void convert(BaseViewHolder helper, ModelSomeOneDkData item) {
        // Returning here leaves a recycled holder showing whatever the previous item bound into
        // it.
        if (upfldList == null || upfldList.isEmpty()) return;

        // Settings are applied in list order. If two visible entries carry the same field code,
        // both write the same view, and the later entry's label and value are what remains. The
        // on-screen order of rows comes from the item layout, not from the order of this list.
        for (TcUpfld f : upfldList) {
            // Only the exact string "1" passes. Null, "0", " 1" or any other value skips the
            // entry, and its view is not touched.
            if (!"1".equals(f.getIsAppVisible())) continue;

            // A Java string switch calls hashCode on its selector, so a visible entry with a null
            // field code throws NullPointerException and stops binding for this row. A code with
            // no matching case passes through the switch without effect.
            switch (f.getFieldCode()) {
                case "dkbm":
                    // Each plain case first calls setGone with true on the row's view, then writes
                    // the display name, ": " and the value after DictHelper.translateCode with
                    // this entry's dictionary. For example, fieldName "A" and a translated value
                    // "B" give "A: B". A null fieldName is concatenated as the text null.
                    helper.setGone(R.id.tv_dkbm, true);
                    helper.setText(R.id.tv_dkbm, f.getFieldName() + ": " + DictHelper.translateCode(item.getDkbm(), f.getFieldDic()));
                    break;
                case "dkmc":
                    helper.setGone(R.id.tv_dkmc, true);
                    helper.setText(R.id.tv_dkmc, f.getFieldName() + ": " + DictHelper.translateCode(item.getDkmc(), f.getFieldDic()));
                    break;
                case "dkkd":
                    helper.setGone(R.id.tv_dkkd, true);
                    helper.setText(R.id.tv_dkkd, f.getFieldName() + ": " + DictHelper.translateCode(item.getDkkd(), f.getFieldDic()));
                    break;
                case "lxbm":
                    helper.setGone(R.id.tv_lxbm, true);
                    helper.setText(R.id.tv_lxbm, f.getFieldName() + ": " + DictHelper.translateCode(item.getLxbm(), f.getFieldDic()));
                    break;
                case "lxmc":
                    helper.setGone(R.id.tv_lxmc, true);
                    helper.setText(R.id.tv_lxmc, f.getFieldName() + ": " + DictHelper.translateCode(item.getLxmc(), f.getFieldDic()));
                    break;
                case "dklx":
                    helper.setGone(R.id.tv_dklx, true);
                    // This field is not dictionary-translated: fieldDic is ignored and the raw
                    // value is compared with "1". Only "1" shows 汽车渡口 and every other value,
                    // including an empty string or null, shows 人行渡口.
                    helper.setText(R.id.tv_dklx, f.getFieldName() + ": " + ("1".equals(item.getDklx()) ? "汽车渡口" : "人行渡口"));
                    break;
                case "ldxlh":
                    helper.setGone(R.id.tv_ldxlh, true);
                    helper.setText(R.id.tv_ldxlh, f.getFieldName() + ": " + DictHelper.translateCode(item.getLdxlh(), f.getFieldDic()));
                    break;
                case "sfjd":
                    helper.setGone(R.id.tv_sfjd, true);
                    // This uses the same fixed mapping as dklx: only "1" gives 是 and anything else
                    // gives 否, including a null value.
                    helper.setText(R.id.tv_sfjd, f.getFieldName() + ": " + ("1".equals(item.getSfjd()) ? "是" : "否"));
                    break;
            }
        }
    }

    /**
     * Declares no methods; it is the type of the constructor's third parameter.
     */
    public interface DkAdapterCallback {}


    /**
     * Static nested adapter for ModelSomeOneSdData using layout_data_sd_item. Being static, it has
     * no link to an outer AdapterDkData instance and shares no state with it. It follows the same
     * bind rules as the outer adapter, but some of its field codes go through FieldValueBinder
     * instead of DictHelper.
     */
    public static class AdapterSdData extends BaseQuickAdapter<ModelSomeOneSdData, BaseViewHolder> {
        /**
         * Kept by reference like the outer adapter's list. A null or empty list turns every bind
         * into a no-op.
         */
        private List<TcUpfld> upfldList;

        /**
         * Same contract as the outer constructor: data is handed to BaseQuickAdapter, and
         * upfldList is stored without copying.
         */
        public AdapterSdData(List<ModelSomeOneSdData> data, List<TcUpfld> upfldList, SdAdapterCallback callback) {
            super(R.layout.layout_data_sd_item, data);
            this.upfldList = upfldList;
        }

        /**
         * Same loop shape as the outer convert: an early return on a null or empty settings list,
         * a skip unless isAppVisible is "1", then a switch on the field code.
         */
        @Override
        protected void convert(BaseViewHolder helper, ModelSomeOneSdData item) {
            if (upfldList == null || upfldList.isEmpty()) return;

            for (TcUpfld upfld : upfldList) {
                // 1. 检查显示字段
                if (!"1".equals(upfld.getIsAppVisible())) {
                    continue;
                }

                // Both values are read once per entry and reused by the plain cases below. The
                // FieldValueBinder cases receive the whole entry instead.
                String fieldName = upfld.getFieldName();
                String fieldCode = upfld.getFieldCode();

                // As in the outer adapter, a visible entry with a null field code throws
                // NullPointerException here, and an unmatched code changes nothing.
                switch (fieldCode) {
                    case "sdbm":
                        helper.setGone(R.id.tv_sdbm, true);
                        helper.setText(R.id.tv_sdbm, fieldName + ": " +DictHelper.translateCode(item.getSdbm(),upfld.getFieldDic()));
                        break;
                    case "sdmc":
                        helper.setGone(R.id.tv_sdmc, true);
                        helper.setText(R.id.tv_sdmc, fieldName + ": " + DictHelper.translateCode(item.getSdmc(),upfld.getFieldDic()));
                        break;
                    case "gydwdm":
                        helper.setGone(R.id.tv_gydwdm, true);
                        helper.setText(R.id.tv_gydwdm, fieldName + ": " + DictHelper.translateCode(item.getGydwdm(),upfld.getFieldDic()));
                        break;
                    case "gydwmc":
                        helper.setGone(R.id.tv_gydwmc, true);
                        helper.setText(R.id.tv_gydwmc, fieldName + ": " + DictHelper.translateCode(item.getGydwmc(),upfld.getFieldDic()));
                        break;
                    // The field code gydwxzQl writes to the view tv_gydwxz, so a search by the
                    // code alone will not find the view id.
                    case "gydwxzQl":
                        helper.setGone(R.id.tv_gydwxz, true);
                        helper.setText(R.id.tv_gydwxz, fieldName + ": " + DictHelper.translateCode(item.getGydwxzQl(),upfld.getFieldDic()));
                        break;
                    case "jgdwmc":
                        helper.setGone(R.id.tv_jgdwmc, true);
                        helper.setText(R.id.tv_jgdwmc, fieldName + ": " + DictHelper.translateCode(item.getJgdwmc(),upfld.getFieldDic()));
                        break;
                    case "jldwmc":
                        helper.setGone(R.id.tv_jldwmc, true);
                        helper.setText(R.id.tv_jldwmc, fieldName + ": " + DictHelper.translateCode(item.getJldwmc(),upfld.getFieldDic()));
                        break;
                    case "jsdwmc":
                        helper.setGone(R.id.tv_jsdwmc, true);
                        helper.setText(R.id.tv_jsdwmc, fieldName + ": " + DictHelper.translateCode(item.getJsdwmc(),upfld.getFieldDic()));
                        break;
                    // jcsj, pdrq and tcrq get no parsing or formatting here beyond
                    // DictHelper.translateCode; its result is shown as returned.
                    case "jcsj":
                        helper.setGone(R.id.tv_jcsj, true);
                        helper.setText(R.id.tv_jcsj, fieldName + ": " + DictHelper.translateCode(item.getJcsj(),upfld.getFieldDic()));
                        break;
                    case "pdrq":
                        helper.setGone(R.id.tv_pdrq, true);
                        helper.setText(R.id.tv_pdrq, fieldName + ": " + DictHelper.translateCode(item.getPdrq(),upfld.getFieldDic()));
                        break;

                    case "sgdwmc":
                        helper.setGone(R.id.tv_sgdwmc, true);
                        helper.setText(R.id.tv_sgdwmc, fieldName + ": " + DictHelper.translateCode(item.getSgdwmc(),upfld.getFieldDic()));
                        break;
                    case "shrName":
                        helper.setGone(R.id.tv_shrname, true);
                        helper.setText(R.id.tv_shrname, fieldName + ": " + DictHelper.translateCode(item.getShrName(),upfld.getFieldDic()));
                        break;
                    case "shrdh":
                        helper.setGone(R.id.tv_shrdh, true);
                        helper.setText(R.id.tv_shrdh, fieldName + ": " + DictHelper.translateCode(item.getShrdh(),upfld.getFieldDic()));
                        break;
                    case "sjdwmc":
                        helper.setGone(R.id.tv_sjdwmc, true);
                        helper.setText(R.id.tv_sjdwmc, fieldName + ": " + DictHelper.translateCode(item.getSjdwmc(),upfld.getFieldDic()));
                        break;

                    case "tbdwfzr":
                        helper.setGone(R.id.tv_tbdwfzr, true);
                        helper.setText(R.id.tv_tbdwfzr, fieldName + ": " + DictHelper.translateCode(item.getTbdwfzr(),upfld.getFieldDic()));
                        break;
                    case "tbr":
                        helper.setGone(R.id.tv_tbr, true);
                        helper.setText(R.id.tv_tbr, fieldName + ": " + DictHelper.translateCode(item.getTbr(),upfld.getFieldDic()));
                        break;
                    case "tbrdh":
                        helper.setGone(R.id.tv_tbrdh, true);
                        helper.setText(R.id.tv_tbrdh, fieldName + ": " + DictHelper.translateCode(item.getTbrdh(),upfld.getFieldDic()));
                        break;
                    case "tcrq":
                        helper.setGone(R.id.tv_tcrq, true);
                        helper.setText(R.id.tv_tcrq, fieldName + ": " + DictHelper.translateCode(item.getTcrq(),upfld.getFieldDic()));
                        break;

                    case "aqtdsl":
                        helper.setGone(R.id.tv_aqtdsl, true);
                        helper.setText(R.id.tv_aqtdsl, fieldName + ": " + DictHelper.translateCode(item.getAqtdsl(),upfld.getFieldDic()));
                        break;
                    case "rxdk":
                        helper.setGone(R.id.tv_rxdk, true);
                        helper.setText(R.id.tv_rxdk, fieldName + ": " + DictHelper.translateCode(item.getRxdk(),upfld.getFieldDic()));
                        break;

                    case "sdjg":
                        helper.setGone(R.id.tv_sdjg, true);
                        helper.setText(R.id.tv_sdjg, fieldName + ": " + DictHelper.translateCode(item.getSdjg(),upfld.getFieldDic()));
                        break;
                    case "sdjk":
                        helper.setGone(R.id.tv_sdjk, true);
                        helper.setText(R.id.tv_sdjk, fieldName + ": " + DictHelper.translateCode(item.getSdjk(),upfld.getFieldDic()));
                        break;
                    case "sdcd":
                        helper.setGone(R.id.tv_sdcd, true);
                        helper.setText(R.id.tv_sdcd, fieldName + ": " + DictHelper.translateCode(item.getSdcd(),upfld.getFieldDic()));
                        break;

                    case "sdqk":
                        helper.setGone(R.id.tv_sdqk, true);
                        helper.setText(R.id.tv_sdqk, fieldName + ": " + DictHelper.translateCode(item.getSdqk(),upfld.getFieldDic()));
                        break;
                    case "sdpslx":
                        // This branch leaves visibility and text to FieldValueBinder and does not
                        // call setGone itself. The binder gets the holder, the whole setting, the
                        // target view id, the raw value and the code list that PlanOptionLists
                        // builds for this field. The factory is called again on every bind.
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_sdpslx, item.getSdpslx(), PlanOptionLists.createOptionsCodes1to9Drainage());
                        break;
                    case "sfyxfss":
                        // sfyxfss, sfcq, sfnrtj and sfsxsd all pass the list from
                        // createOptionsCodes1to2Yes, so a change to that factory affects all four
                        // rows.
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_sfyxfss, item.getSfyxfss(), PlanOptionLists.createOptionsCodes1to2Yes());
                        break;
                    case "sddzsb":
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_sddzsb, item.getSddzsb(), PlanOptionLists.createOptionsCodes1to9Equipment());
                        break;
                    case "sdtf":
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_sdtf, item.getSdtf(), PlanOptionLists.createOptionsCodes1to9Ventilation());
                        break;
                    case "sdzm":
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_sdzm, item.getSdzm(), PlanOptionLists.createOptionsCodes1to3());
                        break;
                    case "cqcl":
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_rdcl, item.getCqcl(), PlanOptionLists.createOptionsCodes1to99Material());
                        break;
                    case "dkxs":
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_dkxs, item.getDkxs(), PlanOptionLists.createOptionsCodes1to9Opening());
                        break;
                    case "dmxs":
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_dmxs, item.getDmxs(), PlanOptionLists.createOptionsCodes1to9Arch());
                        break;
                    case "gcxz":
                        // gcxz, like bz below, uses the same view id and the same plain DictHelper
                        // path as the case of the same name in AdapterQlData.
                        helper.setGone(R.id.tv_gcxz, true);
                        helper.setText(R.id.tv_gcxz, fieldName + ": " + DictHelper.translateCode(item.getGcxz(),upfld.getFieldDic()));
                        break;

                    case "acdfl":
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_acdfl, item.getAcdfl(), PlanOptionLists.createOptionsCodes1to4Tunnel());
                        break;
                    case "sdpddw":
                        helper.setGone(R.id.tv_sdpddw, true);
                        helper.setText(R.id.tv_sdpddw, fieldName + ": " + DictHelper.translateCode(item.getSdpddw(),upfld.getFieldDic()));
                        break;
                    case "sdpddj":
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_sdpddj, item.getSdpddj(), PlanOptionLists.createOptionsCodes1to5Class());
                        break;
                    case "bz":
                        helper.setGone(R.id.tv_bz, true);
                        helper.setText(R.id.tv_bz, fieldName + ": " + DictHelper.translateCode(item.getBz(),upfld.getFieldDic()));
                        break;
                    case "lwdzhxzdj":
                        // Two binders run on the same view, in this order: the dictionary text is
                        // set first, then FieldValueBinder runs with createStringKeyOptions. If
                        // the binder writes text, its result is what the row finally shows.
                        helper.setGone(R.id.tv_lwdzhxzdj, true);
                        helper.setText(R.id.tv_lwdzhxzdj, fieldName + ": " + DictHelper.translateCode(item.getLwdzhxzdj(),upfld.getFieldDic()));
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_lwdzhxzdj, item.getLwdzhxzdj(), PlanOptionLists.createStringKeyOptions());
                        break;
                    case "sfcq":
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_sfcq, item.getSfcq(), PlanOptionLists.createOptionsCodes1to2Yes());
                        break;
                    case "sdzxzh":
                        helper.setGone(R.id.tv_sdzxzh, true);
                        helper.setText(R.id.tv_sdzxzh, fieldName + ": " + DictHelper.translateCode(item.getSdzxzh(),upfld.getFieldDic()));
                        break;
                    // rkwzJd and rkwzWd are bound as two separate rows. Each value only passes
                    // through the dictionary, with no number formatting in this code.
                    case "rkwzJd":
                        helper.setGone(R.id.tv_rkwzJd, true);
                        helper.setText(R.id.tv_rkwzJd, fieldName + ": " + DictHelper.translateCode(item.getRkwzJd(),upfld.getFieldDic()));
                        break;
                    case "rkwzWd":
                        helper.setGone(R.id.tv_rkwzWd, true);
                        helper.setText(R.id.tv_rkwzWd, fieldName + ": " + DictHelper.translateCode(item.getRkwzWd(),upfld.getFieldDic()));
                        break;
                    case "rkzh":
                        helper.setGone(R.id.tv_rkzh, true);
                        helper.setText(R.id.tv_rkzh, fieldName + ": " + DictHelper.translateCode(item.getRkzh(),upfld.getFieldDic()));
                        break;
                    case "sfnrtj":
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_sfnrtj, item.getSfnrtj(), PlanOptionLists.createOptionsCodes1to2Yes());
                        break;
                    case "sfsxsd":
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_sfsxsd, item.getSfsxsd(), PlanOptionLists.createOptionsCodes1to2Yes());
                        break;
                }
            }
        }

        /**
         * Declares no methods; it is the type of this adapter's third constructor parameter.
         */
        public interface SdAdapterCallback {
        }
    }

    /**
     * Static nested adapter for ModelSomeOneQlData using layout_data_ql_item, with the same bind
     * rules as the other two. Many codes here, such as gcxz, bz, tbr, sgdwmc, gydwxzQl and
     * lwdzhxzdj, also appear in AdapterSdData and write views with the same ids. Each id is looked
     * up within this holder's own row view.
     */
    public static class AdapterQlData extends BaseQuickAdapter<ModelSomeOneQlData, BaseViewHolder> {
        /**
         * Stored by reference from the constructor. Later edits to the caller's list show up on
         * the next bind.
         */
        private List<TcUpfld> upfldList;

        /**
         * Passes the layout and data to BaseQuickAdapter and keeps upfldList without copying, as
         * the sibling adapters do.
         */
        public AdapterQlData(List<ModelSomeOneQlData> data, List<TcUpfld> upfldList, QlAdapterCallback callback) {
            super(R.layout.layout_data_ql_item, data);
            this.upfldList = upfldList;
        }

        /**
         * Uses the same early return, visibility filter and field-code switch as
         * AdapterSdData.convert. Only the case list and the item getters differ.
         */
        @Override
        protected void convert(BaseViewHolder helper, ModelSomeOneQlData item) {
            if (upfldList == null || upfldList.isEmpty()) return;

            for (TcUpfld upfld : upfldList) {
                // 1. 检查显示字段
                if (!"1".equals(upfld.getIsAppVisible())) {
                    continue;
                }
                String fieldName = upfld.getFieldName();
                String fieldCode = upfld.getFieldCode();

                // An unknown code is ignored and a null code throws NullPointerException, as in
                // the other adapters.
                switch (fieldCode) {
                    case "xbcllx":
                        helper.setGone(R.id.tv_xbcllx, true);
                        helper.setText(R.id.tv_xbcllx, fieldName + ": " + DictHelper.translateCode(item.getXbcllx(), upfld.getFieldDic()));
                        break;
                    case "xbjgxs":
                        // xbjgxs goes through FieldValueBinder with createOptionsCodesBridge,
                        // while xbcllx just above uses the entry's dictionary. Which path a field
                        // takes is fixed per code here, not chosen from the setting.
                        FieldValueBinder.bindFieldValue( helper, upfld, R.id.tv_xbjgxs, item.getXbjgxs(), PlanOptionLists.createOptionsCodesBridge());
                        break;
                    case "qlcd":
                        helper.setGone(R.id.tv_qlcd, true);
                        helper.setText(R.id.tv_qlcd, fieldName + ": " + DictHelper.translateCode(item.getQlcd(), upfld.getFieldDic()));
                        break;
                    case "qlqk":
                        helper.setGone(R.id.tv_qlqk, true);
                        helper.setText(R.id.tv_qlqk, fieldName + ": " + DictHelper.translateCode(item.getQlqk(), upfld.getFieldDic()));
                        break;
                    case "qmjk":
                        helper.setGone(R.id.tv_qmjk, true);
                        helper.setText(R.id.tv_qmjk, fieldName + ": " + DictHelper.translateCode(item.getQmjk(), upfld.getFieldDic()));
                        break;
                    case "qmqk":
                        helper.setGone(R.id.tv_qmqk, true);
                        helper.setText(R.id.tv_qmqk, fieldName + ": " + DictHelper.translateCode(item.getQmqk(), upfld.getFieldDic()));
                        break;
                    // qlwzWd is listed before qlwzJd, but case order has no effect on display:
                    // each case writes only its own view, and the layout decides placement.
                    case "qlwzWd":
                        helper.setGone(R.id.tv_qlwzWd, true);
                        helper.setText(R.id.tv_qlwzWd, fieldName + ": " + DictHelper.translateCode(item.getQlwzWd(), upfld.getFieldDic()));
                        break;
                    case "qlwzJd":
                        helper.setGone(R.id.tv_qlwzJd, true);
                        helper.setText(R.id.tv_qlwzJd, fieldName + ": " + DictHelper.translateCode(item.getQlwzJd(), upfld.getFieldDic()));
                        break;
                    // The code centerzh writes to tv_qlcenterzh, whose id does not match the code.
                    case "centerzh":
                        helper.setGone(R.id.tv_qlcenterzh, true);
                        helper.setText(R.id.tv_qlcenterzh, fieldName + ": " + DictHelper.translateCode(item.getCenterzh(), upfld.getFieldDic()));
                        break;
                    case "ajchnxf":
                        // Each FieldValueBinder case names its own list factory, such as
                        // createOptionsCodes0to3 here and createOptionsCodes1to4 for the next
                        // field. A case that is moved or copied must keep the factory that belongs
                        // to its field.
                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_ajchnxf, item.getAjchnxf(), PlanOptionLists.createOptionsCodes0to3());
                        break;
                    case "ycqjtgzcs":
                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_ycqjtgzcs, item.getYcqjtgzcs(), PlanOptionLists.createOptionsCodes1to4());
                        break;
                    case "gcxz":
                        helper.setGone(R.id.tv_gcxz, true);
                        helper.setText(R.id.tv_gcxz, fieldName + ": " + DictHelper.translateCode(item.getGcxz(), upfld.getFieldDic()));
                        break;
                    case "bz":
                        helper.setGone(R.id.tv_bz, true);
                        helper.setText(R.id.tv_bz, fieldName + ": " + DictHelper.translateCode(item.getBz(), upfld.getFieldDic()));
                        break;
                    case "zzlx":
                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_zzlx, item.getZzlx(), PlanOptionLists.createOptionsCodes0to9Support());
                        break;
                    case "qtfzsslx":

                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_qtfzsslx, item.getQtfzsslx(), PlanOptionLists.createOptionsCodes1to3Protection());
                        break;
                    case "sfnrtj":

                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_sfnrtj, item.getSfnrtj(), PlanOptionLists.createOptionsCodes1to2Yes());
                        break;

                    case "lwdzhxzdj":
                        // In this adapter lwdzhxzdj goes only through FieldValueBinder.
                        // AdapterSdData sets DictHelper text on the same code first.
                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_lwdzhxzdj, item.getLwdzhxzdj(), PlanOptionLists.createStringKeyOptions());

                        break;
                    case "ssflx":

                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_ssflx, item.getSsflx(), PlanOptionLists.createOptionsCodes0to6());
                        break;
                    case "qtlx":

                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_qtlx, item.getQtlx(), PlanOptionLists.createOptionsCodes0to90Bridge());
                        break;
                    case "bgyy":
                        helper.setGone(R.id.tv_bgyy, true);
                        helper.setText(R.id.tv_bgyy, fieldName + ": " + DictHelper.translateCode(item.getBgyy(), upfld.getFieldDic()));
                        break;
                    case "tbdw":
                        helper.setGone(R.id.tv_tbdw, true);
                        helper.setText(R.id.tv_tbdw, fieldName + ": " + DictHelper.translateCode(item.getTbdw(), upfld.getFieldDic()));
                        break;
                    case "tbdwdm":
                        helper.setGone(R.id.tv_tbdwdm, true);
                        helper.setText(R.id.tv_tbdwdm, fieldName + ": " + DictHelper.translateCode(item.getTbdwdm(), upfld.getFieldDic()));
                        break;
                    case "tbdwfzr":
                        helper.setGone(R.id.tv_tbdwfzr, true);
                        helper.setText(R.id.tv_tbdwfzr, fieldName + ": " + DictHelper.translateCode(item.getTbdwfzr(), upfld.getFieldDic()));
                        break;
                    case "tbr":
                        helper.setGone(R.id.tv_tbr, true);
                        helper.setText(R.id.tv_tbr, fieldName + ": " + DictHelper.translateCode(item.getTbr(), upfld.getFieldDic()));
                        break;
                    case "tbrdh":
                        helper.setGone(R.id.tv_tbrdh, true);
                        helper.setText(R.id.tv_tbrdh, fieldName + ": " + DictHelper.translateCode(item.getTbrdh(), upfld.getFieldDic()));
                        break;
                    case "tcrq":
                        helper.setGone(R.id.tv_tcrq, true);
                        helper.setText(R.id.tv_tcrq, fieldName + ": " + DictHelper.translateCode(item.getTcrq(), upfld.getFieldDic()));
                        break;

                    case "sfxz":

                        // sfxz passes createOptionsCodes1to3Alt, not the createOptionsCodes1to2Yes
                        // list that sfnrtj and sfwq pass.
                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_sfxz, item.getSfxz(), PlanOptionLists.createOptionsCodes1to3Alt());
                        break;
                    case "sjhz":

                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_sjhz, item.getSjhz(), PlanOptionLists.createOptionsCodes1to9Road());
                        break;
                    case "jszkpd":

                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_jszkpd, item.getJszkpd(), PlanOptionLists.createOptionsCodes1to5());
                        break;
                    case "sfwq":

                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_sfwq, item.getSfwq(), PlanOptionLists.createOptionsCodes1to2Yes());
                        break;

                    case "sbjgcllx":

                        // sbjgcllx, zqsbgzjgss, qtlx and qdlx each pass a different factory, even
                        // where the names share a code range. The binder receives only the list
                        // this case names.
                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_sbjgcllx, item.getSbjgcllx(), PlanOptionLists.createOptionsCodes0to90Concrete());
                        break;
                    case "zqsbgzjgss":

                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_zqsbgzjgss, item.getZqsbgzjgss(), PlanOptionLists.createOptionsCodes0to90Girder());
                        break;
                    case "qdlx":
                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_qdlx, item.getQdlx(), PlanOptionLists.createOptionsCodes10to90Wall());
                        break;
                    case "kjzc":
                        helper.setGone(R.id.tv_kjzc, true);
                        helper.setText(R.id.tv_kjzc, fieldName + ": " + DictHelper.translateCode(item.getKjzc(), upfld.getFieldDic()));
                        break;
                    case "dkzdkj":
                        helper.setGone(R.id.tv_dkzdkj, true);
                        helper.setText(R.id.tv_dkzdkj, fieldName + ": " + DictHelper.translateCode(item.getDkzdkj(), upfld.getFieldDic()));
                        break;


                    case "thdj":

                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_thdj, item.getThdj(), PlanOptionLists.createOptionsCodes0to9());
                        break;
                    case "kzdj":

                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_kzdj, item.getKzdj(), PlanOptionLists.createOptionsCodes1to5Ratio());
                        break;
                    case "kydwlx":

                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_kydwlx, item.getKydwlx(), PlanOptionLists.createOptionsCodes1to9Way());
                        break;
                    case "ljqlb":

                        FieldValueBinder.bindFieldValue(helper, upfld, R.id.tv_ljqlb, item.getLjqlb(), PlanOptionLists.createOptionsCodes1to9Junction());
                        break;
                    // qlpddw, like the unit and contact cases that follow, is a plain
                    // dictionary-translated row. setGone with true runs before setText.
                    case "qlpddw":
                        helper.setGone(R.id.tv_qlpddw, true);
                        helper.setText(R.id.tv_qlpddw, fieldName + ": " + DictHelper.translateCode(item.getQlpddw(), upfld.getFieldDic()));
                        break;
                    case "sgdwmc":
                        helper.setGone(R.id.tv_sgdwmc, true);
                        helper.setText(R.id.tv_sgdwmc, fieldName + ": " + DictHelper.translateCode(item.getSgdwmc(), upfld.getFieldDic()));
                        break;
                    case "gydwmc":
                        helper.setGone(R.id.tv_gydwmc, true);
                        helper.setText(R.id.tv_gydwmc, fieldName + ": " + DictHelper.translateCode(item.getGydwmc(), upfld.getFieldDic()));
                        break;
                    case "gydwdm":
                        helper.setGone(R.id.tv_gydwdm, true);
                        helper.setText(R.id.tv_gydwdm, fieldName + ": " + DictHelper.translateCode(item.getGydwdm(), upfld.getFieldDic()));
                        break;

                    case "qlgzdw":
                        helper.setGone(R.id.tv_qlgzdw, true);
                        helper.setText(R.id.tv_qlgzdw, fieldName + ": " + DictHelper.translateCode(item.getQlgzdw(), upfld.getFieldDic()));
                        break;
                    case "shrName":
                        helper.setGone(R.id.tv_shrname, true);
                        helper.setText(R.id.tv_shrname, fieldName + ": " + DictHelper.translateCode(item.getShrName(), upfld.getFieldDic()));
                        break;
                    case "shrdh":
                        helper.setGone(R.id.tv_shrdh, true);
                        helper.setText(R.id.tv_shrdh, fieldName + ": " + DictHelper.translateCode(item.getShrdh(), upfld.getFieldDic()));
                        break;

                    case "pdrq":
                        helper.setGone(R.id.tv_pdrq, true);
                        helper.setText(R.id.tv_pdrq, fieldName + ": " + DictHelper.translateCode(item.getPdrq(), upfld.getFieldDic()));
                        break;
                    case "jsdwmc":
                        helper.setGone(R.id.tv_jsdwmc, true);
                        helper.setText(R.id.tv_jsdwmc, fieldName + ": " + DictHelper.translateCode(item.getJsdwmc(), upfld.getFieldDic()));
                        break;
                    case "jldwmc":
                        helper.setGone(R.id.tv_jldwmc, true);
                        helper.setText(R.id.tv_jldwmc, fieldName + ": " + DictHelper.translateCode(item.getJldwmc(), upfld.getFieldDic()));
                        break;
                    case "jgdwmc":
                        helper.setGone(R.id.tv_jgdwmc, true);
                        helper.setText(R.id.tv_jgdwmc, fieldName + ": " + DictHelper.translateCode(item.getJgdwmc(), upfld.getFieldDic()));
                        break;
                    // gydwxzQl writes tv_gydwxz here too, the same view id AdapterSdData uses for
                    // this code.
                    case "gydwxzQl":
                        helper.setGone(R.id.tv_gydwxz, true);
                        helper.setText(R.id.tv_gydwxz, fieldName + ": " + DictHelper.translateCode(item.getGydwxzQl(), upfld.getFieldDic()));
                        break;
                }
            }


        }

        /**
         * Declares no methods; it is the type of this adapter's third constructor parameter.
         */
        public interface QlAdapterCallback {
        }
    }


}

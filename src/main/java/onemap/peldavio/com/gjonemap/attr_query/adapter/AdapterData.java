/*
 * Binds one road-section record per list row: for each configured field, its code picks the row
 * view that gets a labelled value. The field list given at construction is read again for every
 * row, so every row shows the same set of fields. Plain fields go through DictHelper.translateCode
 * with the field's dictionary and are shown as name, colon, value. Choice fields go to
 * FieldValueBinder with an option list from PlanOptionLists. The library calls convert once for
 * each item it binds.
 */
package onemap.peldavio.com.gjonemap.attr_query.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.attr_query.model.ModelSomeOneLdData;
import onemap.peldavio.com.gjonemap.attr_query.model.TcUpfld;
import onemap.guojiao.com.gjonemap.dict.DictHelper;
import onemap.guojiao.com.gjonemap.dict.FieldValueBinder;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;

/**
 * BaseQuickAdapter manages the record list; this subclass only adds per-row binding driven by the
 * field list.
 */
public class AdapterData extends BaseQuickAdapter<ModelSomeOneLdData, BaseViewHolder> {
    // Fields to show; each one is bound to its view by field code
    private List<TcUpfld> fields;
    public interface Callback {
    }
    /**
     * Every row is inflated from data_show_item_layout_all_fld, so that layout has to contain a
     * view for each id used in convert. The record list goes straight to the base adapter.
     */
    public AdapterData(List<ModelSomeOneLdData> ldDataList, List<TcUpfld> fieldList ,Callback dismissCallback) {
        super(R.layout.data_show_item_layout_all_fld, ldDataList);

        // Kept by reference and read on each convert call, so changes to this list take effect the
        // next time rows are bound.
        this.fields = fieldList;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ModelSomeOneLdData ldData) {

        // With no record or no fields there is nothing to bind, so the row is left as it is. An
        // empty field list therefore shows no values at all.
        if(ldData==null || fields==null || fields.isEmpty()) {
            return ;
        }

        // Fields are bound in list order, but each code writes only its own view, so the order
        // does not change the result. If a code appears twice, the same view is written twice and
        // the later entry's label and dictionary win.
        for(TcUpfld fieldInfo : fields){
            // A code with no case below is skipped silently, so a new field needs both a case here
            // and a matching view in the row layout.
            switch (fieldInfo.getFieldCode()){
                case "xzqh":
                    // In this library setGone(id, true) makes the view visible. The text is the
                    // field name, a colon and a space, then the record's value translated through
                    // the field's dictionary.
                    holder.setGone(R.id.tv_xzqh_code, true);
                    holder.setText(R.id.tv_xzqh_code, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getXzqh(), fieldInfo.getFieldDic()));
                    break;
                case "sfwcgld":
                    // Choice fields go to FieldValueBinder instead. It gets the holder, the field,
                    // the target view id, the raw value and an option list to show that value
                    // with.
                    FieldValueBinder.bindFieldValue(holder, fieldInfo, R.id.tv_sfwcgld, ldData.getSfwcgld(), PlanOptionLists.createOptionsCodes1to2Yes());
                    break;
                case "lxbm":
                    holder.setGone(R.id.tv_lxbm, true);
                    holder.setText(R.id.tv_lxbm, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getLxbm(), fieldInfo.getFieldDic()));
                    break;
                case "ldjsdj":
                    // This field takes a different option list from PlanOptionLists than sfwcgld
                    // and the other fields built like it. Each list is rebuilt on every bind.
                    FieldValueBinder.bindFieldValue(holder, fieldInfo, R.id.tv_ldjsdj, ldData.getLdjsdj(), PlanOptionLists.createOptionsCodes0to6Road());
                    break;
                case "lxmc":
                    holder.setGone(R.id.tv_lxmc, true);
                    holder.setText(R.id.tv_lxmc, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getLxmc(), fieldInfo.getFieldDic()));
                    break;
                case "sfwqdld":
                    FieldValueBinder.bindFieldValue(holder, fieldInfo, R.id.tv_sfwqdld, ldData.getSfwqdld(), PlanOptionLists.createOptionsCodes1to2Yes());
                    break;
                case "ldlc":
                    holder.setGone(R.id.tv_ldlc, true);
                    holder.setText(R.id.tv_ldlc, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getLdlc(), fieldInfo.getFieldDic()));
                    break;
                case "ylhlc":
                    holder.setGone(R.id.tv_ylhlc, true);
                    holder.setText(R.id.tv_ylhlc, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getYlhlc(), fieldInfo.getFieldDic()));
                    break;
                case "yhlc":
                    holder.setGone(R.id.tv_yhlc, true);
                    holder.setText(R.id.tv_yhlc, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getYhlc(), fieldInfo.getFieldDic()));
                    break;
                case "klhlc":
                    holder.setGone(R.id.tv_klhlc, true);
                    holder.setText(R.id.tv_klhlc, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getKlhlc(), fieldInfo.getFieldDic()));
                    break;
                case "ldxlh":
                    holder.setGone(R.id.tv_ldxlh, true);
                    holder.setText(R.id.tv_ldxlh, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getLdxlh(), fieldInfo.getFieldDic()));
                    break;
                case "sfyfgs":
                    FieldValueBinder.bindFieldValue(holder, fieldInfo, R.id.tv_sfyfgs, ldData.getSfyfgs(), PlanOptionLists.createOptionsCodes1to2Yes());
                    break;
                case "sjlc":
                    holder.setGone(R.id.tv_sjlc, true);
                    holder.setText(R.id.tv_sjlc, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getSjlc(), fieldInfo.getFieldDic()));
                    break;
                case "sfwcfld":
                    FieldValueBinder.bindFieldValue(holder, fieldInfo, R.id.tv_sfwcfld, ldData.getSfwcfld(), PlanOptionLists.createOptionsCodes1to2Yes());
                    break;
                case "ljkd":
                    holder.setGone(R.id.tv_ljkd, true);
                    holder.setText(R.id.tv_ljkd, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getLjkd(), fieldInfo.getFieldDic()));
                    break;
                case "ldlmlx":
                    // ldlmlx has its own option list, unlike the other choice fields.
                    FieldValueBinder.bindFieldValue(holder, fieldInfo, R.id.tv_ldlmlx, ldData.getLdlmlx(), PlanOptionLists.createOptionsCodes1to35());
                    break;
                case "lmkd":
                    holder.setGone(R.id.tv_lmkd, true);
                    holder.setText(R.id.tv_lmkd, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getLmkd(), fieldInfo.getFieldDic()));
                    break;
                case "sfqytc":
                    FieldValueBinder.bindFieldValue(holder, fieldInfo, R.id.tv_sfqytc, ldData.getSfqytc(), PlanOptionLists.createOptionsCodes1to2Yes());
                    break;
                case "qytclc":
                    holder.setGone(R.id.tv_qytclc, true);
                    holder.setText(R.id.tv_qytclc, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getQytclc(), fieldInfo.getFieldDic()));
                    break;
                case "qdmc":
                    holder.setGone(R.id.tv_qdmc, true);
                    holder.setText(R.id.tv_qdmc, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getQdmc(), fieldInfo.getFieldDic()));
                    break;
                case "qdzh":
                    holder.setGone(R.id.tv_qdzh, true);
                    holder.setText(R.id.tv_qdzh, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getQdzh(), fieldInfo.getFieldDic()));
                    break;
                case "qdsfwfjd":
                    FieldValueBinder.bindFieldValue(holder, fieldInfo, R.id.tv_qdsfwfjd, ldData.getQdsfwfjd(), PlanOptionLists.createOptionsCodes1to2Yes());
                    break;
                case "qdfjdlb":
                    // qdfjdlb and zdfjdlb share one option list, separate from the one used by
                    // qdsfwfjd and zdsfwfjd.
                    FieldValueBinder.bindFieldValue(holder, fieldInfo, R.id.tv_qdfjdlb, ldData.getQdfjdlb(), PlanOptionLists.createOptionsCodes1to4Boundary());
                    break;
                // The field code is camel case but the getter uses an underscore, so neither name
                // can be derived from the other and each pair has to be matched by hand.
                case "qdwzWd":
                    holder.setGone(R.id.tv_qdwzWd, true);
                    holder.setText(R.id.tv_qdwzWd, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getQdwz_wd(), fieldInfo.getFieldDic()));
                    break;

                case "qdwzJd":
                    holder.setGone(R.id.tv_qdwzJd, true);
                    holder.setText(R.id.tv_qdwzJd, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getQdwz_jd(), fieldInfo.getFieldDic()));
                    break;
                case "zdmc":
                    holder.setGone(R.id.tv_zdmc, true);
                    holder.setText(R.id.tv_zdmc, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getZdmc(), fieldInfo.getFieldDic()));
                    break;
                case "zdzh":
                    holder.setGone(R.id.tv_zdzh, true);
                    holder.setText(R.id.tv_zdzh, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getZdzh(), fieldInfo.getFieldDic()));
                    break;
                case "zdsfwfjd":
                    FieldValueBinder.bindFieldValue(holder, fieldInfo, R.id.tv_zdsfwfjd, ldData.getZdsfwfjd(), PlanOptionLists.createOptionsCodes1to2Yes());
                    break;
                case "zdfjdlb":
                    FieldValueBinder.bindFieldValue(holder, fieldInfo, R.id.tv_zdfjdlb, ldData.getZdfjdlb(), PlanOptionLists.createOptionsCodes1to4Boundary());
                    break;
                case "zdwzWd":
                    holder.setGone(R.id.tv_zdwzWd, true);
                    holder.setText(R.id.tv_zdwzWd, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getZdwz_wd(), fieldInfo.getFieldDic()));
                    break;

                case "zdwzJd":
                    holder.setGone(R.id.tv_zdwzJd, true);
                    holder.setText(R.id.tv_zdwzJd, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getZdwz_jd(), fieldInfo.getFieldDic()));
                    break;
                // The cf-prefixed codes read their own getters, separate from ldxlh and lxbm
                // above, and each is bound to its own view.
                case "cfLdxlh":
                    holder.setGone(R.id.tv_cfLdxlh, true);
                    holder.setText(R.id.tv_cfLdxlh, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getCfLdxlh(), fieldInfo.getFieldDic()));
                    break;
                case "cfLxbm":
                    holder.setGone(R.id.tv_cfLxbm, true);
                    holder.setText(R.id.tv_cfLxbm, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getCfLxbm(), fieldInfo.getFieldDic()));
                    break;

                case "cfldqdzh":
                    holder.setGone(R.id.tv_cfldqdzh, true);
                    holder.setText(R.id.tv_cfldqdzh, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getCfldqdzh(), fieldInfo.getFieldDic()));
                    break;

                // Like every plain field, the value is passed to DictHelper unchanged and its
                // result is shown after the label.
                case "cfldzdzh":
                    holder.setGone(R.id.tv_cfldzdzh, true);
                    holder.setText(R.id.tv_cfldzdzh, fieldInfo.getFieldName() + ": " + DictHelper.translateCode(ldData.getCfldzdzh(), fieldInfo.getFieldDic()));
                    break;
            }
        }

    }
}

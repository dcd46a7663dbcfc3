/*
 * Supplies the rows of a spinner whose entries are ModelFindLD records. getView builds the
 * collapsed view as one centered black line: the prompt 请选择 when getCrowid is empty, otherwise
 * getLxmc and getLdbm joined by a space. Each drop-down row inflates item_road_road_detail and
 * fills eleven labelled text views, but the prompt entry is handed back to getView. Surface-type
 * and technical-level codes are turned into labels by fixed switch tables: null shows as 未知 and an
 * unlisted code shows unchanged.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;

import tools.guojiao.com.gjtools.StringUtils;

public class RoadDetailAdapter<M> extends ArrayAdapter<ModelFindLD> {
    List<ModelFindLD>items = new ArrayList<>();
    Context context;


    public RoadDetailAdapter(Context context, int resource, List<ModelFindLD> items) {
        super(context, resource,items);
        // items now points at the caller's list instead of the empty ArrayList set at declaration,
        // and both views read it by position.
        this.items = items;
        // context is kept because both views inflate their own layouts through
        // LayoutInflater.from(context).
        this.context = context;
    }
    /**
     * Builds one expanded row: an entry with an empty getCrowid gets the collapsed layout, and
     * every other entry gets the full detail card.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The prompt entry is drawn the same way as the collapsed view.
        if(StringUtils.isEmpty(items.get(position).getCrowid())){
            // Passing null instead of convertView makes getView inflate a fresh
            // spinner_item_item_white view. A recycled detail row has no android.R.id.text1, so
            // the lookup there would return null.
            return getView(position, null, parent);
        }
        // A recycled view is reused only if it comes from item_road_road_detail, so the lookups
        // below find their views.
        if (convertView == null || convertView.findViewById(R.id.tv_ld_name) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_road_road_detail, parent, false);
        }
        TextView tv_ld_name = (TextView)convertView.findViewById(R.id.tv_ld_name);
        TextView tv_ld_code = (TextView)convertView.findViewById(R.id.tv_ld_code);
        TextView tv_ld_section_code = (TextView)convertView.findViewById(R.id.tv_ld_section_code);
        TextView tv_ld_section_order = convertView.findViewById(R.id.tv_ld_section_order);
        TextView tv_ld_base_width = convertView.findViewById(R.id.tv_ld_base_width);
        TextView tv_ld_surface_width = convertView.findViewById(R.id.tv_ld_surface_width);
        TextView tv_ld_surface_type = convertView.findViewById(R.id.tv_ld_surface_type);
        TextView tv_ld_tech_level = convertView.findViewById(R.id.tv_ld_tech_level);
        TextView tv_ld_travel_time = convertView.findViewById(R.id.tv_ld_travel_time);
        TextView tv_ld_rebuild_time = convertView.findViewById(R.id.tv_ld_rebuild_time);
        TextView tv_ld_section_mileage = convertView.findViewById(R.id.tv_ld_section_mileage);

        // These four lines concatenate the getter result directly, so a null value prints as the
        // text null rather than being replaced.
        tv_ld_name.setText("路线名称："+items.get(position).getLxmc());
        tv_ld_code.setText("路线编码："+items.get(position).getLxbm());
        tv_ld_section_code.setText("路段编码："+items.get(position).getLdbm());
        tv_ld_section_order.setText("路段序列号："+items.get(position).getLdxlh());
        // A null width becomes 0, so a null getLjkd shows 路基宽度：0 米. An empty string is not
        // replaced and shows 路基宽度： 米.
        String ljkd = items.get(position).getLjkd();
        tv_ld_base_width.setText("路基宽度："+(ljkd==null?"0":ljkd)+" 米");
        String lmkd = items.get(position).getLmkd();
        tv_ld_surface_width.setText("路面宽度："+(lmkd==null?"0":lmkd)+" 米");

        String ldlmlx = items.get(position).getLdlmlx();
        if(ldlmlx==null){
            ldlmlx="未知";
        }else{
            // A String switch compares with equals, so only exact codes match: 11 gives 沥青混凝土. An
            // unlisted code such as 4 has no default branch and shows as 路段路面类型：4.
            switch (ldlmlx){
                case "1":
                    ldlmlx="铺装路面";
                    break;
                case "2":
                    ldlmlx="简易铺装路面";
                    break;
                case "3":
                    ldlmlx="未铺装路面";
                    break;
                case "11":
                    ldlmlx="沥青混凝土";
                    break;
                case "12":
                    ldlmlx="水泥混凝土";
                    break;
                case "21":
                    ldlmlx="沥青贯入式";
                    break;
                case "22":
                    ldlmlx="沥青碎石";
                    break;
                case "23":
                    ldlmlx="沥青表面处治";
                    break;
                case "31":
                    ldlmlx="砂石路面";
                    break;
                case "32":
                    ldlmlx="石质路面";
                    break;
                case "33":
                    ldlmlx="渣石路面";
                    break;
                case "34":
                    ldlmlx="砖铺路面";
                    break;
                case "35":
                    ldlmlx="砼预制块";
                    break;
                case "36":
                    ldlmlx="无路面";
                    break;
            }
        }
        tv_ld_surface_type.setText("路段路面类型："+ldlmlx);

        String ldjsdj = items.get(position).getLdjsdj();
        if(ldjsdj==null){
            ldjsdj = "未知";
        }else{
            // Same scheme for the technical level: codes 1 to 6 map to the six labels, null gives
            // 未知, and anything else, such as 7, passes through unchanged.
            switch (ldjsdj){
                case "1":
                    ldjsdj = "高速公路";
                    break;
                case "2":
                    ldjsdj = "一级公路";
                    break;
                case "3":
                    ldjsdj = "二级公路";
                    break;
                case "4":
                    ldjsdj = "三级公路";
                    break;
                case "5":
                    ldjsdj = "四级公路";
                    break;
                case "6":
                    ldjsdj = "等外公路";
                    break;
            }
        }
        tv_ld_tech_level.setText("路段技术等级："+ldjsdj);
        String tzsj = items.get(position).getTzsj();
        tv_ld_travel_time.setText("通车时间："+(tzsj==null?"":tzsj));

        String zjgjsj = items.get(position).getZjgjsj();
        tv_ld_rebuild_time.setText("最近改建时间："+(zjgjsj==null?"":zjgjsj));

        // There is no null fallback here: the value of getLdlc is appended as it is, followed by
        // 公里.
        tv_ld_section_mileage.setText("路段里程："+items.get(position).getLdlc()+" 公里");

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any non-null convertView is reused, which is why getDropDownView must not hand its
        // detail rows to this method.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.spinner_item_item_white, parent, false);
        }
        TextView tv_item = convertView.findViewById(android.R.id.text1);
        // Multi-line text lets a long name plus code wrap instead of being cut to one line.
        tv_item.setSingleLine(false);
        // An empty getCrowid marks the placeholder entry, which shows 请选择. Otherwise getLxmc A and
        // getLdbm 001 show as A 001.
        if(StringUtils.isEmpty(items.get(position).getCrowid())){
            tv_item.setText("请选择");
        }else{
            tv_item.setText(items.get(position).getLxmc()+" "+items.get(position).getLdbm());
        }
        // Color, size and centering are set on every bind, so a recycled view looks the same as a
        // freshly inflated one.
        tv_item.setTextColor(Color.BLACK);
        tv_item.setTextSize(14.0F);
        tv_item.setGravity(Gravity.CENTER);
        return convertView;
    }
}

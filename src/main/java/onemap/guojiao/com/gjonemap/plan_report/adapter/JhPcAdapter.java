/*
 * Renders JhPcBean entries as rows and provides static helpers that turn stored codes into display
 * text. convert highlights the row whose adapter position equals the one given at construction. It
 * then fills the level, type and batch names through the lookup helpers and the start and end
 * dates through formatDate. describe reuses the same lookups, so editing a code table changes both
 * the rows and that summary. The lookups return an empty string for null or unknown codes, and
 * formatDate and describe return one for null input.
 */
package onemap.guojiao.com.gjonemap.plan_report.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_report.model.JhPcBean;

public class JhPcAdapter extends BaseQuickAdapter<JhPcBean, BaseViewHolder> {
    public JhPcAdapter(int choicePosition) {
        super(R.layout.item_top_jhpc);
        position = choicePosition;
    }

    /**
     * Adapter position of the highlighted row; it is assigned only in the constructor.
     */
    private int position;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");

    @Override
    protected void convert(BaseViewHolder helper, JhPcBean item) {
        // Both branches set a background, so a recycled row never keeps a stale highlight. With
        // choicePosition 2, only the third row is white; a value matching no position leaves every
        // row red.
        helper.itemView.setBackgroundResource(position == helper.getAdapterPosition() ? R.color.bg_at_left_white : R.color.bg_at_left_red);
        helper.setText(R.id.item_top_jhpc_level, getLevelName(item.getXdjb()))
                .setText(R.id.item_top_jhpc_type, getTypeName(item.getJhlx()))
                .setText(R.id.item_top_jhpc_batches, getBatchName(item.getJhpc()))
                .setText(R.id.item_top_jhpc_start, formatDate(item.getJhkssj()))
                .setText(R.id.item_top_jhpc_end, formatDate(item.getJhjssj()));
    }

    /**
     * Splits only on '-' and needs exactly three parts, copying month and day as written without
     * parsing. "YYYY-MM-DD" gives "MM月DD日", a time suffix stays on the day ("YYYY-MM-DD hh:mm"
     * gives "MM月DD hh:mm日"), and "YYYY-MM" gives an empty string.
     */
    public static String formatDate(String oldDateString) {
        if (oldDateString == null) {
            return "";
        }
        if (!TextUtils.isEmpty(oldDateString)) {
            String[] split = oldDateString.split("-");
            if (split.length == 3) {
                return split[1] + "月" + split[2] + "日";
            }
        }
        return "";
    }

    /**
     * An unknown code leaves an empty segment: level "1", type "99" and batch "2" give "部省 |  |
     * 第二批".
     */
    public static String describe(JhPcBean item) {
        if (item == null) {
            return "";
        }
        return getLevelName(item.getXdjb()) + " | " + getTypeName(item.getJhlx()) + " | " + getBatchName(item.getJhpc());
    }

    /**
     * Codes "6" and "16" share one name, so a name cannot be mapped back to a single code.
     * Matching is on the exact string, so "06" gives an empty string.
     */
    public static String getTypeName(String oldName) {
        String name = "";
        if (oldName == null) {
            return name;
        }
        switch (oldName) {
            case "1":
                name = "生命安全防护";
                break;
            case "2":
                name = "窄路加宽";
                break;
            case "3":
                name = "重要县乡道";
                break;
            case "4":
                name = "边界路/断头路";
                break;
            case "5":
                name = "自然村";
                break;
            case "6":
            case "16":
                name = "危桥改造";
                break;
            case "7":
                name = "精准扶贫";
                break;
            case "8":
                name = "连通工程";
                break;
            case "9":
                name = "提质改造";
                break;
            case "10":
                name = "全域旅游";
                break;
            case "11":
                name = "安保工程";
                break;
            case "12":
                name = "水毁桥梁";
                break;
            case "13":
                name = "桥梁新改建/维修加固";
                break;
            case "14":
                name = "双投";
                break;
            case "15":
                name = "组组通";
                break;
        }
        return name;
    }

    /**
     * Only "1" to "5" are known; "6" or any other code shows as empty.
     */
    public static String getBatchName(String oldName) {
        String name = "";
        if (oldName == null) {
            return name;
        }
        switch (oldName) {
            case "1":
                name = "第一批";
                break;
            case "2":
                name = "第二批";
                break;
            case "3":
                name = "第三批";
                break;
            case "4":
                name = "第四批";
                break;
            case "5":
                name = "第五批";
                break;
        }
        return name;
    }

    /**
     * Three levels, "1" to "3"; any other code maps to an empty string.
     */
    public static String getLevelName(String oldName) {
        String name = "";
        if (oldName == null) {
            return name;
        }
        switch (oldName) {
            case "1":
                name = "部省";
                break;
            case "2":
                name = "市规";
                break;
            case "3":
                name = "本级";
                break;
        }
        return name;
    }
}

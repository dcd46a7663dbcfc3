/*
 * Static helpers for the road-collection screens: blank and comma-split checks on strings, a
 * length check on a TextView's text, eight-decimal formatting, and copyWithNextSerial, which
 * builds a new ModelFindLD from an existing one with its serial advanced and its location code
 * rebuilt from the base code plus that serial. The methods share no state and can be called in any
 * order.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.tools;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.DecimalFormat;

import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import tools.guojiao.com.gjtools.StringUtils;

public class RoadDataUtils {
    /**
     * 判断某数据是否为空、空字符串或"null"
     */
    public static boolean isBlankOrNull(@Nullable String str) {
        // Only the exact lowercase text "null" matches and it is not trimmed first, so " null "
        // counts as data, while "   " is blank because trim leaves it empty.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * 字符串按逗号分割后是否多于两段
     */
    public static boolean hasMoreThanTwoParts(String str) {
        if (str == null) return false;

        // String.split drops trailing empty pieces, so "a,b," gives two parts and returns false,
        // "a,,b" gives three and returns true, and "" gives one part.
        String[] arr = str.split(",");
        return arr != null && arr.length > 2;
    }

    /**
     * 判断TextView中文本的长度是否大于2
     */
    public static boolean isTextLongerThanTwo(TextView tv) {
        return StringUtils.getLength(tv.getText().toString()) > 2;
    }

    /**
     * 取小数点后8位
     */
    public static String formatDecimal(Double val) {
        // The "#" drops a zero integer part and exactly eight fraction digits are forced, so 1.5
        // gives "1.50000000" and 0.5 gives ".50000000"; extra digits are rounded half-even and the
        // separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#.00000000");
        return decimalFormat.format(val);
    }

    /**
     * 复制modelFinUpLoad，并且重置了地点编码的流水号
     */
    public static ModelFindLD copyWithNextSerial(ModelFindLD modelFinUpLoad) {
        ModelFindLD modelFinUpLoad1 = new ModelFindLD();
        modelFinUpLoad1.setCdsl(modelFinUpLoad.getCdsl());
        modelFinUpLoad1.setCheck(modelFinUpLoad.getCheck());
        modelFinUpLoad1.setCrowid(modelFinUpLoad.getCrowid());
        modelFinUpLoad1.setCrowidld(modelFinUpLoad.getCrowidld());
        modelFinUpLoad1.setLdjsdj(modelFinUpLoad.getLdjsdj());
        modelFinUpLoad1.setLdlc(modelFinUpLoad.getLdlc());
        modelFinUpLoad1.setLxbm(modelFinUpLoad.getLxbm());
        modelFinUpLoad1.setLxmc(modelFinUpLoad.getLxmc());
        modelFinUpLoad1.setLdxlh(modelFinUpLoad.getLdxlh());

        String ldxlh = "";
        // Serial rule: null starts at "001", "888" is kept unchanged, and any other value is
        // parsed as an int, incremented and padded to at least three digits, so "007" becomes
        // "008" and "999" becomes "1000"; a non-numeric serial makes Integer.parseInt throw
        // NumberFormatException.
        if (modelFinUpLoad.getLdxlh() != null) {
            if (!modelFinUpLoad.getLdxlh().equals("888")) {
                ldxlh = modelFinUpLoad.getLdxlh();
                int ll = Integer.parseInt(ldxlh);
                ll = ll + 1;
                ldxlh = String.format("%03d", ll);
            } else {
                ldxlh = modelFinUpLoad.getLdxlh();
            }
        } else {
            ldxlh = "001";
        }

        modelFinUpLoad1.setLdxlh(ldxlh);
        // When the source has no base code ldbm1, its full code ldbm is written into ldbm1 on the
        // source object itself, so the caller's model changes too.
        if(TextUtils.isEmpty(modelFinUpLoad.getLdbm1()))
        {
            modelFinUpLoad.setLdbm1(modelFinUpLoad.getLdbm());
        }
        modelFinUpLoad1.setLdbm1(modelFinUpLoad.getLdbm1());
        // The new code is the base followed by the new serial, e.g. "ABC" and "008" give "ABC008";
        // an empty base gives just the serial.
        modelFinUpLoad1.setLdbm((TextUtils.isEmpty(modelFinUpLoad1.getLdbm1())?"":modelFinUpLoad1.getLdbm1()) + ldxlh);

        modelFinUpLoad1.setLjkd(modelFinUpLoad.getLjkd());
        modelFinUpLoad1.setLmkd(modelFinUpLoad.getLmkd());
        modelFinUpLoad1.setLdlmlx(modelFinUpLoad.getLdlmlx());

        modelFinUpLoad1.setParentId(modelFinUpLoad.getParentId());

        modelFinUpLoad1.setQdmc(modelFinUpLoad.getQdmc());
        modelFinUpLoad1.setQdzh(modelFinUpLoad.getQdzh());
        modelFinUpLoad1.setState(modelFinUpLoad.getState());
        modelFinUpLoad1.setSfwcgld(modelFinUpLoad.getSfwcgld());
        modelFinUpLoad1.setSjcrk(modelFinUpLoad.getSjcrk());
        modelFinUpLoad1.setShape(modelFinUpLoad.getShape());
        modelFinUpLoad1.setTbr(modelFinUpLoad.getTbr());
        modelFinUpLoad1.setTzsj(modelFinUpLoad.getTzsj());
        modelFinUpLoad1.setXzqhbm(modelFinUpLoad.getXzqhbm());
        modelFinUpLoad1.setZjgjsj(modelFinUpLoad.getZjgjsj());
        modelFinUpLoad1.setZdzh(modelFinUpLoad.getZdzh());
        modelFinUpLoad1.setZdmc(modelFinUpLoad.getZdmc());

        modelFinUpLoad1.setImgList(modelFinUpLoad.getImgList());
        modelFinUpLoad1.setPatrolModelList(modelFinUpLoad.getPatrolModelList());
        modelFinUpLoad1.setDkModelList(modelFinUpLoad.getDkModelList());
        modelFinUpLoad1.setQlModelList(modelFinUpLoad.getQlModelList());
        modelFinUpLoad1.setSdModelList(modelFinUpLoad.getSdModelList());

        return modelFinUpLoad1;
    }
}

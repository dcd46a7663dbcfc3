/*
 * Sorts PatrolDetails rows for a weekly patrol table. Key 1 sorts by the week situation score as a
 * scaled double, and keys 2 to 5 sort by the first to fourth week's patrol count, parsed as ints.
 * The key and direction are fixed at construction and read on every compare call. A null row on
 * either side, or a key outside 1 to 5, yields 0, which a stable sort treats as keeping the
 * current relative order.
 */
package onemap.peldavio.com.gjonemap.data.util;

import java.util.Comparator;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;

public class PatrolWeekTimesComparator implements Comparator<PatrolDetails> {
    private final int key;
    private final boolean descending;

    /**
     * descending is checked inside each branch rather than by reversing the whole comparator, so
     * every new key branch must handle both directions itself.
     */
    public PatrolWeekTimesComparator(int key, boolean descending) {
        this.key = key;
        this.descending = descending;
    }

    @Override
    public int compare(PatrolDetails o1, PatrolDetails o2) {
        if (o1 == null) {
            return 0;
        }
        if (o2 == null) {
            return 0;
        }

        if(key == 1){
            // Scores are scaled by 100 and compared with Double.compare, so 0.503 and 0.5 do not
            // tie.
            double val1 = 100 * StringUtils.toDouble(o1.getWeekSituationScore());
            double val2 = 100 * StringUtils.toDouble(o2.getWeekSituationScore());

            if(descending){
                return Double.compare(val2, val1);
            }else{
                return Double.compare(val1, val2);
            }
        }else if(key == 2){
            // Week counts compare by integer subtraction: counts 2 and 5 in descending order give
            // 5 - 2 = 3, a positive result, so the row with 5 sorts ahead.
            if(descending){
                // 第一周次数
                return StringUtils.toInt(o2.getFirstWeekTimes()) - StringUtils.toInt(o1.getFirstWeekTimes());
            }else{
                return StringUtils.toInt(o1.getFirstWeekTimes()) - StringUtils.toInt(o2.getFirstWeekTimes());
            }
        }else if(key == 3){
            if(descending){
                // 第二周次数
                return StringUtils.toInt(o2.getSecondWeekTimes()) - StringUtils.toInt(o1.getSecondWeekTimes());
            }else{
                return StringUtils.toInt(o1.getSecondWeekTimes()) - StringUtils.toInt(o2.getSecondWeekTimes());
            }
        }else if(key == 4){
            if(descending){
                // 第三周次数
                return StringUtils.toInt(o2.getThirdWeekTimes()) - StringUtils.toInt(o1.getThirdWeekTimes());
            }else{
                return StringUtils.toInt(o1.getThirdWeekTimes()) - StringUtils.toInt(o2.getThirdWeekTimes());
            }
        }else if(key == 5){
            if(descending){
                // 第四周次数
                return StringUtils.toInt(o2.getFourthWeekTimes()) - StringUtils.toInt(o1.getFourthWeekTimes());
            }else{
                return StringUtils.toInt(o1.getFourthWeekTimes()) - StringUtils.toInt(o2.getFourthWeekTimes());
            }
        }else{
            return 0;
        }
    }
}

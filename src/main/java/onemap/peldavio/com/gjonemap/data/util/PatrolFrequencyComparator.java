/*
 * Sorts PatrolDetails rows for a patrol-frequency table by one of three columns chosen at
 * construction. Key 1 sorts by the month frequency score, parsed and scaled as a double. Key 2
 * sorts by the patrolled count and key 3 by the required count, both parsed as ints. A null row on
 * either side, or any other key, compares as equal, so a stable sort keeps those pairs in place.
 */
package onemap.peldavio.com.gjonemap.data.util;

import java.util.Comparator;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;

public class PatrolFrequencyComparator implements Comparator<PatrolDetails> {
    private final int key;
    private final boolean descending;

    public PatrolFrequencyComparator(int key, boolean descending) {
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
            // Scores are scaled by 100 and compared with Double.compare, so gaps under 0.01 count too.
            double val1 = 100 * StringUtils.toDouble(o1.getMonthFrequencyScore());
            double val2 = 100 * StringUtils.toDouble(o2.getMonthFrequencyScore());
            if(descending){
                return Double.compare(val2, val1);
            }else{
                return Double.compare(val1, val2);
            }
        }else if(key == 2){
            // Integer columns compare by subtraction, and the sign of the difference gives the
            // order: counts 7 and 3 in descending order give 3 - 7 = -4, so the row with 7 comes
            // first.
            if(descending){
                // 已巡 次数和
                return StringUtils.toInt(o2.getHasPatrolTimes()) - StringUtils.toInt(o1.getHasPatrolTimes());
            }else{
                return StringUtils.toInt(o1.getHasPatrolTimes()) - StringUtils.toInt(o2.getHasPatrolTimes());
            }
        }else if(key == 3){
            if(descending){
                // 应巡 次数和
                return StringUtils.toInt(o2.getPatrolTimes()) - StringUtils.toInt(o1.getPatrolTimes());
            }else{
                return StringUtils.toInt(o1.getPatrolTimes()) - StringUtils.toInt(o2.getPatrolTimes());
            }
        }else{
            return 0;
        }

    }
}

package onemap.peldavio.com.gjonemap.data.util;

import java.util.Comparator;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;

/**
 * Orders patrol details by month coverage score (key 1) or month coverage (key 2). Any other key
 * makes every pair compare equal.
 */
public class PatrolCoverageComparator implements Comparator<PatrolDetails> {
    private final int key;
    private final boolean descending;

    public PatrolCoverageComparator(int key, boolean descending) {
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
            // Scaling by 100 before the int cast keeps two decimals. For 0.8 vs 0.5 this gives 30,
            // but for 0.503 vs 0.5 it gives (int)0.3 = 0, so the two tie.
            double val1 = 100 * StringUtils.toDouble(o1.getMonthCoverageScore());
            double val2 = 100 * StringUtils.toDouble(o2.getMonthCoverageScore());
            if(descending){
                return (int)(val2 - val1) ;
            }else{
                return (int)(val1 - val2);
            }
        }else if(key == 2){
            double val1 = 100 * StringUtils.toDouble(StringUtils.normalizeNumber(o1.getMonthCoverage()));
            double val2 = 100 * StringUtils.toDouble(StringUtils.normalizeNumber(o2.getMonthCoverage()));
            if(descending){
                return (int)(val2 - val1) ;
            }else{
                return (int)(val1 - val2);
            }
        }else{
            return 0;
        }
    }
}

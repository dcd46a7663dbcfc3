/*
 * Sorts String keys in ascending natural order using String.compareTo.
 */
package onemap.peldavio.com.gjonemap.tools;

import java.util.Comparator;

public class MapKeyComparator implements Comparator<String> {

    @Override
    public int compare(String str1, String str2) {

        return str1.compareTo(str2);

    }
}

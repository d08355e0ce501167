/*
 * Orders strings by their first character, ignoring case, and places entries starting with A to Z
 * before all others.
 */
package haha.client.ui.me.adapter;

import java.util.Comparator;

public class ContactComparator implements Comparator<String> {
    @Override
    public int compare(String left, String right) {
        String lStr = "" + left.charAt(0);
        String rStr = "" + right.charAt(0);

        // The hash of a one-character string is its char code, so "b" uppercased gives 66, and
        // compare("bob", "Alice") returns 66 - 65 = 1. An empty string makes charAt(0) throw.
        int lInt = lStr.toUpperCase().hashCode();
        int rInt = rStr.toUpperCase().hashCode();

        boolean lFlag = lInt >= "A".hashCode() && lInt <= "Z".hashCode();
        boolean rFlag = rInt >= "A".hashCode() && rInt <= "Z".hashCode();

        lFlag = !lFlag;
        rFlag = !rFlag;

        // entries not starting with a letter sort after letter entries
        if (lFlag && !rFlag) {
            return 1;
        }
        if (!lFlag && rFlag) {
            return -1;
        }
        return lInt - rInt;
    }
}

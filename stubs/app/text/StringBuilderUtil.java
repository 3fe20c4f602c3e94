// Stands in for the analytics SDK's string helpers: the name lookup between two parallel arrays.
package app.text;

public final class StringBuilderUtil {
    // Returns the entry of to at the first index where from holds name; a name not in from is
    // returned unchanged.
    public static String lookup(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return name;
    }
}

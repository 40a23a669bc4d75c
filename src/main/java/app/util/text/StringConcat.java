/*
 * Static helpers that build strings by plain concatenation or by appending to a caller's
 * StringBuilder, plus one verbose log call. They keep no state.
 */
package app.util.text;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class StringConcat {
    /**
     * Changes the given builder and returns its whole content, not just the part appended here.
     */
    public static String appendViewState(RecyclerView rv, StringBuilder b) {
        b.append(rv.toString());
        return b.toString();
    }

    public static String concatObject(String prefix, Object value) {
        // A null value becomes the text "null", as in any Java string concatenation.
        return prefix + value;
    }

    public static String concatObjectSuffix(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String appendParserPosition(XmlPullParser p, StringBuilder b, String suffix) {
        // Also changes the caller's builder before returning its full content.
        b.append(p.getPositionDescription());
        b.append(suffix);
        return b.toString();
    }

    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static void logValue(String prefix, Object value, String tag) {
        Log.v(tag, prefix + value);
    }
}

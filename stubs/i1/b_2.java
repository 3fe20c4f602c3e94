// Name bridge, not a stand-in: Room's CursorUtil (androidx.room.util, served) under its minified
// name i1.b_2, as the generated DAOs call it.
package i1;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class b_2 {
    private b_2() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

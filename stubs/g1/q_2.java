// Name bridge, not a stand-in: the generated DAOs call Room's RoomDatabase (androidx.room, served)
// under its minified name g1.q_2; each member below is the real RoomDatabase member it names.
package g1;

import androidx.room.RoomDatabase;

public abstract class q_2 extends RoomDatabase {
    public final void b() {
        assertNotMainThread();
    }

    public final void c() {
        beginTransaction();
    }

    public final void o() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }
}

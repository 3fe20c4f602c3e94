// Stands in for the ad SDK's events store: the database handle, and a schema applied in one transaction
// (each table created anew with the schema's columns, then the schema's version set).
package app.ads;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public final class EventDatabase {
    public SQLiteDatabase database;
    public boolean isReady;
    public DatabaseUpgradeListener upgradeListener;

    public boolean applySchema(DatabaseSchema schema) {
        database.beginTransaction();
        try {
            for (Map.Entry<String, List<String>> table : schema.tables.entrySet()) {
                database.execSQL("DROP TABLE IF EXISTS " + table.getKey());
                database.execSQL("CREATE TABLE " + table.getKey() + " (" + TextUtils.join(", ", table.getValue()) + ")");
            }
            database.setVersion(schema.version);
            database.setTransactionSuccessful();
            return true;
        } catch (SQLException e) {
            return false;
        } finally {
            database.endTransaction();
        }
    }
}

/*
 * Runnable that parses a schema from params and opens or creates "adc_events_db" on the store.
 * When the database's version is behind the schema's, it applies the schema. Once the store is
 * ready, it hands the schema to the sink. All database work runs while holding the store's
 * monitor, so concurrent runs cannot open or upgrade the same database at the same time.
 */
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.Objects;

import org.json.JSONException;

public final class EventDbWriter implements Runnable {
    public final EventDatabase store;
    public final JsonParams params;
    public final DatabaseReadyCallback sink;
    public final Context context;

    @Override
    public final void run() {
        // A JSONException leaves event null, and the run then ends without touching the database
        // or the sink.
        DatabaseSchema event = null;
        try {
            event = new DatabaseSchema(this.params);
        } catch (JSONException unused) {
        }

        if (event != null) {
            EventDatabase store = this.store;
            DatabaseReadyCallback sink = this.sink;
            Context context = this.context;

            synchronized (store) {
                try {
                    SQLiteDatabase database = store.database;
                    // The database is reopened when it was never opened or has since been closed.
                    if (database == null || !database.isOpen()) {
                        store.database = context.openOrCreateDatabase("adc_events_db", 0, null);
                    }
                    // needUpgrade is true when event.version is greater than the database's
                    // current version.
                    if (store.database.needUpgrade(event.version)) {
                        // Ready only if the schema applied and an upgrade listener exists; e.g. a
                        // successful applySchema with no listener leaves isReady false, and the
                        // sink is not called.
                        store.isReady = store.applySchema(event) && store.upgradeListener != null;

                        if (store.isReady) {
                            DatabaseUpgradeListener listener = (DatabaseUpgradeListener) store.upgradeListener;
                            Objects.requireNonNull(listener);
                            EventReporter reporter = EventReporter.getInstance();
                            reporter.enabled = false;
                        }
                    } else {
                        // A database already at or above the schema version counts as ready
                        // without applying anything.
                        store.isReady = true;
                    }

                    if (store.isReady) {
                       sink.onReady(event);
                    }
                } catch (SQLiteException e) {
                    String errMsg = ("Database cannot be opened") + e.toString();
                    // An open failure is logged, and isReady keeps whatever value it had before
                    // this run.
                    AdConfig.getSessionContext().getLogger().log(0, 1, errMsg, true);
                }
            }
        }

    }
    public EventDbWriter(EventDatabase store, JsonParams params, DatabaseReadyCallback sink, Context context) {
        this.store = store;
        this.params = params;
        this.sink = sink;
        this.context = context;
    }
}

// Stands in for the ad SDK's listener told when the events database is ready.
package app.ads;

public interface DatabaseReadyCallback {
    void onReady(DatabaseSchema schema);
}

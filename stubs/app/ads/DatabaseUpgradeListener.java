// Stands in for the ad SDK's events database upgrade listener; nothing of it is called.
package app.ads;

public interface DatabaseUpgradeListener {
}

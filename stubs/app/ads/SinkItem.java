// Stands in for an internal of the ad SDK (not served): an item handed on by a callback.
package app.ads;

public class SinkItem {
}

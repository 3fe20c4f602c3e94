// Stands in for an internal of the ad SDK (not served): the value ValueReceiver is given.
package app.ads;

public class ReceivedValue {
}

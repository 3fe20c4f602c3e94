// Stands in for an internal of the ad SDK (not served): the instance type held by InstanceHolder.
package app.ads;

public class HeldInstance {
}

// Stands in for an internal of the ad SDK (not served): a holder of an instance and a string value.
package app.ads;

public class InstanceHolder {
    public Object instance;
    public String value;
}

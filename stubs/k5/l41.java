// Stands in for a minified internal of the ad SDK (not served): an owner of an item sink (g) and of a failure handler (h).
package k5;

public class l41 {
    public Sink g;
    public Failure h;

    public interface Sink {
        void H0(pm1 item);
    }

    public interface Failure {
        void e();
    }
}

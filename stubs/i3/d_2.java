// Stands in for a minified library interface (not served) that NetworkClient implements; none of its members is called.
package i3;

public interface d_2 {
}

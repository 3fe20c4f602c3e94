// Stands in for a minified internal of the ad SDK (not served): an item handed on by a callback.
package k5;

public class pm1 {
}

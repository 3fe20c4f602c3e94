// Stands in for a minified internal of the ad SDK (not served): the value u60 is given.
package k5;

public class q60 {
}

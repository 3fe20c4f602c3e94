// Stands in for a minified internal of the ad SDK (not served): the instance type held by lo1.
package k5;

public class vo1 {
}

/*
 * Callback that receives a single OdtToken through onResult.
 */
package app.ads;

public interface OdtTokenListener {
    /**
     * Its single abstract method lets a lambda implement it.
     */
    void onResult(OdtToken result);
}

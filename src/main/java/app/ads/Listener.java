package app.ads;

public interface Listener {
    /**
     * Its single abstract method lets a lambda implement it.
     */
    void onResult(OdtToken result);
}

/*
 * Holds an immutable result with an id, status, text, error code, a response body and a success
 * flag.
 */
package app.game;

public final class Response {
    public final int id;
    public final int status;
    public final int errorCode;

    public final String text;
    public final String response;

    public final boolean success;

    /**
     * In this short form, response defaults to the empty string and success to false.
     */
    public Response(int id, int status, String text, int errorCode) {
        this(id, status, text, errorCode, "", false);
    }

    public Response(int id, int status, String text, int errorCode, String response, boolean success) {
        this.id = id;
        this.status = status;
        this.text = text;
        this.errorCode = errorCode;
        this.response = response;
        this.success = success;
    }
}

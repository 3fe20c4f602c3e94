/*
 * User actions, each printing as its label string rather than its constant name.
 */
package app.events;

public enum UserAction {

    CLICK("click"),

    INVITATION_ACCEPTED("invitationAccept");

    public String label;

    UserAction(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}

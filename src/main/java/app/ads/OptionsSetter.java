/*
 * Calls AdUtils.prepare() and then sends the owner's current options to module 1 as an
 * "Options.set_options" message.
 */
package app.ads;

import util.JsonMessages;

public final class OptionsSetter implements Runnable {
    public final AppOptions owner;

    @Override
    public final void run() {
        AdUtils.prepare();
        final JsonParams message = new JsonParams();
        // The options are read when run executes, so changes made after construction but before
        // the run are included.
        JsonMessages.putObject(message, "options", this.owner.options);
        (new AdMessage("Options.set_options", 1, message)).send();
    }

    public OptionsSetter(AppOptions owner) {
        this.owner = owner;
    }
}

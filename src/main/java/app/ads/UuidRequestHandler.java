/*
 * Answers an event by generating the requested number of UUIDs and replying with them as a JSON
 * array under "uuids".
 */
package app.ads;

import util.JsonMessages;

import java.util.concurrent.ThreadPoolExecutor;

public final class UuidRequestHandler implements AdEventHandler {

    @Override
    public final void onEvent(AdMessage message) {
        int number = JsonMessages.getInt(message.data, "number");
        JsonParams data = new JsonParams();
        ThreadPoolExecutor executor = UuidGenerator.executor;
        JsonArray uuids = JsonMessages.createArray();
        // A zero or negative count gives an empty array.
        for (int i = 0; i < number; i++) {
            uuids.add(UuidGenerator.generate());
        }
        JsonMessages.putArray(data, "uuids", uuids);
        message.reply(data).send();
    }
}

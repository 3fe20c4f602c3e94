package app.ads;

import java.util.concurrent.ThreadPoolExecutor;

public final class UuidRequestHandler implements AdEventHandler {

    @Override
    public final void handle(AdMessage message) {
        int number = AdServices.JsonMessages.getInt(message.data, "number");
        JsonParams data = new JsonParams();
        ThreadPoolExecutor executor = UuidGenerator.executor;
        JsonArray uuids = AdServices.JsonMessages.createArray();
        for (int i = 0; i < number; i++) {
            uuids.add(UuidGenerator.generate());
        }
        AdServices.JsonMessages.putArray(data, "uuids", uuids);
        message.reply(data).send();
    }
}

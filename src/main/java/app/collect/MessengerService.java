/*
 * Handles a bind request by copying configuration from the Intent's string extras into static
 * fields. It takes a key from "a", a session id from "b" and a device id from "d". When it
 * receives a new key, it starts a background NetworkInfoTask. Message 9 is scheduled when "as" is
 * "true". It returns a Messenger binder over the helper's handler, so the client's messages arrive
 * on that handler.
 */
package app.collect;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;

public final class MessengerService {

    public MessengerHelper helper = null;

    public MessengerService(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.helper = new MessengerHelper(applicationContext);
    }

    public final IBinder bind(Intent intent) {
        String key = intent.getStringExtra("a");
        boolean empty = TextUtils.isEmpty(key);
        MessengerHelper helper = this.helper;
        if (!empty) {
            Context context = helper.context;
            if (!TextUtils.isEmpty(key)) {
                NetworkInfo.key = key;
                if (context != null) {
                    // The task runs on the Logger's executor, so bind() returns without waiting
                    // for it; it is skipped when the helper has no context.
                    Logger.getExecutor().submit(new NetworkInfoTask(context, key));
                }
            }
        }
        // Unlike "a" and "d", "b" is stored even when it is missing, so a bind without it sets
        // both session ids to null.
        NetworkInfo.sessionId = helper.sessionId = intent.getStringExtra("b");
        String stringExtra = intent.getStringExtra("d");
        if (!TextUtils.isEmpty(stringExtra)) {
            DeviceIds.deviceId = stringExtra;
        }
        // Message 9 reaches the handler after a delay of 100 milliseconds, and only when "as" is
        // exactly "true".
        if ("true".equals(intent.getStringExtra("as")) && helper.handler != null) {
            helper.handler.sendEmptyMessageDelayed(9, 100);
        }
        return new Messenger(helper.handler).getBinder();
    }
}

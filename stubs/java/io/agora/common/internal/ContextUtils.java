// Stand-in for io.agora.common.internal.ContextUtils (Agora SDK common): the running application's
// context.
package io.agora.common.internal;

import android.app.ActivityThread;
import android.content.Context;

public final class ContextUtils {

    private ContextUtils() {
    }

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}

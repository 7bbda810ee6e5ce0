/*
 * Stand-in for the QQ open SDK's Global: the app context the SDK works in, and its files folder. Before
 * Tencent.createInstance hands a context in, the running Application is used.
 */
package com.tencent.open.utils;

import android.content.Context;

import java.io.File;

public class Global {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static File getFilesDir() {
        if (context == null) {
            try {
                setContext((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return context.getFilesDir();
    }
}

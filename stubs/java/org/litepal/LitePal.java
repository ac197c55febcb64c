// Stand-in for LitePal (org.litepal), which the registry does not serve: keeps the context for DataSupport.
package org.litepal;

import android.content.Context;

public class LitePal {
    static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The context given to initialize; DataSupport opens its database with it. */
    public static Context getContext() {
        if (context == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        return context;
    }
}

/* Stand-in for the shrunk logging library, written from its callers, on android.util.Log. */
package l.a;

import android.util.Log;

public final class a {

    public static final b d = new b();

    public static class b {

        static final String TAG = "App";

        static String format(String message, Object... args) {
            return args.length == 0 ? message : String.format(message, args);
        }

        /** debug */
        public void a(String message, Object... args) {
            Log.d(TAG, format(message, args));
        }

        /** verbose */
        public void j(String message, Object... args) {
            Log.v(TAG, format(message, args));
        }

        /** info */
        public void f(String message, Object... args) {
            Log.i(TAG, format(message, args));
        }

        /** warn */
        public void k(String message, Object... args) {
            Log.w(TAG, format(message, args));
        }

        /** error */
        public void d(Throwable t, String message, Object... args) {
            Log.e(TAG, format(message, args), t);
        }
    }
}

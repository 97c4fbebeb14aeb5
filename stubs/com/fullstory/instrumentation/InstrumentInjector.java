// Stand-in for FullStory's com.fullstory.instrumentation.InstrumentInjector: the platform calls that FullStory's build
// plugin wrapped, made plainly.
package com.fullstory.instrumentation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;

public final class InstrumentInjector {
    private InstrumentInjector() {
    }

    public static int log_v(String tag, String msg) { return Log.v(tag, msg); }
    public static int log_v(String tag, String msg, Throwable tr) { return Log.v(tag, msg, tr); }
    public static int log_d(String tag, String msg) { return Log.d(tag, msg); }
    public static int log_d(String tag, String msg, Throwable tr) { return Log.d(tag, msg, tr); }
    public static int log_i(String tag, String msg) { return Log.i(tag, msg); }
    public static int log_i(String tag, String msg, Throwable tr) { return Log.i(tag, msg, tr); }
    public static int log_w(String tag, String msg) { return Log.w(tag, msg); }
    public static int log_w(String tag, String msg, Throwable tr) { return Log.w(tag, msg, tr); }
    public static int log_e(String tag, String msg) { return Log.e(tag, msg); }
    public static int log_e(String tag, String msg, Throwable tr) { return Log.e(tag, msg, tr); }

    public static void Resources_setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static Drawable Resources_getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    @SuppressWarnings("deprecation")
    public static Drawable Resources_getDrawable(Resources resources, int resId) {
        return resources.getDrawable(resId);
    }

    public static Thread.UncaughtExceptionHandler getDefaultUncaughtExceptionHandler() {
        return Thread.getDefaultUncaughtExceptionHandler();
    }

    public static void setDefaultUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * Does nothing in this stub, unlike FullStory's, which sets the WebView up to be recorded.
     */
    public static void trackWebView(WebView webView) {
    }
}

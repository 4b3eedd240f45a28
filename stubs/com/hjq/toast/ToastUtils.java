package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

/** Stand-in for ToastUtils (com.hjq.toast): short Android toasts shown with the application's context. */
public final class ToastUtils {

    private static Application sApplication;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /** Shows the text; a null text (such as a null exception message) shows as "null". Nothing before init. */
    public static void show(CharSequence text) {
        if (sApplication != null) {
            Toast.makeText(sApplication, String.valueOf(text), Toast.LENGTH_SHORT).show();
        }
    }
}

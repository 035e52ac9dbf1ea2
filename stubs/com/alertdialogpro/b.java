/*
 * Stand-in for the dialog builder library that the settings screen calls under its shrunk names.
 * Only the called members are here; each hands on to the support library's AlertDialog.Builder.
 */
package com.alertdialogpro;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class b {

    private final AlertDialog.Builder builder;

    public b(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Title */
    public b a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** Message */
    public b b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** Positive button */
    public b a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Negative button */
    public b b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Cancelable */
    public b a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /** Show */
    public AlertDialog b() {
        return builder.show();
    }
}

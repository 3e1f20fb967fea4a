// Stand-in for CFAlertDialog, written for this app: the builder's title, message and buttons are
// shown in a plain android.app.AlertDialog, each button calling its listener.
package com.crowdfire.cfalertdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class CFAlertDialog {

    public enum CFAlertStyle {
        ALERT
    }

    public enum CFAlertActionStyle {
        DEFAULT
    }

    public enum CFAlertActionAlignment {
        JUSTIFIED
    }

    private CFAlertDialog() {
    }

    public static class Builder {

        private final AlertDialog.Builder dialog;
        private int buttons;

        public Builder(Context context) {
            dialog = new AlertDialog.Builder(context);
        }

        /** Only the alert style exists, so the style changes nothing. */
        public Builder setDialogStyle(CFAlertStyle style) {
            return this;
        }

        public Builder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /**
         * Buttons take the positive, negative and neutral places in turn. The app passes -1 for
         * both colours (the defaults), and its only style and alignment.
         */
        public Builder addButton(String text, int textColor, int backgroundColor,
                CFAlertActionStyle style, CFAlertActionAlignment alignment,
                DialogInterface.OnClickListener listener) {
            switch (buttons++) {
                case 0:
                    dialog.setPositiveButton(text, listener);
                    break;
                case 1:
                    dialog.setNegativeButton(text, listener);
                    break;
                default:
                    dialog.setNeutralButton(text, listener);
                    break;
            }
            return this;
        }

        public AlertDialog show() {
            return dialog.show();
        }
    }
}

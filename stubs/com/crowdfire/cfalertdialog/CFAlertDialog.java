// Stand-in for CFAlertDialog, written for this app: the builder collects a title, a message and
// up to three buttons, and show() displays them in a plain android.app.AlertDialog.
package com.crowdfire.cfalertdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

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

        /** The AlertDialog slots the buttons fill, in the order they are added. */
        private static final int[] BUTTON_SLOTS = {
                DialogInterface.BUTTON_POSITIVE,
                DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL
        };

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private final List<Action> actions = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /** Only the alert style exists, so the style changes nothing. */
        public Builder setDialogStyle(CFAlertStyle style) {
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Adds a button. A colour of -1 keeps the default; the action style and alignment are
         * accepted but not used. Buttons after the third are ignored.
         */
        public Builder addButton(String text, int textColor, int backgroundColor,
                CFAlertActionStyle style, CFAlertActionAlignment alignment,
                DialogInterface.OnClickListener listener) {
            if (actions.size() < BUTTON_SLOTS.length) {
                actions.add(new Action(text, textColor, backgroundColor, listener));
            }
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message);
            for (int i = 0; i < actions.size(); i++) {
                Action action = actions.get(i);
                switch (BUTTON_SLOTS[i]) {
                    case DialogInterface.BUTTON_POSITIVE:
                        builder.setPositiveButton(action.text, action.listener);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        builder.setNegativeButton(action.text, action.listener);
                        break;
                    default:
                        builder.setNeutralButton(action.text, action.listener);
                        break;
                }
            }
            AlertDialog dialog = builder.show();
            for (int i = 0; i < actions.size(); i++) {
                Action action = actions.get(i);
                Button button = dialog.getButton(BUTTON_SLOTS[i]);
                if (button == null) {
                    continue;
                }
                if (action.textColor != -1) {
                    button.setTextColor(action.textColor);
                }
                if (action.backgroundColor != -1) {
                    button.setBackgroundColor(action.backgroundColor);
                }
            }
            return dialog;
        }
    }

    private static class Action {
        final String text;
        final int textColor;
        final int backgroundColor;
        final DialogInterface.OnClickListener listener;

        Action(String text, int textColor, int backgroundColor,
                DialogInterface.OnClickListener listener) {
            this.text = text;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.listener = listener;
        }
    }
}

// Stand-in for the AppRating dialog library, written for this app: counts launches in
// SharedPreferences and, from the fifth launch on, asks the user to rate the app in the store.
package com.suddenh4x.ratingdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class AppRating {

    private static final String PREFS_NAME = "app_rating";
    private static final String KEY_LAUNCHES = "launch_count";
    private static final String KEY_RATED = "rated";
    private static final int MIN_LAUNCHES = 5;

    private AppRating() {
    }

    public static class Builder {

        private final Activity activity;
        private final SharedPreferences prefs;
        private int rateNowButtonTextId;
        private int rateLaterButtonTextId;
        private int titleTextId;
        private int messageTextId;
        private int confirmButtonTextId;
        private int storeRatingTitleTextId;
        private int storeRatingMessageTextId;

        public Builder(Activity activity) {
            this.activity = activity;
            this.prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        public Builder setRateNowButtonTextId(int id) {
            rateNowButtonTextId = id;
            return this;
        }

        public Builder setRateLaterButtonTextId(int id) {
            rateLaterButtonTextId = id;
            return this;
        }

        public Builder setTitleTextId(int id) {
            titleTextId = id;
            return this;
        }

        public Builder setMessageTextId(int id) {
            messageTextId = id;
            return this;
        }

        public Builder setConfirmButtonTextId(int id) {
            confirmButtonTextId = id;
            return this;
        }

        public Builder setStoreRatingTitleTextId(int id) {
            storeRatingTitleTextId = id;
            return this;
        }

        public Builder setStoreRatingMessageTextId(int id) {
            storeRatingMessageTextId = id;
            return this;
        }

        /** Counts this call as one launch and shows the rating question once enough have passed. */
        public void showIfMeetsConditions() {
            if (prefs.getBoolean(KEY_RATED, false)) {
                return;
            }
            int launches = prefs.getInt(KEY_LAUNCHES, 0) + 1;
            prefs.edit().putInt(KEY_LAUNCHES, launches).apply();
            // Only the launch count decides here. The library can also require a number of days
            // since install, which this stub never checks.
            if (launches >= MIN_LAUNCHES) {
                showRatingQuestion();
            }
        }

        /**
         * A plain question with rate-now and later buttons. The library's overview dialog asks for
         * a star rating first and can lead to a feedback dialog instead of the store.
         */
        private void showRatingQuestion() {
            new AlertDialog.Builder(activity)
                    .setTitle(text(titleTextId))
                    .setMessage(text(messageTextId))
                    .setPositiveButton(text(rateNowButtonTextId),
                            (dialog, which) -> showStoreRating())
                    .setNegativeButton(text(rateLaterButtonTextId),
                            (dialog, which) -> prefs.edit().putInt(KEY_LAUNCHES, 0).apply())
                    .show();
        }

        private void showStoreRating() {
            new AlertDialog.Builder(activity)
                    .setTitle(text(storeRatingTitleTextId))
                    .setMessage(text(storeRatingMessageTextId))
                    .setPositiveButton(text(confirmButtonTextId), (dialog, which) -> openStore())
                    .show();
        }

        private void openStore() {
            prefs.edit().putBoolean(KEY_RATED, true).apply();
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                // No store app on this device: nothing to open.
            }
        }

        /** The text of a string resource, or null when none was set. */
        private CharSequence text(int id) {
            return id == 0 ? null : activity.getText(id);
        }
    }
}

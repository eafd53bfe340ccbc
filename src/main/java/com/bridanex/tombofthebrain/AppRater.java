/*
 * Decides at each launch whether to ask the player for a store rating, and builds the dialog that
 * asks. app_launched keeps a launch count, the first launch time and a stop flag in the
 * "tombofthebrainrater" preferences, and passes its own editor to showRateDialog once both
 * thresholds are met. The dialog's buttons later write the stop flag through that same editor.
 * Once the flag is true, app_launched returns before counting, so the count and the date stay as
 * they were.
 */
package com.bridanex.tombofthebrain;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {
    /**
     * Both thresholds must hold at once: at least 5 launches and at least 3 days since the first
     * launch.
     */
    private final static int DAYS_UNTIL_PROMPT = 3;
    private final static int LAUNCHES_UNTIL_PROMPT = 5;

    /**
     * Counts every launch and asks for a rating once enough launches and days have passed, until
     * Rate or No thanks has been tapped.
     */
    public static void app_launched(Context mContext)
        {
        // Mode 0 keeps the file private to the app.
        SharedPreferences prefs = mContext.getSharedPreferences("tombofthebrainrater", 0);
        if (prefs.getBoolean("dontshowagain", false))
            {
            return;
            }

        SharedPreferences.Editor editor = prefs.edit();

        // The count includes this launch, so a fresh install stores 1 on its first launch.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // The first launch is dated when it is first seen; the days are counted from it.
        long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0)
            {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
            }

        // Example: on the fifth launch two days after the first, the count test passes but the
        // time test fails, so nothing shows; the first launch after day three shows the dialog.
        // The 24L makes the product a long.
        if (launch_count >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000)
            {
            // Past both thresholds this runs on every launch, because only Rate and No thanks set
            // the stop flag.
            showRateDialog(mContext, editor);
            }

        editor.commit();
    }

    /**
     * Rate and No thanks set the flag that suppresses the dialog on later launches; Later only
     * closes it.
     */
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor)
        {
        // The content is built in code: a vertical column holding the message and then the Rate,
        // Later and No thanks buttons, in that order.
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate Tomb of the Brain");
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(mContext);
        tv.setText("If you enjoy playing Tomb of the Brain, please take a moment to rate it. Thanks for your support!");
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        Button b1 = new Button(mContext);
        b1.setText("Rate");
        b1.setOnClickListener(new View.OnClickListener()
            {
            @Override
            public void onClick(View v)
                {
                // Committed here, because app_launched has already committed by the time a button
                // is tapped.
                editor.putBoolean("dontshowagain", true);
                editor.commit();
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("market://details?id=com.bridanex.tombofthebrain")));
                dialog.dismiss();
                }
            });
        ll.addView(b1);

        Button b2 = new Button(mContext);
        b2.setText("Later");
        b2.setOnClickListener(new View.OnClickListener()
            {
            @Override
            public void onClick(View v)
                {
                // Nothing is stored, so the next launch that meets the thresholds asks again.
                dialog.dismiss();
                }
            });
        ll.addView(b2);

        Button b3 = new Button(mContext);
        b3.setText("No, thanks");
        b3.setOnClickListener(new View.OnClickListener()
            {
            @Override
            public void onClick(View v)
                {
                editor.putBoolean("dontshowagain", true);
                editor.commit();
                dialog.dismiss();
                }
            });
        ll.addView(b3);

        dialog.setContentView(ll);
        dialog.show();
        }

}

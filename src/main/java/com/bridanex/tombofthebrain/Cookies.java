/*
 * Shows a one-time Android information dialog about data use and ads, and remembers the answer
 * through SharedPreferences. app_launched checks a stored flag and returns early when it is set;
 * otherwise it builds and shows the dialog. Only pressing OK sets the flag, so closing the dialog
 * any other way shows it again on the next launch.
 */
package com.bridanex.tombofthebrain;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Cookies {

    public static void app_launched(Context mContext)
        {
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads the store.
        SharedPreferences prefs = mContext.getSharedPreferences("tombofthebraincookies", 0);
        if (prefs.getBoolean("dontshowagain", false))
            {
            return;
            }

        SharedPreferences.Editor editor = prefs.edit();

        showInfoDialog(mContext, editor);

        // show returns at once, so this commit runs before the user answers and stores no flag.
        // The OK handler commits the flag itself.
        editor.commit();
    }

    public static void showInfoDialog(final Context mContext, final SharedPreferences.Editor editor)
        {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Information");
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv2 = new TextView(mContext);
        tv2.setText("Maple Studio (game developer) don’t collect and don’t receive your personal informations (" +
                "including your IP address, email, device identifiers and any other data).\n");
        tv2.setPadding(4, 0, 4, 10);
        ll.addView(tv2);

        TextView tv = new TextView(mContext);
        tv.setText("This game showing ads and have social game features (provided by third party systems" +
                ") and use device identifiers to personalise ads, to provide social media features and" +
                " to analyse traffic. Also share such identifiers and other information from your device with " +
                "social media, advertising and analytics partners.");
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        TextView tv3 = new TextView(mContext);
        tv3.setTextSize(18f);
        tv3.setText("See details\n");
        tv3.setTextColor(Color.CYAN);
        tv3.setPadding(4, 0, 4, 10);
        // Tapping this text opens the linked web page in whatever app handles web links, and the
        // dialog stays open.
        tv3.setOnClickListener(new View.OnClickListener()
            {
		    @Override
            public void onClick(View v)
                {
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://www.google.com/intl/en-GB/policies/privacy/partners/")));
			    }
            });
        ll.addView(tv3);

        Button b1 = new Button(mContext);
        b1.setText("OK");
        // Dismisses the dialog and persists dontshowagain through the same editor passed from
        // app_launched. This stored flag is what stops later launches from showing the dialog.
        b1.setOnClickListener(new View.OnClickListener()
            {
            @Override
            public void onClick(View v)
                {
                dialog.dismiss();
                editor.putBoolean("dontshowagain", true);
                editor.commit();
                }
            });
        ll.addView(b1);

        dialog.setContentView(ll);
        dialog.show();
        }

}

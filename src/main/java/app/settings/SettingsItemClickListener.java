/*
 * Routes clicks from settings views to a destination chosen by the mode fixed at construction.
 * Mode 0 opens the parental category activity with is_add set, mode 1 opens the PIN change screen,
 * and any other mode opens this app's page in an app store.
 */
package app.settings;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import app.ui2.AppUtils;

import com.obrizo.tv.screens.change_pin.ChangePinPop;
import com.obrizo.tv.screens.parental_categories.ParentalCategoriesPopActivity;

import java.util.List;

public final class SettingsItemClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int mode;

    public SettingsItemClickListener(SettingsFragment f, int i) {
        mode = i;
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Intent intent1 = new Intent(fragment.getActivity(), ParentalCategoriesPopActivity.class);
                intent1.putExtra("is_add", true);
                fragment.startActivity(intent1);
                break;
            case 1:
                fragment.startActivity(new Intent(fragment.getActivity(), ChangePinPop.class));
                break;
            default:
                // Open the store page: Amazon Appstore, else the Play Store app, else the Play Store web page
                if (AppUtils.isAmazonFlavor())
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + fragment.getActivity().getPackageName())));
                else
                    try {
                        boolean foundHit = false;
                        // The market link is resolved against every installed activity that can
                        // open it, and only one belonging to com.android.vending is taken.
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.getActivity().getPackageName()));
                        List infos = fragment.getActivity().getPackageManager().queryIntentActivities(rateIntent, 0);
                        for (Object info : infos) {
                            ResolveInfo resolveInfo = (ResolveInfo) info;
                            if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                                ActivityInfo activity = resolveInfo.activityInfo;
                                // Setting the component sends the link straight to that store
                                // activity instead of a chooser, and the flags launch it in its
                                // own task rather than on top of this app's.
                                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                rateIntent.setComponent(name);
                                fragment.startActivity(rateIntent);
                                foundHit = true;
                                break;
                            }
                        }
                        // Reached when no activity from com.android.vending handles the link, for
                        // example when the Play Store app is not installed; the https page then
                        // opens in whatever app handles web links.
                        if (!foundHit) {
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName())));
                        }
                    } catch (Exception e) {
                        // Any exception while querying or launching the store app, such as a
                        // missing activity, falls back to the same web page.
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName())));
                    }
                break;
        }
    }
}

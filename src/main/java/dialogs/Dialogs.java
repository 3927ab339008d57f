/*
 * Opens the EPG details popup by starting EpgDetailsPopActivity with the programme, the channel
 * name and the channel logo as intent extras under the keys "epg", "channel_name" and
 * "channel_image". showEpgDetails simply forwards its arguments to showEpgInfo, so both calls open
 * the same popup.
 */
package dialogs;

import android.app.Activity;
import android.content.Intent;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.epg_details.EpgDetailsPopActivity;

public class Dialogs {

    /** Opens the EPG details popup for epg of the channel named channelName with logo channelImage. */
    public static void showEpgInfo(Activity activity, Epg epg, String channelName, String channelImage) {
        Intent intent = new Intent(activity, EpgDetailsPopActivity.class);
        intent.putExtra("epg", epg);
        intent.putExtra("channel_name", channelName);
        intent.putExtra("channel_image", channelImage);
        activity.startActivity(intent);
    }

    public static void showEpgDetails(Activity activity, Epg epg, String channelName, String channelImage) {
        showEpgInfo(activity, epg, channelName, channelImage);
    }
}

/*
 * One LiveData observer class serves many parts of MainActivity, and the kind fixed at
 * construction picks the branch onChanged runs. Branches start an activity for a result, swap the
 * adapter on the binding's content or category list, replace the main fragment, update a
 * view-model field, or start playback through playChannelList. Event-only kinds receive a Void
 * value and ignore it, while list kinds expect a List of items. Kind 11 and every higher or
 * negative kind fall into the default playback branch.
 */
package app.main.listeners;

import android.content.Intent;

import app.channels.ui.AddM3u8Fragment;
import app.tv.channels.InternetChannelsByCountryFragment;
import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.iliria.tv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MainObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final MainActivity activity;

    public MainObserver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind is not checked at construction, so any value outside 0 to 10 runs the default
        // branch.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                Void languageEvent = (Void) obj;
                int initialFlag = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity);
                Intent intent = new Intent(mainActivity, WelcomeActivity.class);
                intent.putExtra("is_language", true);
                // Request code 555 lets MainActivity's result handling recognise the return from
                // the language screen.
                mainActivity.startActivityForResult(intent, 555);
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                List list = (List) obj;
                // Items are set before the adapter is attached, so the content list shows the new
                // radio channels as soon as it binds.
                mainActivity2.radioChannelAdapter.setItems(list);
                mainActivity2.binding.contentList.setAdapter(mainActivity2.radioChannelAdapter);
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                Void layoutEvent = (Void) obj;
                int layoutFlag = MainActivity.INITIAL_FLAG;
                mainActivity3.applyRecyclerLayout();
                return;
            case 3:
                MainActivity mainActivity4 = this.activity;
                String str = (String) obj;
                androidx.databinding.ObservableField infoBoxMessage = mainActivity4.viewModel.infoBoxMessage;
                // Compares references, not contents: an equal but distinct String is still written
                // again, and only the same instance is skipped.
                if (str != infoBoxMessage.get()) {
                    infoBoxMessage.set(str);
                    return;
                }
                return;
            case 4:
                MainActivity mainActivity5 = this.activity;
                // Precondition: loadedChannels holds at least one channel, because playback starts
                // from the entry at index 0.
                mainActivity5.playChannelList(mainActivity5.viewModel.loadedChannels.getValue(), mainActivity5.viewModel.loadedChannels.getValue().get(0), null, false, true);
                return;
            case 5:
                MainActivity mainActivity6 = this.activity;
                Void countryEvent = (Void) obj;
                // Index 1 is set and the empty state hidden before the country fragment replaces
                // the current one, so no empty message sits over it.
                mainActivity6.viewModel.selectedChannelIndex.set(1);
                mainActivity6.viewModel.showEmptyState.set(false);
                mainActivity6.replaceFragment(new InternetChannelsByCountryFragment());
                return;
            case 6:
                MainActivity mainActivity7 = this.activity;
                List list2 = (List) obj;
                mainActivity7.settingsAdapter.setItems(list2);
                mainActivity7.binding.contentList.setAdapter(mainActivity7.settingsAdapter);
                return;
            case 7:
                MainActivity mainActivity8 = this.activity;
                Void dialogEvent = (Void) obj;
                int dialogFlag = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity8);
                Intent intent2 = new Intent(mainActivity8, DialogActivity.class);
                intent2.putExtra("dialog_type", 3);
                // dialog_type 3 is passed to DialogActivity as an extra, and request code 9999
                // identifies this launch when the result comes back.
                mainActivity8.startActivityForResult(intent2, 9999);
                return;
            case 8:
                MainActivity mainActivity9 = this.activity;
                List list3 = (List) obj;
                int categoryFlag = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity9);
                // A fresh InternetCategoryAdapter is built on every emission with the category
                // item layout, rather than refilling an existing adapter.
                InternetCategoryAdapter internetCategoryAdapter = new InternetCategoryAdapter(mainActivity9, list3, R.layout.rv_add_internet_channel_category_item);
                mainActivity9.binding.categoryList.setAdapter(internetCategoryAdapter);
                return;
            case 9:
                MainActivity mainActivity10 = this.activity;
                List list4 = (List) obj;
                int m3uFlag = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity10);
                M3uListAdapter m3uListAdapter = new M3uListAdapter(mainActivity10, list4, R.layout.rv_m3u_item);
                mainActivity10.binding.contentList.setAdapter(m3uListAdapter);
                return;
            case 10:
                MainActivity mainActivity11 = this.activity;
                Void addListEvent = (Void) obj;
                int addFlag = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity11);
                AddM3u8Fragment addM3u8Fragment = new AddM3u8Fragment();
                // menuState is reset to 0 before the add-list fragment is shown.
                mainActivity11.viewModel.menuState.set(0);
                mainActivity11.replaceFragment(addM3u8Fragment);
                return;
            default:
                MainActivity mainActivity12 = this.activity;
                Void playEvent = (Void) obj;
                int playFlag = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity12);
                // Plays a copy of categoryChannels starting at pendingChannel, so later edits to
                // the view model's list do not change what is played. The last argument is true
                // only when the selected filter category id is 2147483646, the id
                // MainResponseHandler gives the local PiP entry.
                mainActivity12.playChannelList(new ArrayList(mainActivity12.viewModel.categoryChannels), mainActivity12.viewModel.pendingChannel, null, false, mainActivity12.viewModel.selectedFilterCategory.id == 2147483646L);
                return;
        }
    }
}

/*
 * Second shared LiveData observer for MainActivity, where kind decides what the received value
 * drives. The cases refresh the EPG items, categories and internet channels, check the
 * subscription expiry, start playback, and swap in the radio or add-internet-channels fragment.
 * Others resize the internet channel recycler or set the page state. Each case casts obj to its
 * own type, so an instance must observe data of that type. Kinds outside 0 to 9 take the default
 * branch, which ignores obj and plays the locked list.
 */
package app.main.listeners;

import android.content.Intent;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;

import app.channels.ui.AddInternetChannelsFragment;
import app.radio.RadioFragment;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** One observer class for several MainActivity observers; {@code kind} selects the behaviour. */
public final class MainObserver2 implements Observer {
    public final int kind;
    public final MainActivity activity;

    public MainObserver2(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                // The list is handed to the adapter before the adapter is attached, then the
                // selection is placed according to scrollDirection.
                mainActivity.epgItemAdapter.m(list);
                mainActivity.binding.epgItemRecycler.setAdapter(mainActivity.epgItemAdapter);
                HomeViewModel viewModel = mainActivity.viewModel;
                int selectedPosition = viewModel.scrollDirection;
                // Mode 1 jumps to the last row and mode 2 to the first. Both reset to 0, so the
                // next list update restores lastRequestedPage instead. The mode is the one the
                // guide's edge rows set (KeyHandler kind 1: Up on the first row 1, Down on the
                // last 2); selectedPosition is the chosen category's row.
                if (selectedPosition == 0) {
                    mainActivity.binding.epgItemRecycler.setSelectedPosition(viewModel.lastRequestedPage);
                } else if (selectedPosition == 1) {
                    mainActivity.binding.epgItemRecycler.scrollToPosition(list.size() - 1);
                    mainActivity.binding.epgItemRecycler.requestFocus();
                    mainActivity.viewModel.scrollDirection = 0;
                } else if (selectedPosition == 2) {
                    mainActivity.binding.epgItemRecycler.scrollToPosition(0);
                    mainActivity.viewModel.scrollDirection = 0;
                    mainActivity.binding.epgItemRecycler.requestFocus();
                }
                return;
            }
            case 1:
                // Categories are loaded before the adapter is attached, then focus goes to the
                // first navigation item.
                mainActivity.categoryAdapter.m((List) obj);
                mainActivity.binding.categoryRecycler.setAdapter(mainActivity.categoryAdapter);
                mainActivity.focusNavigationItem(R.id.recycler_first);
                return;
            case 2: {
                String expireDate = mainActivity.viewModel.expireDateField.get();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
                // If parsing fails, date keeps the current time. minutes then comes out as 0 or
                // slightly negative, and the expiry screen is shown.
                Date date = new Date();
                try {
                    date = simpleDateFormat.parse(expireDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Minutes left until expiry, and the same in whole days.
                long minutes = (date.getTime() - Calendar.getInstance().getTime().getTime()) / 1000L / 60L;
                // Integer division truncates, so 7,000 minutes gives 116 hours and 4 days, while
                // 1,000 minutes gives 16 hours and 0 days.
                long days = minutes / 60L / 24L;
                if (minutes <= 0L) {
                    mainActivity.showExpiry(true);
                } else if (5L >= days) {
                    mainActivity.binding.expireText.setText(mainActivity.viewModel.languageObservable.get().expire_popup.subscription_ends_label + " " + days + " " + mainActivity.viewModel.languageObservable.get().expire_popup.days_label);
                    mainActivity.binding.expireText.setTextColor(mainActivity.getResources().getColor(R.color.expire_soon_color));
                    mainActivity.binding.expireText.setVisibility(0);
                    // isProcessing is set, the label turns the expire-soon colour, and a
                    // DialogActivity of dialog_type 2 shows the day count.
                    mainActivity.viewModel.isProcessing.set(true);
                    String message = days + " " + mainActivity.viewModel.languageObservable.get().expire_popup.days_label;
                    Intent intent = new Intent(mainActivity, DialogActivity.class);
                    intent.putExtra("dialog_type", 2);
                    intent.putExtra("info_message", message);
                    mainActivity.startActivity(intent);
                }
                return;
            }
            case 3:
                // obj must be a Boolean, passed straight to showExpiry.
                mainActivity.showExpiry((Boolean) obj);
                return;
            case 4: {
                Channel channel = (Channel) obj;
                // Playback starts from the given channel within channelItems, with both flags
                // false.
                mainActivity.playChannelList(mainActivity.viewModel.channelItems, channel, null, false, false);
                return;
            }
            case 5: {
                RadioFragment playerHost = mainActivity.playerHost;
                // The old host's player is paused before the fragment is replaced. A null
                // playerHost means no RadioFragment has been created yet.
                if (playerHost != null) {
                    ((com.google.android.exoplayer2.BasePlayer) playerHost.player.x).pause();
                }
                // A fresh RadioFragment is built on every change and kept in playerHost so the
                // next change can pause its player before replacing it.
                mainActivity.playerHost = new RadioFragment(mainActivity.mediaSessionConnector);
                mainActivity.replaceFragment(mainActivity.playerHost);
                mainActivity.focusNavigationItem(R.id.recycler_first);
                return;
            }
            case 6: {
                int state = (Integer) obj;
                // Only 12, 13, 16, 17 and 18 change pageState, each to the same number. Every
                // other value is ignored, and a set is skipped when the state already matches.
                switch (state) {
                    case 12: {
                        ObservableInt pageState = mainActivity.viewModel.pageState;
                        if (pageState.get() != 12) {
                            pageState.set(12);
                        }
                        break;
                    }
                    case 13: {
                        ObservableInt pageState = mainActivity.viewModel.pageState;
                        if (pageState.get() != 13) {
                            pageState.set(13);
                        }
                        break;
                    }
                    case 16: {
                        ObservableInt pageState = mainActivity.viewModel.pageState;
                        if (pageState.get() != 16) {
                            pageState.set(16);
                        }
                        break;
                    }
                    case 17: {
                        ObservableInt pageState = mainActivity.viewModel.pageState;
                        if (pageState.get() != 17) {
                            pageState.set(17);
                        }
                        break;
                    }
                    case 18: {
                        ObservableInt pageState = mainActivity.viewModel.pageState;
                        if (pageState.get() != 18) {
                            pageState.set(18);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 7:
                // The list goes to the adapter's h method and the recycler keeps its current
                // adapter.
                mainActivity.internetChannelAdapter.h((List) obj);
                return;
            case 8:
                // The Float width is rounded to the nearest int, so 240.5 becomes 241 and 240.4
                // becomes 240.
                mainActivity.setViewWidth(mainActivity.binding.internetChannelRecycler, Math.round(((Float) obj).floatValue()));
                return;
            case 9: {
                AddInternetChannelsFragment addInternetChannelsFragment = new AddInternetChannelsFragment();
                // hasChannelsLoaded is reset to 0 before the add-channels fragment is swapped in.
                mainActivity.viewModel.hasChannelsLoaded.set(0);
                mainActivity.replaceFragment(addInternetChannelsFragment);
                return;
            }
            default:
                // lockedList is copied into a new ArrayList and play starts from pendingChannel.
                // This is the only call here whose fourth argument is true.
                mainActivity.playChannelList(new ArrayList<>(mainActivity.viewModel.lockedList), mainActivity.viewModel.pendingChannel, null, true, false);
                return;
        }
    }
}

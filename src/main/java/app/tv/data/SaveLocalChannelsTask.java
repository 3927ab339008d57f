/*
 * Writes a JSON string into the Room key-value table under local_channels_db, the key
 * ChannelRepository.loadLocalChannels reads back. It runs on whichever thread executes the Action,
 * which the database permits because it allows main-thread queries.
 */
package app.tv.data;

import entity.ChannelData;

import io.reactivex.functions.Action;

import java.util.Objects;

public final class SaveLocalChannelsTask implements Action {
    public final ChannelRepository repository;
    public final String json;

    @Override
    public final void run() {
        ChannelRepository repository = this.repository;
        String json = this.json;
        Objects.requireNonNull(repository);
        ChannelData cd = new ChannelData();
        cd.url = "local_channels_db";
        cd.json = json;
        repository.database.keyValueDao().insertChannel(cd);
    }

    public SaveLocalChannelsTask(ChannelRepository repository, String json) {
        this.repository = repository;
        this.json = json;
    }
}

/*
 * Declares storing one channel row and streaming channel rows matched by url.
 */
package app.storage;

import entity.ChannelData;

import java.util.List;

import io.reactivex.Flowable;

public interface ChannelDao {
  void insertChannel(ChannelData channelData);

  Flowable<List<ChannelData>> findChannelsByUrl(String url);
}

package app.storage;

import entity.ChannelData;

import java.util.List;

import vd.d;

public interface ChannelDao {
  void insertChannel(ChannelData channelData);

  /**
   * The implementation yields an empty list, not an error, when nothing matches.
   */
  d<List<ChannelData>> findChannelsByUrl(String url);
}

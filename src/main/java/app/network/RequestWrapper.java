package app.network;

import helpers.ImageTintHelper;

/** The request steps of ImageTintHelper under the name ChannelsViewModel uses. */
public class RequestWrapper extends ImageTintHelper {
}

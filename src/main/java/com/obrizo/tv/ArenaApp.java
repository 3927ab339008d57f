/*
 * Application subclass that, on startup, sets up Sentry error reporting, session tracking and the
 * shared EPG date parser, then advertises with Nearby Connections callbacks. When a phone
 * connects, its endpoint id goes into accessToken and sendChannelsInBatches splits channels into
 * JSON batches of twenty, each wrapped and handed to enqueueRequest. Payloads from the phone come
 * back through onPayloadReceived and are posted to intEvents or longEvents. channels and
 * accessToken are the state these steps share. Nothing here assigns channels, so it must be set
 * before a connection for any batch to go out.
 */
package com.obrizo.tv;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import app.arena.data.AppConfigDispatcher;
import app.arena.data.ChannelDispatcher;

import app.ui2.SingleLiveEvent;

import com.obrizo.tv.models.model.ChannelRemote;
import com.obrizo.tv.models.model.Epg;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionInfo;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import f8.a_2;

import g8.d;
import g8.f_2;

import i7.c_2;

import io.sentry.android.core.SentryAndroid;

import j7.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import k3.b_2;

import session.SessionCallbacks;

import utils.ViewUtils;

import z7.q_2;

public class ArenaApp extends Application {

	public static final int DEFAULT_VALUE = 0;
	/** Read by callbacks that only log; nothing sets it. */
	public static int state;
	public  Activity currentActivity;
	public List<ChannelRemote> channels;
	public String accessToken;
	/**
	 * Upper bound on the number of channels in one JSON payload.
	 */
	private static final int BATCH_SIZE = 20;

	/**
	 * Sends a payload built from the bytes of "l" first, then one payload per slice of up to
	 * BATCH_SIZE channels. With 45 channels the slices start at 0, 20 and 40 and hold 20, 20 and
	 * 5, so enqueueRequest runs four times. With an empty list it runs once.
	 */
	public final void sendChannelsInBatches() {
		// Without a channel list or a connected endpoint nothing is enqueued, not even the first
		// payload.
		if (channels == null || accessToken == null) return;
		f_2 start = f_2.a("l".getBytes());
		enqueueRequest(start);
		Gson gson = new Gson();

		for (int i = 0; i < channels.size(); i += BATCH_SIZE) {
			List<ChannelRemote> subList = new ArrayList<>();
			// The second bound stops the final slice at the end of the list instead of reading
			// past it.
			for (int j = 0; j < BATCH_SIZE && i + j < channels.size(); j++) {
				subList.add(channels.get(i + j));
			}

			String json = gson.toJson(subList);

			f_2 payload = f_2.a(json.getBytes());

			enqueueRequest(payload);
		}
	}

	public final void enqueueRequest(f_2 payload) {
		d client = a_2.a(getApplicationContext());
		// Copying the field into a local fixes the endpoint read at this moment for the request
		// being built.
		String accessToken = this.accessToken;
		c_2 api = (q_2) client;
		n_2.a_2 call = new n_2.a_2<>();
		call.a = new b_2(api, accessToken, payload, 4);
		call.d_3 = 1228;
		api.b(1, call.a());
	}

	/**
	 * Advertises this TV to the phone remote. A phone that connects becomes the endpoint of
	 * accessToken and gets the channels; each payload it sends is one ChannelRemote as JSON,
	 * whose num tunes the player by number, else whose id tunes it by id.
	 */
	public final void startAdvertising() {
		d client = a_2.a(getApplicationContext());
		client.startAdvertising(Build.MODEL, getPackageName(), new ConnectionLifecycleCallback() {
			@Override
			public void onConnectionInitiated(String endpointId, ConnectionInfo connectionInfo) {
				client.acceptConnection(endpointId, new PayloadCallback() {
					@Override
					public void onPayloadReceived(String endpointId, f_2 payload) {
						byte[] bytes = payload.asBytes();
						if (bytes == null) return;
						ChannelRemote remote;
						try {
							// Malformed JSON is dropped without a reply. Gson returns null for
							// empty input, and the next check catches that.
							remote = new Gson().fromJson(new String(bytes), ChannelRemote.class);
						} catch (JsonParseException e) {
							return;
						}
						if (remote == null) return;
						// A number wins over an id. When num is null the id is posted, even if it
						// is null too.
						if (remote.num != null) intEvents.postValue(remote.num);
						else longEvents.postValue(remote.id);
					}
				});
			}

			@Override
			public void onConnectionResult(String endpointId, ConnectionResolution resolution) {
				// Failed or rejected connections leave accessToken unchanged and send nothing.
				if (!resolution.getStatus().isSuccess()) return;
				// This must be set before the send, because sendChannelsInBatches returns at once
				// while accessToken is null.
				accessToken = endpointId;
				sendChannelsInBatches();
			}
		}, new AdvertisingOptions.Builder().setStrategy(Strategy.P2P_POINT_TO_POINT).build())
				.addOnSuccessListener(ChannelDispatcher.selectorFour);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Initialising Sentry before the remaining steps lets it report failures raised by them.
		SentryAndroid.init(this, AppConfigDispatcher.sentryOptions);
		registerActivityLifecycleCallbacks(new SessionCallbacks(this));
		// Reading the field loads ViewUtils and runs its static initializer.
		int viewUtilsValue = ViewUtils.value;
		// inputSdf is static, so from here on every Epg parses its date strings as UTC.
		Epg.inputSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		startAdvertising();
	}

	/**
	 * Field initialisers run when the instance is constructed, before onCreate. Both events
	 * therefore exist before startAdvertising can post to them.
	 */
	public SingleLiveEvent<Long> longEvents = new SingleLiveEvent<>();
	public SingleLiveEvent<Integer> intEvents = new SingleLiveEvent<>();
}

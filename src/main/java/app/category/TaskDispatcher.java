/*
 * Bundles many small callbacks into one class. Each instance captures two objects and a kind
 * number, and whichever interface method the caller invokes casts those objects to the types that
 * method expects. dispatch and apply choose their behaviour by kind, while the other methods
 * ignore it, so the caller must pair the constructor arguments with the interface it hands the
 * instance to. The largest path, apply with kind 11, builds a campaign fetch request from stored
 * impressions, device data and client identity, sends it as a blocking unary call, and bounds the
 * returned expiration. Other paths relay playback events, show or skip an in-app message, complete
 * a task, save a changed parental PIN, fan events out to two sinks, insert into a repository and
 * finish a message dismissal.
 */
package app.category;

import app.arena.data.ActionRunnable;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import bindings.MovieBaseBinding;

import calls.Calls;
import calls.Transport;

import campaigns.ClientInfoProto;
import campaigns.FetchRequest;
import campaigns.FetchResponse;
import campaigns.Impression;
import campaigns.ImpressionList;
import campaigns.ServiceHolder;

import com.obrizo.tv.models.response.ResponseBase;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import common.ViewUtils;

import config.Flags;

import data.Repository;

import device.DeviceInfo;

import display.DisplayRequest;

import eventbus.Event;
import eventbus.EventHub;

import fiam.CampaignProvider;
import fiam.CampaignRegistry;
import fiam.CampaignRunner;
import fiam.CampaignsFlow;
import fiam.ClientContext;
import fiam.ClientInfo;
import fiam.Config;
import fiam.ImpressionCleaner;
import fiam.ResponseBuilder;
import fiam.ServiceClient;
import fiam.ServiceRequest;

import io.reactivex.functions.Consumer;

import futures.AbstractCallFuture;
import futures.CallFuture;

import helpers.ImageTintHelper;

import inapp.InAppController;

import intercept.Interceptor;

import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import app.main.listeners.CursorEventLoader;

import logging.FiamLogger;

import model.CampaignMessage;
import model.MessageSource;

import platform.AppInstance;

import playback.PlaybackListener;

import player.ChannelRowsHolder;
import player.Payload;

import presentation.Presenter;

import protomsg.MessageLite;
import protomsg.MethodMarshaller;

import protoutil.ProtoUtils;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import records.Record;

import results.Result;

import rpc.CallOptions;
import rpc.Channel;
import rpc.ClientCall;
import rpc.MethodDescriptor;
import rpc.RetryConfig;

import com.google.android.gms.security.ProviderInstaller;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import session.UserSession;

import com.google.android.gms.tasks.TaskCompletionSource;

import trackers.TrackerHolder;

import tracking.TrackerType;

import util.Callback;
import app.utils.StringUtils;

public final class TaskDispatcher implements Consumer, Presenter.Key, Callback.Listener, EventHub.EventSink, Interceptor, FirebaseInAppMessagingDisplay, Function, Action, ScopeCallback {

    // Selects which of the callback behaviours below this instance performs.
    public final int kind;

    /**
     * The object the behaviour acts on, such as a controller, view model, repository or event key.
     * Its type depends on which method is called and on kind.
     */
    public final Object first;

    /**
     * The captured argument passed along with first. Like first, it is cast to whatever the
     * invoked method needs.
     */
    public final Object second;

    public TaskDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Forwards one stored event to the listener passed in as obj. Kinds 2, 3 and 4 deliver a
     * payload, channel rows or a record. Every other kind falls through to the error case, so an
     * instance used here must be built with second matching its kind.
     */
    @Override
    public final void dispatch(Object obj) {
        switch (this.kind) {
            case 2:
                PlaybackListener.EventInfo key = (PlaybackListener.EventInfo) this.first;
                Payload payload = (Payload) this.second;
                ((PlaybackListener) obj).onPayload(key, payload);
                return;
            case 3:
                PlaybackListener.EventInfo key2 = (PlaybackListener.EventInfo) this.first;
                ChannelRowsHolder channelRowsHolder = (ChannelRowsHolder) this.second;
                ((PlaybackListener) obj).onChannelRows(key2, channelRowsHolder);
                return;
            case 4:
                PlaybackListener.EventInfo key3 = (PlaybackListener.EventInfo) this.first;
                Record record = (Record) this.second;
                // The record is reported twice, first through onRecord and then through
                // onRecordEvent with code 2, in that order.
                PlaybackListener playbackListener = (PlaybackListener) obj;
                playbackListener.onRecord(key3, record);
                playbackListener.onRecordEvent(key3, 2, record);
                return;
            default:
                // Reached for any kind other than 2, 3 and 4, which means second must be an
                // Exception here.
                PlaybackListener.EventInfo key4 = (PlaybackListener.EventInfo) this.first;
                Exception exc = (Exception) this.second;
                ((PlaybackListener) obj).onError(key4, exc);
                return;
        }
    }

    /**
     * Shows a campaign message only when the controller has no active message. Otherwise the
     * trigger is logged and dropped, not queued.
     */
    @Override
    public final void displayMessage(CampaignMessage campaignMessage, DisplayRequest displayRequest) {
        InAppController inAppController = (InAppController) this.first;
        Activity activity = (Activity) this.second;
        if (inAppController.activeMessage == null) {
            // Throws before any controller state changes if settings was never set.
            Objects.requireNonNull(inAppController.settings);
            // The message and its display callbacks are stored on the controller before
            // showMessage is called with the captured activity.
            inAppController.activeMessage = campaignMessage;
            inAppController.callbacks = displayRequest;
            inAppController.showMessage(activity);
            return;
        }
        ViewUtils.log("Active FIAM exists. Skipping trigger");
    }

    @Override
    public final void onComplete(Exception exc) {
        TaskCompletionSource completer = (TaskCompletionSource) this.first;
        Result result = (Result) this.second;
        TrackerType trackerType = TrackerHolder.DEFAULT_TYPE;
        if (exc != null) {
            completer.trySetException(exc);
        } else {
            completer.trySetResult(result);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 10:
                ImpressionCleaner impressionCleaner = (ImpressionCleaner) this.first;
                HashSet hashSet = (HashSet) this.second;
                ImpressionList impressionList = (ImpressionList) obj;
                ImpressionList impressionList2 = ImpressionCleaner.DEFAULT_IMPRESSIONS;
                Objects.requireNonNull(impressionCleaner);
                FiamLogger.debug("Existing impressions: " + impressionList.toString());
                MessageLite.Builder builder = ImpressionList.newBuilder();
                // Keeps only impressions whose campaign id is not in the captured set. For
                // example, impressions for campaigns A, B and C with the set {B} give a list of A
                // and C.
                for (Impression impression : impressionList.getImpressions()) {
                    if (!hashSet.contains(impression.getCampaignId())) {
                        // Every change to builder.instance in this method is preceded by
                        // copyOnWrite. New setters should keep that pairing.
                        builder.copyOnWrite();
                        ImpressionList.addImpression((ImpressionList) builder.instance, impression);
                    }
                }
                ImpressionList impressionList3 = (ImpressionList) builder.build();
                FiamLogger.debug(StringUtils.builder("New cleared impression list: ").append(impressionList3.toString()).toString());
                // Returns the storage write chained with a completion action, so the action runs
                // only after the write completes.
                return impressionCleaner.storage.write(impressionList3).doOnComplete(new ActionRunner(impressionCleaner, impressionList3, 10));
            case 11:
                CampaignProvider campaignProvider = (CampaignProvider) this.first;
                ImpressionList impressionList4 = (ImpressionList) this.second;
                ClientInfo clientInfo = (ClientInfo) obj;
                ClientContext clientContext = campaignProvider.clientContext;
                Objects.requireNonNull(clientContext);
                FiamLogger.info("Fetching campaigns from service.");
                ServiceClient serviceClient = clientContext.serviceClient;
                Objects.requireNonNull(serviceClient);
                // Tries to update the Play services security provider before the network call. A
                // failure is only printed, and the fetch goes ahead anyway.
                try {
                    ProviderInstaller.installIfNeeded(serviceClient.context);
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }
                Config config = clientContext.configProvider.get();
                MessageLite.Builder requestBuilder = FetchRequest.newBuilder();
                AppInstance appInstance = clientContext.app;
                appInstance.checkNotDeleted();
                String projectNumber = appInstance.options.projectNumber;
                requestBuilder.copyOnWrite();
                FetchRequest.setProjectNumber((FetchRequest) requestBuilder.instance, projectNumber);
                List<Impression> impressions = impressionList4.getImpressions();
                requestBuilder.copyOnWrite();
                FetchRequest.setImpressions((FetchRequest) requestBuilder.instance, impressions);
                MessageLite.Builder deviceBuilder = DeviceInfo.newBuilder();
                String valueOf = String.valueOf(Build.VERSION.SDK_INT);
                deviceBuilder.copyOnWrite();
                DeviceInfo.setSdkVersion((DeviceInfo) deviceBuilder.instance, valueOf);
                String locale = Locale.getDefault().toString();
                deviceBuilder.copyOnWrite();
                DeviceInfo.setLocale((DeviceInfo) deviceBuilder.instance, locale);
                String timeZoneId = TimeZone.getDefault().getID();
                deviceBuilder.copyOnWrite();
                DeviceInfo.setTimeZone((DeviceInfo) deviceBuilder.instance, timeZoneId);
                // Stays null when the package lookup fails, and TextUtils.isEmpty then treats it
                // as empty, so the request goes out without an app version.
                String versionName = null;
                try {
                    versionName = clientContext.context.getPackageManager().getPackageInfo(clientContext.context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("FIAM.Headless", StringUtils.builder("Error finding versionName : ").append(e.getMessage()).toString());
                }
                if (!TextUtils.isEmpty(versionName)) {
                    deviceBuilder.copyOnWrite();
                    DeviceInfo.setAppVersion((DeviceInfo) deviceBuilder.instance, versionName);
                }
                DeviceInfo deviceInfo = (DeviceInfo) deviceBuilder.build();
                requestBuilder.copyOnWrite();
                FetchRequest.setDeviceInfo((FetchRequest) requestBuilder.instance, deviceInfo);
                MessageLite.Builder clientBuilder = ClientInfoProto.newBuilder();
                AppInstance appInstance2 = clientContext.app;
                appInstance2.checkNotDeleted();
                String appId = appInstance2.options.appId;
                clientBuilder.copyOnWrite();
                ClientInfoProto.setAppId((ClientInfoProto) clientBuilder.instance, appId);
                String instanceId = clientInfo.getId();
                clientBuilder.copyOnWrite();
                ClientInfoProto.setInstanceId((ClientInfoProto) clientBuilder.instance, instanceId);
                // The auth token is read from the client info's token value and sent together with
                // the instance id.
                String authToken = clientInfo.getToken().getValue();
                clientBuilder.copyOnWrite();
                ClientInfoProto.setAuthToken((ClientInfoProto) clientBuilder.instance, authToken);
                ClientInfoProto clientInfoProto = (ClientInfoProto) clientBuilder.build();
                requestBuilder.copyOnWrite();
                FetchRequest.setClientInfo((FetchRequest) requestBuilder.instance, clientInfoProto);
                FetchRequest fetchRequest = (FetchRequest) requestBuilder.build();
                Transport transport = config.transport;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                Channel channel = transport.channel;
                CallOptions callOptions = transport.callOptions;
                Objects.requireNonNull(callOptions);
                Objects.requireNonNull(timeUnit, "units");
                // Built from 30000 ms converted to nanoseconds, that is 30,000,000,000.
                RetryConfig retryConfig = new RetryConfig(RetryConfig.DEFAULT_CLOCK, timeUnit.toNanos(30000L), true);
                // The retry config goes on a new CallOptions built from the transport's options
                // rather than on transport.callOptions itself.
                CallOptions callOptions2 = new CallOptions(callOptions);
                callOptions2.retryConfig = retryConfig;
                ViewUtils.checkNotNull(channel, "channel");
                // Lazily creates the shared method descriptor. The second null check under the
                // class lock keeps two racing threads from each installing their own descriptor.
                if (ServiceHolder.fetchMethod == null) {
                    synchronized (ServiceHolder.class) {
                        if (ServiceHolder.fetchMethod == null) {
                            MethodDescriptor.MethodType methodType = MethodDescriptor.MethodType.UNARY;
                            FetchRequest defaultRequest = FetchRequest.defaultInstance();
                            MethodMarshaller methodMarshaller = ProtoUtils.REGISTRY;
                            ProtoUtils.ProtoMarshaller protoMarshaller = new ProtoUtils.ProtoMarshaller(defaultRequest);
                            FetchResponse defaultResponse = FetchResponse.defaultInstance();
                            // A unary method whose request and response marshallers are built from
                            // the default FetchRequest and FetchResponse instances.
                            ServiceHolder.fetchMethod = new MethodDescriptor<>(methodType, MethodDescriptor.fullMethodName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing", "FetchEligibleCampaigns"), protoMarshaller, new ProtoUtils.ProtoMarshaller(defaultResponse), null, false, false, true, null);
                        }
                    }
                }
                MethodDescriptor<FetchRequest, FetchResponse> methodDescriptor = ServiceHolder.fetchMethod;
                Logger logger = Calls.LOGGER;
                Calls.CallListener callListener = new Calls.CallListener();
                // Marks the call as blocking and attaches the listener that the wait loop below
                // waits on.
                CallOptions blockingOptions = callOptions2.withOption(Calls.CALL_MODE_KEY, Calls.CallMode.BLOCKING);
                CallOptions callOptions3 = new CallOptions(blockingOptions);
                callOptions3.listener = callListener;
                ClientCall clientCall = channel.newCall(methodDescriptor, callOptions3);
                // Blocks until the call completes; an interrupt cancels the call and is restored afterwards.
                boolean interrupted = false;
                Object result;
                try {
                    try {
                        CallFuture future = Calls.startCall(clientCall, fetchRequest);
                        // Keeps waiting until the future reports done. An interrupt cancels the
                        // call but does not leave the loop, so the cancellation still has to
                        // finish the future.
                        while (!((AbstractCallFuture) future).isDone()) {
                            try {
                                callListener.await();
                            } catch (InterruptedException e) {
                                interrupted = true;
                                clientCall.cancel("Thread interrupted", e);
                            }
                        }
                        result = Calls.getResult(future);
                    } catch (RuntimeException e) {
                        // A runtime failure or Error while waiting cancels the call with that
                        // cause before leaving the method.
                        Calls.cancel(clientCall, e);
                        throw null;
                    } catch (Error e) {
                        Calls.cancel(clientCall, e);
                        throw null;
                    }
                } finally {
                    if (interrupted) {
                        // Restores the thread's interrupt flag only after the call has settled, so
                        // the wait loop above is not broken early by it.
                        Thread.currentThread().interrupt();
                    }
                }
                FetchResponse fetchResponse = (FetchResponse) result;
                long expiration = fetchResponse.getExpiration();
                long now = clientContext.clock.now();
                // The server's expiration is kept only if it lies between one minute and three
                // days ahead of now, bounds included. Otherwise it becomes now plus one day. With
                // now = 1,000,000 ms, an expiration of 1,030,000 falls below 1,060,000 and is
                // rewritten to 87,400,000, and so is an expiration of 0.
                if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
                    long expiration2 = fetchResponse.getExpiration();
                    long now2 = clientContext.clock.now();
                    if (expiration2 <= TimeUnit.DAYS.toMillis(3L) + now2) {
                        return fetchResponse;
                    }
                }
                MessageLite.Builder expirationBuilder = (FetchResponse.Builder) fetchResponse.toBuilder();
                long now3 = clientContext.clock.now();
                long millis = TimeUnit.DAYS.toMillis(1L) + now3;
                expirationBuilder.copyOnWrite();
                FetchResponse.setExpiration((FetchResponse) expirationBuilder.instance, millis);
                return (FetchResponse) expirationBuilder.build();
            default:
                // Sets a value keyed by the message source's id to the request's timestamp and
                // returns what withValue returns.
                ServiceRequest serviceRequest = (ServiceRequest) this.first;
                MessageSource messageSource = (MessageSource) this.second;
                ResponseBuilder responseBuilder = (ResponseBuilder) obj;
                ResponseBuilder responseBuilder2 = ServiceRequest.DEFAULT_RESPONSE;
                Objects.requireNonNull(serviceRequest);
                return responseBuilder.withValue(messageSource.getId(), serviceRequest.getTimestamp());
        }
    }

    @Override
    public final void accept(Object obj) {
        ParentalSettingsViewModel parentalSettingsViewModel = (ParentalSettingsViewModel) this.first;
        String str = (String) this.second;
        ResponseBase responseBase = (ResponseBase) obj;
        // The success text comes from the current user session's settings, not from the view
        // model's own labels.
        parentalSettingsViewModel.messageEvent.setValue(UserSession.current().settings.change_pin.success_message);
        // The new PIN is written under the key "categories_pin" before the pending value is
        // cleared.
        ImageTintHelper.putString(parentalSettingsViewModel.repository.prefs.preferences, "categories_pin", str);
        parentalSettingsViewModel.categoriesPin = "";
        // resultEvent is the base class's refreshEvent, so observers of refreshEvent are notified
        // as well.
        parentalSettingsViewModel.resultEvent.setValue(null);
    }

    @Override
    public final void onEvent(Event event) {
        EventHub.EventSink eventSink = (EventHub.EventSink) this.first;
        EventHub.EventSink eventSink2 = (EventHub.EventSink) this.second;
        int count = Flags.COUNT;
        eventSink.onEvent(event);
        eventSink2.onEvent(event);
    }

    @Override
    public final Object intercept() {
        Repository repository = (Repository) this.first;
        MovieBaseBinding movieBaseBinding = (MovieBaseBinding) this.second;
        return repository.dao.insert(movieBaseBinding);
    }

    @Override
    public final void run(Scope scope) {
        // What the integration's applyScope does (not public): the transaction becomes the
        // scope's own unless the scope already has one.
        scope.withTransaction(current -> { if (current == null) scope.setTransaction((ITransaction) this.second); });
    }

    @Override
    public final void run() {
        CampaignRunner campaignRunner = (CampaignRunner) this.first;
        DisplayRequest.Listener listener = (DisplayRequest.Listener) this.second;
        CampaignsFlow campaignsFlow = campaignRunner.flow;
        CampaignMessage campaignMessage = campaignRunner.message;
        Objects.requireNonNull(campaignsFlow);
        if (!campaignMessage.campaignMetadata.isTestMessage) {
            campaignsFlow.schedulers.background().submit(new CursorEventLoader(campaignsFlow, campaignMessage, listener));
            campaignsFlow.logEvent(campaignMessage, "fiam_dismiss", false);
        }
        // Each registered entry gets its own task on the registry's shared executor. This happens
        // for test messages too, and no listener runs when the registry is empty.
        for (CampaignRegistry.Entry entry : campaignsFlow.registry.entries.values()) {
            ThreadPoolExecutor threadPoolExecutor = CampaignRegistry.executor;
            Objects.requireNonNull(entry);
            threadPoolExecutor.execute(new ActionRunnable(entry, campaignMessage, 10));
        }
    }
}

/*
 * Routes many unrelated callbacks through one class: each instance is built with a kind number and
 * a target object, and each interface method casts the target to the type it expects, switching on
 * kind where that method serves several uses. The paths covered include a gzip JSON POST of a log
 * batch and its parsed reply, activity results that drive document upload and the verification
 * step flow, SQLite maintenance on the event store inside transactions, task outcomes for location
 * settings and bridge replies, scan-quality results mapped to error codes, Flutter method-channel
 * routing to coroutines, and turning a completed task's Bundle into a token string. The only state
 * shared across calls is the static CapturedDocuments.entries list, appended to and read in the
 * verification result handler. A kind that does not match the target's real type leads to a
 * ClassCastException when the handler casts it.
 */
package app.dispatch;

import support.ErrorLists;
import app.integrity.IntentExtraReader;
import app.integrity.TransportLog;

import app.persistence.EventStore;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import app.util.SdkEnvironment;


import app.keyevent.KeyEventResponder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import app.tasks.IntegrityTask;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import app.messaging.MetricsBuilder;
import app.messaging.PendingResultHolder;
import app.messaging.WakefulIntents;

import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.Result;
import app.channel.TransportSettings;

import app.plugin.ResultReply;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.lifecycle.E_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Y_2;

import co.galtalor.corelib.IqCallback;
import co.galtalor.corelib.IqResult;
import co.galtalor.sdk.complete_flow.onboarding.multistep.presentation.view.MultiStepVerificationActivity;
import co.galtalor.sdk.core.common_views.flow.manager.presentation.views.FlowManagerActivity;
import co.galtalor.sdk.core.send_files.data.api.models.GaltalorPayload;
import co.galtalor.sdk.documents.digital.presentation.view.feedback.DigitalDocumentFeedbackActivity;

import com.selrivan.brivanna.MainActivity;
import com.selrivan.brivanna.R;

import app.documents.CapturedDocuments;
import app.documents.FeedbackType;
import app.documents.DocumentFileEvent;
import app.documents.DocumentScanHandler;
import app.documents.DocumentTypeMapper;
import app.documents.DocumentUploadFragment;
import app.documents.FlowManagerViewModel;
import app.documents.DocumentStepType;
import app.documents.FlowStepMapping;
import app.documents.LoadingState;
import app.documents.ScanCallback;
import app.documents.SendPayloadsCoroutine;
import app.documents.SendPrintedDocumentsCoroutine;
import app.documents.VerificationViewModel;
import app.documents.ViewStateObserver;

import app.model.BehaviorItem;
import app.model.DocumentType;

import app.sharing.InputType;
import app.logging.LogLevel;
import app.encoding.EncodingException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.flow.DocumentFlow;
import app.json.JsonEncoderConfig;
import app.json.JsonObjectWriter;
import app.geolocator.LastKnownLocationHandler;
import app.callbacks.LocationUpdater;
import app.callbacks.StoreCursorCallback;
import app.location.LocationStates;
import app.location.SettingsResult;
import app.streams.EmitCallback;
import app.holder.MethodResultHolder;
import app.transport.HttpRequest;
import app.transport.TransportBackend;
import app.transport.TransportResponse;
import app.logrequest.LogRequestBatch;
import app.logrequest.LogResponse;
import app.context.EventContext;
import app.queries.QueryFunction;
import app.security.EnvironmentInstaller;
import app.bridge.BridgeConfig;
import app.bridge.BridgeStatus;
import app.bridge.BridgeTaskCallback;
import app.metrics.ClientMetrics;
import app.metrics.DropReason;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.scheduling.MetricsUploadTask;
import app.scheduling.ResendTask;
import app.sync.GuardedWork;
import app.checks.StateChecks;
import common.ErrorCodes;
import app.errors.SessionStarter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Kinds used by the switches: onActivityResult 18, 21 and default; onChanged 17 and default;
 * execute 25, 26, 27 and default; onComplete 1, 7, 8, 9 and default; onFinish 19 and default;
 * onSuccess 2, 3, 14 and default. sendRequest, onReply, onFailure, onMethodCall and then ignore
 * kind. Any unlisted kind falls into its method's default branch and casts target there.
 */
public final class CallbackDispatcher implements MethodCallHandler, OnCompleteListener, OnSuccessListener, OnFailureListener,
        Continuation, TransportSettings, Observer, ActivityResultCallback, IqCallback, GuardedWork {

    // Selects which callback this instance stands for; target holds the object it acts on.
    public final int kind;
    public final Object target;

    /**
     * Both values are stored as given with no checks, so a wrong pairing shows up only when a
     * callback runs.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Posts the request body as gzip-compressed JSON and builds a TransportResponse of status
     * code, redirect URL and next-request delay. A redirect (301, 302, 307) returns the Location
     * URL, a 200 returns the delay parsed from the body, and any other code returns that code with
     * no URL and a zero delay.
     */
    public TransportResponse sendRequest(Object input) throws IOException {
        HttpRequest request = (HttpRequest) input;
        TransportBackend backend = (TransportBackend) target;
        URL url = request.url;
        // The tag is assembled from two pieces, and the request URL is logged only when INFO
        // logging is enabled for it.
        String logTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(logTag, Log.INFO)) {
            Log.i(logTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend instance.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so a 3xx reaches the branch below that hands
        // its Location back to the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // This header matches the GZIPOutputStream wrapped around the body below, and
        // Accept-Encoding lets the reply arrive compressed too.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is sent only when the request carries a key; otherwise it is omitted
        // entirely.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only writing the body is mapped to 500/400 responses; later failures propagate.
        try (OutputStream outputStream = connection.getOutputStream();
                OutputStream stream = new GZIPOutputStream(outputStream)) {
            // The encoder holder's value must be a JsonEncoderConfig; its encoder maps and
            // null-handling flag configure how the batch is serialized.
            MethodResultHolder encoder = backend.encoder;
            LogRequestBatch body = request.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            JsonEncoderConfig config = (JsonEncoderConfig) encoder.value;
            JsonObjectWriter jsonWriter = new JsonObjectWriter(writer, config.objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNullValues);
            jsonWriter.add(body);
            jsonWriter.finish();
            // The BufferedWriter is not one of the try resources, so this flush is what moves its
            // buffered text into the gzip stream before the streams close; without it the body
            // could be sent incomplete.
            jsonWriter.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L);
        }
        // From here on an IOException is not caught and propagates to the caller.
        int responseCode = connection.getResponseCode();
        Integer statusCode = responseCode;
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", statusCode));
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s",
                connection.getHeaderField("Content-Encoding"));
        // Trace: 307 skips this block and returns the Location; 404 returns (404, null, 0); 200
        // goes on to read the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new TransportResponse(responseCode, null, 0L);
            }
            // The reply is decompressed only when its Content-Encoding header is exactly gzip;
            // otherwise the raw stream is parsed.
            try (InputStream inputStream = connection.getInputStream();
                    InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream)
                            : inputStream) {
                // Only the next-request delay is taken from the parsed response body.
                long nextRequestMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(stream)))
                        .nextRequestMillis;
                return new TransportResponse(responseCode, null, nextRequestMillis);
            }
        }
        String location = connection.getHeaderField("Location");
        return new TransportResponse(responseCode, new URL(location), 0L);
    }

    @Override
    public void onActivityResult(Object value) {
        switch (kind) {
            case 18:
                {
                    Uri uri = (Uri) value;
                    DocumentUploadFragment fragment = (DocumentUploadFragment) target;
                    // A null Uri leaves the fragment untouched and nothing is published.
                    if (uri != null) {
                        Context context = fragment.currentContext();
                        Context applicationContext;
                        ContentResolver contentResolver;
                        Cursor cursor;
                        // The query runs only when the fragment's context, its application context
                        // and the resolver are all non-null; otherwise cursor stays null and no
                        // event is published.
                        if (context != null && (applicationContext = context.getApplicationContext()) != null
                                && (contentResolver = applicationContext.getContentResolver()) != null) {
                            cursor = contentResolver.query(uri, null, null, null, null, null);
                        } else {
                            cursor = null;
                        }
                        try {
                            // Only the first row is read. The fragment fields are set before
                            // publishing so the event carries the same values the fragment now
                            // holds.
                            if (cursor != null && cursor.moveToFirst()) {
                                fragment.selectedUri = uri;
                                // A missing display-name column makes getColumnIndexOrThrow throw;
                                // the catch below still closes the cursor before rethrowing.
                                fragment.fileName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                                fragment.fileSize = cursor.getInt(cursor.getColumnIndex("_size"));
                                fragment.publish(new DocumentFileEvent(fragment.selectedUri, fragment.fileName,
                                        fragment.fileSize, fragment.category, 9));
                            }
                        } catch (Throwable error) {
                            // closeFinally closes the cursor while keeping the original error as
                            // the one thrown; the call after the try covers the normal path, and a
                            // null cursor is allowed in both.
                            CloseableKt.closeFinally(cursor, error);
                            throw error;
                        }
                        CloseableKt.closeFinally(cursor, null);
                    }
                    return;
                }
            case 21:
                {
                    ActivityResult activityResult = (ActivityResult) value;
                    MultiStepVerificationActivity activity = (MultiStepVerificationActivity) target;
                    int code = activityResult.getResultCode();
                    // Result code 5 carries a payload extra. When present, its sub-category is
                    // mapped to a DocumentType and stored with DIGITAL input. A missing Intent or
                    // extra adds nothing.
                    if (code == 5) {
                        GaltalorPayload payload = null;
                        Intent data = activityResult.getData();
                        if (data != null) {
                            payload = (GaltalorPayload) IntentExtraReader.read(data, "galtalor_payload",
                                    GaltalorPayload.class);
                        }
                        if (payload != null) {
                            DocumentType documentType = DocumentTypeMapper.fromSubCategory(payload.getSubCategory());
                            InputType format = InputType.DIGITAL;
                            CapturedDocuments.entries.add(new Pair(documentType, format));
                        }
                    } else if (code == Activity.RESULT_OK) {
                        Intent data = activityResult.getData();
                        Number documentTypeIndex;
                        if (data != null) {
                            // When an Intent is present the index is never null, defaulting to 20
                            // if the extra is absent. Only a result with no Intent takes the
                            // send-everything path below.
                            documentTypeIndex = data.getIntExtra("document_type", 20);
                        } else {
                            documentTypeIndex = null;
                        }
                        p5.h_2 viewModelLazy = activity.viewModelLazy;
                        // A null index means capture is finished, so every document collected in
                        // CapturedDocuments.entries is submitted.
                        if (documentTypeIndex == null) {
                            ArrayList documents = CapturedDocuments.entries;
                            // The shared list must not be empty here, because CollectionsKt.last
                            // throws on an empty list.
                            if (((Pair) CollectionsKt.last(documents)).getSecond() == InputType.PRINTED) {
                                ((VerificationViewModel) viewModelLazy.get()).printedCaptured.i(Boolean.TRUE);
                            }
                            VerificationViewModel viewModel = (VerificationViewModel) viewModelLazy.get();
                            // Keeps only the document type from each (type, input) pair, in
                            // capture order, for the send coroutine.
                            ArrayList types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
                            for (Pair entry : (ArrayList<Pair>) documents) {
                                types.add((DocumentType) entry.getFirst());
                            }
                            BehaviorItem config = (BehaviorItem) activity.consentLazy.get();
                            // areEqual against Boolean.TRUE means a null or FALSE value both
                            // select the payload-sending coroutine.
                            boolean printedCaptured = Intrinsics.areEqual(viewModel.printedCaptured.d(), Boolean.TRUE);
                            LoadingState loading = LoadingState.INSTANCE;
                            E_2 state = viewModel.state;
                            // Both branches pass the same loading value and launch in the same
                            // scope; only the coroutine class differs (printed documents versus
                            // payloads).
                            if (printedCaptured) {
                                state.g(loading);
                                BuildersKt.launch(Y_2.g(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        (Function2) new SendPrintedDocumentsCoroutine(viewModel, config, types, null));
                            } else {
                                state.g(loading);
                                BuildersKt.launch(Y_2.g(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        (Function2) new SendPayloadsCoroutine(viewModel, config, types, null));
                            }
                        } else {
                            ((VerificationViewModel) viewModelLazy.get()).printedCaptured.i(Boolean.TRUE);
                            // A non-null index records a PRINTED capture of
                            // DocumentType.values()[index] and then opens the feedback screen with
                            // the almost-there value instead of sending anything.
                            int typeIndex = documentTypeIndex.intValue();
                            DocumentType documentType = DocumentType.values()[typeIndex];
                            InputType format = InputType.PRINTED;
                            CapturedDocuments.entries.add(new Pair(documentType, format));
                            FeedbackType feedback = FeedbackType.FEEDBACK_SUCCESS_ALMOST_THERE;
                            // Apart from the flow and feedback values, the extras are fixed
                            // constants or nulls, not taken from the captured document.
                            Intent feedbackIntent = new Intent(activity, DigitalDocumentFeedbackActivity.class);
                            feedbackIntent.putExtra("flow", DocumentFlow.COMPLETE);
                            feedbackIntent.putExtra("document_type", 20);
                            feedbackIntent.putExtra("input_type", 1);
                            feedbackIntent.putExtra("file_key", (String) null);
                            feedbackIntent.putExtra("galtalor_payload", (Parcelable) null);
                            feedbackIntent.putExtra("call_type", 1);
                            feedbackIntent.putExtra("digital_document_feedback", (Parcelable) feedback);
                            feedbackIntent.putExtra("galtalor_token", (String) null);
                            activity.startActivity(feedbackIntent);
                        }
                    } else if (code == 6) {
                        // Result code 6 is passed back to this activity's caller with the same
                        // data, and the activity closes. Any other code is ignored.
                        activity.setResult(6, activityResult.getData());
                        activity.finish();
                    }
                    return;
                }
            default:
                {
                    ActivityResult activityResult = (ActivityResult) value;
                    FlowManagerActivity activity = (FlowManagerActivity) target;
                    int code = activityResult.getResultCode();
                    // Only result codes 8, 10, 120 and 140 advance the flow; any other code leaves
                    // the step unchanged.
                    if (code != 8 && code != 10 && code != 120 && code != 140) {
                        return;
                    }
                    // Code 120 also sets result 111 for this activity's caller, then advances the
                    // step like the other accepted codes.
                    if (code == 120) {
                        activity.setResult(111, activityResult.getData());
                    }
                    FlowManagerViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        return;
                    }
                    E_2 step = viewModel.step;
                    DocumentStepType current = (DocumentStepType) step.d();
                    int transition = -1;
                    if (current != null) {
                        // The transitions table is indexed by the current step's ordinal. A null
                        // current step keeps -1, which leads to COMPLETE.
                        transition = FlowStepMapping.transitions[current.ordinal()];
                    }
                    DocumentStepType next;
                    // Trace: a transition of 1 gives LIVENESS_STEP in the COMPLETE flow and
                    // SEND_STEP otherwise; 2 gives SEND_STEP; any other value, including -1, gives
                    // COMPLETE.
                    if (transition != 1) {
                        if (transition != 2) {
                            next = DocumentStepType.COMPLETE;
                        } else {
                            next = DocumentStepType.SEND_STEP;
                        }
                    } else if (viewModel.flowType == DocumentFlow.COMPLETE) {
                        next = DocumentStepType.LIVENESS_STEP;
                    } else {
                        next = DocumentStepType.SEND_STEP;
                    }
                    step.i(next);
                    // The value read back from step, not next itself, is what gets saved under
                    // STATE_KEY.
                    Object stepValue = step.d();
                    viewModel.stateStore.save(stepValue, "STATE_KEY");
                    return;
                }
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            // Kind 17 goes to a ViewStateObserver, and every other kind goes to a plain Function1.
            case 17:
                {
                    ((ViewStateObserver) target).invoke(value);
                    return;
                }
            default:
                {
                    ((Function1) target).invoke(value);
                    return;
                }
        }
    }

    @Override
    public void onReply(Object reply) {
        boolean handled = false;
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventResponder) ((CallbackDispatcher) target).target).onHandled(handled);
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 25:
                {
                    EventStore store = (EventStore) target;
                    // The builder starts with an empty per-source list and an empty namespace. The
                    // cursor callback (kind 5) fills it from each dropped-event row, using
                    // metricsBySource to group rows, and produces the ClientMetrics returned here.
                    MetricsBuilder builder = new MetricsBuilder();
                    builder.timeWindow = null;
                    builder.logSourceMetrics = new ArrayList<>();
                    builder.globalMetrics = null;
                    builder.appNamespace = "";
                    HashMap metricsBySource = new HashMap<>();
                    SQLiteDatabase database = store.getDb();
                    database.beginTransaction();
                    ClientMetrics metrics;
                    try {
                        metrics = (ClientMetrics) EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                new String[0]), new StoreCursorCallback(store, metricsBySource, builder, 5));
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return metrics;
                }
            case 26:
                {
                    EventStore store = (EventStore) target;
                    // Trace: with a clock time of 1,000,000 and cleanUpAgeMillis of 600,000, the
                    // cutoff is 400,000, so every event stamped before 400,000 is counted and then
                    // deleted.
                    long cutoff = store.clock.getTime() - store.config.cleanUpAgeMillis;
                    SQLiteDatabase database = store.getDb();
                    database.beginTransaction();
                    int deleted;
                    try {
                        String[] args = {String.valueOf(cutoff)};
                        Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                                args);
                        try {
                            // Each row is one transport's count of expired events, recorded as
                            // dropped with MESSAGE_TOO_OLD before the rows are removed.
                            while (cursor.moveToNext()) {
                                int count = cursor.getInt(0);
                                String transportName = cursor.getString(1);
                                store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                            }
                        } finally {
                            cursor.close();
                        }
                        // The delete reuses the same cutoff argument, so within this transaction
                        // it removes exactly the rows that were just counted. The deleted row
                        // count is returned.
                        deleted = database.delete("events", "timestamp_ms < ?", args);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return deleted;
                }
            case 27:
                {
                    EventStore store = (EventStore) ((MetricsUploadTask) target).store;
                    SQLiteDatabase database = store.getDb();
                    database.beginTransaction();
                    try {
                        // Clearing the dropped counts and stamping the upload time share one
                        // transaction, so either both take effect or neither does.
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                                .execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
            default:
                {
                    ResendTask resendTask = (ResendTask) target;
                    // Each EventContext returned by the store query is passed to the scheduler
                    // with the fixed arguments 1 and false.
                    for (EventContext context : (Iterable<EventContext>) ((EventStore) resendTask.store).inTransaction(new QueryFunction(11))) {
                        resendTask.scheduler.schedule(context, 1, false);
                    }
                    return null;
                }
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 1:
                {
                    boolean successful = task.isSuccessful();
                    MethodResultHolder holder = (MethodResultHolder) target;
                    // A failed task reports error code 3 and stops there.
                    if (!successful) {
                        String code = ErrorCodes.code(3);
                        String description = ErrorCodes.description(3);
                        ((ResultReply) holder.value).error(code, description, null);
                        return;
                    }
                    // A successful task with a null result is answered with the same error 3 as a
                    // failed task.
                    SettingsResult settings = (SettingsResult) task.getResult();
                    if (settings != null) {
                        LocationStates states = settings.response.getStates();
                        // Null states count as unusable. Trace: GPS off and network on gives true;
                        // both off, or null states, gives false.
                        boolean gpsUsable = states != null && states.isGpsUsable();
                        boolean networkUsable = states != null && states.isNetworkUsable();
                        Boolean usable = gpsUsable || networkUsable;
                        ((ResultReply) holder.value).success(usable);
                    } else {
                        String code = ErrorCodes.code(3);
                        String description = ErrorCodes.description(3);
                        ((ResultReply) holder.value).error(code, description, null);
                    }
                    return;
                }
            case 7:
                // The task's outcome is ignored here; only the stored Intent is completed.
                WakefulIntents.complete((Intent) target);
                return;
            case 8:
                ((PendingResultHolder) target).completion.setResult(null);
                return;
            case 9:
                {
                    ((ScheduledFuture) target).cancel(false);
                    return;
                }
            default:
                {
                    boolean successful = task.isSuccessful();
                    BridgeTaskCallback callback = (BridgeTaskCallback) target;
                    if (successful) {
                        Object value = task.getResult();
                        ArrayList wrapped = callback.wrapped;
                        // The result is inserted at index 0 of the wrapped list, shifting existing
                        // entries. Bridge kinds 0 to 2 insert null, 3 a BridgeStatus, 4 a List,
                        // and others a BridgeConfig; a result of the wrong type throws
                        // ClassCastException here.
                        switch (callback.kind) {
                            case 0:
                            case 1:
                            case 2:
                                wrapped.add(0, null);
                                break;
                            case 3:
                                wrapped.add(0, (BridgeStatus) value);
                                break;
                            case 4:
                                wrapped.add(0, (List) value);
                                break;
                            default:
                                wrapped.add(0, (BridgeConfig) value);
                                break;
                        }
                        callback.reply.send(wrapped);
                    } else {
                        Exception error = task.getException();
                        // On failure the exception is converted by ErrorLists, and that list is
                        // sent in place of the wrapped one.
                        ArrayList wrappedError = ErrorLists.wrap(error);
                        callback.reply.send(wrappedError);
                    }
                    return;
                }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        ((LastKnownLocationHandler) target).onError(2);
    }

    @Override
    public void onFinish(IqResult result) {
        switch (kind) {
            case 19:
                {
                    DocumentScanHandler handler = (DocumentScanHandler) target;
                    boolean allIsOk = result.all_is_ok;
                    ScanCallback callback = handler.callback;
                    // When all_is_ok is set the individual flags are ignored and the callback
                    // receives success with null.
                    if (allIsOk) {
                        callback.onSuccess(null);
                    } else {
                        // Each failing flag is logged only when the SDK context is set and the log
                        // level's ordinal is at least 2. checkNotNull throws if the context is set
                        // but logLevel is null.
                        if (result.flag_image_geometry_fails) {
                            Context context = SdkEnvironment.context;
                            if (context != null) {
                                LogLevel level = SdkEnvironment.logLevel;
                                Intrinsics.checkNotNull(level);
                                if (level.ordinal() >= 2) {
                                    Log.d("galtalorSdk", "Document Scan: " + context.getString(R.string.log_scan_geometry));
                                }
                            }
                        }
                        if (result.flag_image_lightness_fails) {
                            Context context = SdkEnvironment.context;
                            if (context != null) {
                                LogLevel level = SdkEnvironment.logLevel;
                                Intrinsics.checkNotNull(level);
                                if (level.ordinal() >= 2) {
                                    Log.d("galtalorSdk", "Document Scan: " + context.getString(R.string.log_scan_lightness));
                                }
                            }
                        }
                        if (result.flag_image_sharpness_fails) {
                            Context context = SdkEnvironment.context;
                            if (context != null) {
                                LogLevel level = SdkEnvironment.logLevel;
                                Intrinsics.checkNotNull(level);
                                if (level.ordinal() >= 2) {
                                    Log.d("galtalorSdk", "Document Scan: " + context.getString(R.string.log_scan_sharpness));
                                }
                            }
                        }
                        if (result.flag_image_reflections_fails) {
                            Context context = SdkEnvironment.context;
                            if (context != null) {
                                LogLevel level = SdkEnvironment.logLevel;
                                Intrinsics.checkNotNull(level);
                                if (level.ordinal() >= 2) {
                                    Log.d("galtalorSdk", "Document Scan: " + context.getString(R.string.log_scan_reflections));
                                }
                            }
                        }
                        // Exactly one error is reported, by priority: geometry, too dark, too
                        // bright, sharpness, reflections, then generic. The lightness flag is only
                        // logged, so a result with just that flag set and neither dark nor bright
                        // set reports GENERIC_ERROR.
                        if (result.flag_image_geometry_fails) {
                            callback.onError("POSITION_ERROR");
                        } else if (result.flag_this_is_too_dark) {
                            callback.onError("TOO_DARK_ERROR");
                        } else if (result.flag_this_is_too_bright) {
                            callback.onError("TOO_BRIGHT_ERROR");
                        } else if (result.flag_image_sharpness_fails) {
                            callback.onError("SHARPNESS_ERROR");
                        } else if (result.flag_image_reflections_fails) {
                            callback.onError("REFLECTION_ERROR");
                        } else {
                            callback.onError("GENERIC_ERROR");
                        }
                    }
                    return;
                }
            default:
                {
                    ((Function1) target).invoke(result);
                    return;
                }
        }
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        MainActivity activity = (MainActivity) target;
        String method = call.method;
        if (Intrinsics.areEqual(method, "startSecureEnvironment")) {
            Context applicationContext = activity.getApplicationContext();
            EnvironmentInstaller installer = new EnvironmentInstaller();
            installer.activity = activity;
            installer.context = applicationContext;
            // Both values come from string resources, and the second must parse as an int. Only
            // install() is inside the try.
            installer.key = applicationContext.getString(2131820980);
            installer.version = Integer.parseInt(applicationContext.getString(2131820981));
            try {
                // An IllegalArgumentException from install() is only logged; the async task below
                // is launched either way.
                installer.install();
            } catch (IllegalArgumentException e) {
                Log.d(activity.logTag, "installer failed");
            }
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            ResultReply reply = (ResultReply) result;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new StartSecureEnvironmentTask(reply, activity, null));
        } else if (Intrinsics.areEqual(method, "verificaModoDev")) {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            ResultReply reply = (ResultReply) result;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new DeveloperModeCheckTask(reply, activity, null));
        } else if (Intrinsics.areEqual(method, "checkSafeEnvironment")) {
            ((ResultReply) result).success(Boolean.FALSE);
        } else if (Intrinsics.areEqual(method, "init")) {
            (activity.sessionStarter = new SessionStarter(activity)).start((ResultReply) result);
        } else if (Intrinsics.areEqual(method, "initAutoKeyagree")) {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            ResultReply reply = (ResultReply) result;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new AutoKeyAgreementTask(reply, activity, null));
        } else if (Intrinsics.areEqual(method, "getStatus")) {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            ResultReply reply = (ResultReply) result;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new StatusTask(reply, activity, null));
        } else if (Intrinsics.areEqual(method, "getPermissions")) {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            ResultReply reply = (ResultReply) result;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PermissionsTask(reply, activity, null));
        } else if (Intrinsics.areEqual(method, "configTap")) {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            ResultReply reply = (ResultReply) result;
            // configTap and payment also receive the MethodCall, so their tasks can read the
            // call's arguments; the other tasks get only the reply and the activity.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ConfigTapTask(activity, call, reply, null));
        } else if (Intrinsics.areEqual(method, "verificaAndroidID")) {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            ResultReply reply = (ResultReply) result;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new AndroidIdCheckTask(reply, activity, null));
        } else if (Intrinsics.areEqual(method, "payment")) {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            ResultReply reply = (ResultReply) result;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PaymentTask(activity, call, reply, null));
        } else {
            ((ResultReply) result).notImplemented();
        }
    }

    @Override
    public void onSuccess(Object value) {
        // Kind 2 restarts location updates with the updater's stored request and ignores value;
        // kind 3 forwards the value as a Location; kind 14 and the default kind pass the value on
        // unchanged.
        switch (kind) {
            case 2:
                {
                    LocationUpdater updater = (LocationUpdater) target;
                    updater.start(updater.request);
                    return;
                }
            case 3:
                ((LastKnownLocationHandler) target).onLocation((Location) value);
                return;
            case 14:
                {
                    ((EmitCallback) target).invoke(value);
                    return;
                }
            default:
                {
                    ((Function1) target).invoke(value);
                    return;
                }
        }
    }

    @Override
    public Object then(Task task) throws IOException {
        IntegrityTask completedTask = (IntegrityTask) task;
        Object result;
        synchronized (completedTask.lock) {
            // The checks run under the task lock in this order: incomplete, canceled, IOException,
            // then any other exception. An IOException is rethrown unchanged, while other
            // exceptions are wrapped in RuntimeExecutionException.
            StateChecks.check("Task is not yet complete", completedTask.complete);
            if (completedTask.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (IOException.class.isInstance(completedTask.exception)) {
                throw IOException.class.cast(completedTask.exception);
            }
            Exception exception = completedTask.exception;
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            result = completedTask.result;
        }
        Bundle bundle = (Bundle) result;
        // A task that completed with no Bundle is reported as SERVICE_NOT_AVAILABLE.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // registration_id is preferred, then unregistered. Only when both are absent does the
        // error key decide the outcome.
        String token = bundle.getString("registration_id");
        if (token == null) {
            token = bundle.getString("unregistered");
            if (token == null) {
                String error = bundle.getString("error");
                // Trace: error RST gives INSTANCE_ID_RESET; any other error string becomes the
                // IOException message as is; no error logs the whole Bundle with a stack trace and
                // gives SERVICE_NOT_AVAILABLE.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return token;
    }
}

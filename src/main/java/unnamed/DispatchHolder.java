/*
 * Acts as a multi-purpose two-slot holder: the int kind picks one of many unrelated roles, and the
 * untyped fields primary and secondary hold that role's state. Each method casts the fields to the
 * types its own role needs, so a method called on a holder built for a different kind fails with
 * ClassCastException. The roles include resource-string lookup, an availability-code cache, a
 * crash-settings continuation, auth token and MFA callbacks, Binder request dispatch, WebVTT
 * parsing, transport-stream association-table reading, saved-state save and restore, and merges of
 * pending writes into data snapshots. Constructors fill the two slots, and a few methods, such as
 * getCacheDirectory, fill them lazily.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.josmantek.macros.R;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements many small callback interfaces so one instance can be passed wherever its kind is
 * expected. Only the methods matching the instance's kind can run without a cast failure, because
 * every method reinterprets primary and secondary for its own role.
 */
public final class DispatchHolder implements
        ValueProvider, FutureListener, SuccessContinuation, CacheDirectorySupplier, ItemRegistrar, BinderCall, StateSink, AuthResponseCallback, CueTextParser,
        SectionConsumer, EventSink {
    /**
     * Fixed at construction. The constructors use it to decide how to fill the slots, and onError,
     * onResponse and accept branch on it. Hard-coded values in this class include 0, 1, 7, 8, 10,
     * 11, 12, 14, 20, 23, 25, 26, 27, 28 and 29, while accept also handles 15, 16 and 17.
     */
    public final int kind;
    /**
     * Its type depends on kind: for example a SparseIntArray cache for kind 14, a Handler for 23,
     * a scratch BitReader for 28, the issued-at Long for 25 and the base NodePath for the
     * snapshot-merge methods.
     */
    public Object primary;
    /**
     * Paired with primary: for example the fallback AvailabilityChecker for kind 14, the listener
     * for 23, the extractor for 28, the expiry Long for 25 and the PendingWriteTree for the
     * snapshot-merge methods.
     */
    public Object secondary;

    /**
     * Builds fixed slot contents for kinds 14, 26 and 27. Any other kind gets the two camera
     * quirks looked up from QuirkRegistry.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14: {
                // Kind 14 stores a SparseIntArray cache in primary and the default checker in
                // secondary. resolveCachedId reads the cache under its monitor and calls the
                // checker only on a miss.
                primary = new SparseIntArray();
                secondary = AvailabilityChecker.DEFAULT;
                return;
            }
            case 26: {
                // Kind 26 keeps both the byte buffer and a DataOutputStream that writes into it,
                // so bytes written through secondary accumulate in primary. 512 is only the
                // starting capacity; the buffer grows as needed.
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                primary = stream;
                secondary = new DataOutputStream(stream);
                return;
            }
            case 27:
                // Kind 27 pairs the byte reader that parse walks over the input with the CSS
                // parser whose buffer and reader handle STYLE blocks.
                primary = new ByteReader();
                secondary = new CueCssParser();
                return;
            default:
                primary = QuirkRegistry.INSTANCE.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                secondary = QuirkRegistry.INSTANCE.get(PreviewGreenTintQuirk.class);
                return;
        }
    }

    /**
     * Leaves both slots null for the caller to fill, as parseJwtToken does. The boolean only
     * separates this overload from the single-int one, which would otherwise run the kind switch.
     */
    public DispatchHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Takes the second slot first, the reverse of field order, so argument order matters when
     * calling it. The boolean only distinguishes the overload.
     */
    public DispatchHolder(Object second, Object first, boolean unused, int kind) {
        this.kind = kind;
        secondary = second;
        primary = first;
    }

    /**
     * Always uses kind 20, the MFA-enrollment role that onResponse and onError test for. The
     * runner argument is not stored.
     */
    public DispatchHolder(AuthRequestRunner runner, MfaEnrollmentRequest request, AuthCallbacks callbacks) {
        kind = 20;
        primary = request;
        secondary = callbacks;
    }

    /**
     * Kind 29 stores only the context, so getCacheDirectory can build its File later. Any other
     * kind requires a non-null context and stores its Resources plus the package name that owns a
     * known string resource; getStringByName uses that pair for lookups by name.
     */
    public DispatchHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 29:
                secondary = context;
                primary = null;
                return;
            default: {
                Checks.checkNotNull(context);
                Resources resources = context.getResources();
                primary = resources;
                secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                return;
            }
        }
    }

    public DispatchHolder(Handler handler, PlaybackListener listener) {
        kind = 23;
        // Without a listener there is nothing to post to
        if (listener != null) {
            // If a listener is given, a null handler fails here at construction instead of later
            // when an event is posted.
            Objects.requireNonNull(handler);
        } else {
            handler = null;
        }
        primary = handler;
        secondary = listener;
    }

    /**
     * Kind 28 uses a 4-byte BitReader as scratch space, refilled for each 4-byte program entry
     * that consume reads.
     */
    public DispatchHolder(TransportStreamExtractor extractor) {
        kind = 28;
        secondary = extractor;
        primary = new BitReader(new byte[4], 4);
    }

    /**
     * Kind 12 pairs the database with an adapter constructed over that same database.
     */
    public DispatchHolder(WorkDatabase_Impl database) {
        kind = 12;
        primary = database;
        secondary = new DaoAdapter(database, 3);
    }

    /**
     * Kind 0 holds the registry that saveState and performRestore work on, plus an adapter built
     * around it.
     */
    public DispatchHolder(SavedStateRegistryImpl registry) {
        kind = 0;
        primary = registry;
        secondary = new SavedStateAdapter(registry);
    }

    /**
     * Stores the two arguments in field order. copyWithOptions uses this constructor to make
     * kind-10 holders.
     */
    public DispatchHolder(int kind, Object first, Object second) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    /**
     * Kind 11 also sets writer.owner to this holder, so the writer and the holder refer to each
     * other. writeText later synchronizes on this same writer.
     */
    public DispatchHolder(ConnectionManager manager, MessageWriter writer) {
        kind = 11;
        secondary = manager;
        primary = writer;
        writer.owner = this;
    }

    /**
     * Kind 8 opens a JSON-coded channel named flutter/textinput on the messenger and installs a
     * handler tagged 15 that refers back to this holder. secondary stays null for this kind.
     */
    public DispatchHolder(MessageDispatcher messenger) {
        kind = 8;
        DelegatingHandler handler = new DelegatingHandler(this, 15);
        PlatformChannel channel = new PlatformChannel(messenger, "flutter/textinput", MessageCodecs.JSON);
        primary = channel;
        channel.setHandler(handler);
    }

    /**
     * Kind 1 pairs the target with the shared SharedDefaults instance.
     */
    public DispatchHolder(BoundTarget target) {
        kind = 1;
        primary = target;
        secondary = SharedDefaults.INSTANCE;
    }

    /**
     * Kind 7 stores the flag and future that cancelTask uses. The future is null-checked under the
     * name "future" before it is stored.
     */
    public DispatchHolder(TimeoutFlag flag, ScheduledFuture future) {
        kind = 7;
        primary = flag;
        NullChecks.check(future, "future");
        secondary = future;
    }

    /**
     * On the first call, builds a File named volley under the app cache directory and caches it in
     * primary; later calls return the same File. Constructing a File does not create the directory
     * on disk.
     */
    @Override
    public File getCacheDirectory() {
        if (primary == null) {
            Context context = (Context) secondary;
            primary = new File(context.getCacheDir(), "volley");
        }
        return (File) primary;
    }

    /**
     * Sets the flag before cancelling. cancel(false) never interrupts a task that is already
     * running, so the flag is the only sign of cancellation such a task can read.
     */
    public void cancelTask() {
        ((TimeoutFlag) primary).cancelled = true;
        ((ScheduledFuture) secondary).cancel(false);
    }

    /**
     * Rejects a provider the user has already linked: the result is a failed Task built from
     * status code 17015, and no task is queued. Otherwise it picks a link task by credential type,
     * binds app, user and callback, and queues it through submitTask on the executor in secondary.
     */
    public Task linkCredential(AppInstance app, AuthUser user, AuthCredentialBase credential, String linkData, UserCallback callback) {
        Checks.checkNotNull(app);
        Checks.checkNotNull(credential);
        Checks.checkNotNull(user);
        Checks.checkNotNull(callback);

        List providers = user.linkedProviders;
        if (providers != null && providers.contains(credential.getProviderName())) {
            return Tasks.forException(AuthExceptions.fromStatus(new Status(17015, null, null)));
        }

        AuthTask linkTask;
        // An email credential with a non-empty secret links as a password. One with an empty
        // secret links as an email link and uses linkData. Phone credentials pass
        // TaskPreconditions.verify first.
        if (credential instanceof EmailCredential) {
            EmailCredential emailCredential = (EmailCredential) credential;
            if (!TextUtils.isEmpty(emailCredential.secret)) {
                linkTask = new LinkPasswordTask(emailCredential);
            } else {
                linkTask = new LinkEmailLinkTask(emailCredential, linkData);
            }
        } else if (credential instanceof PhoneCredential) {
            PhoneCredential phoneCredential = (PhoneCredential) credential;
            TaskPreconditions.verify();
            linkTask = new LinkPhoneTask(phoneCredential, 0);
        } else {
            linkTask = new LinkCredentialTask(credential);
        }
        linkTask.app = app;
        linkTask.user = user;
        linkTask.callback = callback;
        linkTask.setCallback(callback);
        return submitTask(linkTask);
    }

    /**
     * Returns the event-side node only when the cached snapshot in primary is fully initialized;
     * otherwise returns null, meaning not yet known. getServerValue applies the same rule to
     * secondary.
     */
    public DataNode getCurrentValue() {
        CachedNode currentSnapshot = (CachedNode) primary;
        return currentSnapshot.fullyInitialized ? currentSnapshot.indexedNode.node : null;
    }

    /**
     * Resolves the name against the package stored at construction. getIdentifier returns 0 for an
     * unknown name, and that case returns null instead of throwing.
     */
    public String getStringByName(String name) {
        Resources res = (Resources) primary;
        String packageName = (String) secondary;

        int id = res.getIdentifier(name, "string", packageName);
        if (id == 0) {
            return null;
        }
        return res.getString(id);
    }

    /**
     * Despite the name, token must already be JSON object text, because it is parsed directly. iat
     * goes into primary and exp into secondary as Longs, and a missing field becomes 0 through
     * optLong. The other opt reads discard their results. Malformed JSON is logged when debug
     * logging is enabled and rethrown as UnsupportedEncodingException.
     */
    public static DispatchHolder parseJwtToken(String token) throws UnsupportedEncodingException {
        try {
            DispatchHolder holder = new DispatchHolder(25, false);
            JSONObject jsonBody = new JSONObject(token);
            jsonBody.optString("iss");
            jsonBody.optString("aud");
            jsonBody.optString("sub");
            holder.primary = jsonBody.optLong("iat");
            holder.secondary = jsonBody.optLong("exp");
            jsonBody.optBoolean("is_anonymous");
            return holder;
        } catch (JSONException e) {
            if (Log.isLoggable("JwtToken", Log.DEBUG)) {
                Log.d("JwtToken", "Failed to read JwtToken from JSONObject. " + e);
            }
            throw new UnsupportedEncodingException("Failed to read JwtToken from JSONObject. " + e);
        }
    }

    /**
     * Wraps the event in a call tagged 25 on the handler's thread. When the holder was built
     * without a listener the handler is null, so the event is dropped silently.
     */
    public void postMessage(PlaybackEvent event) {
        Handler handler = (Handler) primary;
        if (handler != null) {
            handler.post(new PostedCall(25, this, event));
        }
    }

    /**
     * Caches one code per minimum version in the SparseIntArray. Example: with the cache holding
     * {5→0}, a request for 3 misses the direct read, finds key 5 > 3 mapped to 0, and stores 3→0
     * without calling the checker. A request for 7 finds no such key, so the checker is called and
     * its answer is stored.
     */
    public int resolveCachedId(Context context, VersionedApi api) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(api);

        int minVersion = api.getMinVersion();
        SparseIntArray cache = (SparseIntArray) primary;
        int code;
        synchronized (cache) {
            // -1 is the miss marker, so a stored code of -1 would always count as a miss and be
            // looked up again.
            code = cache.get(minVersion, -1);
        }

        if (code != -1) {
            return code;
        }

        SparseIntArray lookup = (SparseIntArray) primary;
        // The lock is released after the first read and taken again here. The scan and the store
        // therefore run as a separate step, and the result is written back even if an equal entry
        // was stored in between.
        synchronized (lookup) {
            code = -1;
            int index = 0;

            while (index < lookup.size()) {
                int currentKey = lookup.keyAt(index);
                // A code of 0 recorded for any higher version is reused for this lower version.
                if (currentKey > minVersion && lookup.get(currentKey) == 0) {
                    code = 0;
                    break;
                }
                index++;
            }

            if (code == -1) {
                code = ((AvailabilityChecker) secondary).getAvailabilityCode(context, minVersion);
            }

            lookup.put(minVersion, code);
            return code;
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // Cancellation is forwarded by cancelling the future in secondary without interrupting it.
        // Any other failure completes the completer in primary with null, the same way success
        // does, so callers cannot tell a failure from a success through the completer.
        if (th instanceof TaskCancelledException) {
            Verify.check(null, ((CancellableFuture) secondary).cancel(false));
            return;
        }
        Verify.check(null, ((Completer) primary).set(null));
    }

    @Override
    public void onSuccess(Object result) {
        Verify.check(null, ((Completer) primary).set(null));
    }

    /**
     * Submits the fetch to the fetcher's executor and blocks on get() until it finishes;
     * InterruptedException and ExecutionException propagate to the caller. A null result changes
     * nothing. Every path that returns gives an already-completed Task with a null result.
     */
    @Override
    public Task then(Object obj) throws InterruptedException, ExecutionException, JSONException {
        SettingsController controller = (SettingsController) secondary;
        JSONObject settingsJson = (JSONObject) ((SettingsFetcher) primary).runtime.executor.submit(new IndexedCallable(this, 9)).get();
        FileWriter fileWriter = null;
        if (settingsJson != null) {
            CrashSettings settings = controller.parser.parseSettings(settingsJson);
            SettingsCache settingsCache = controller.cache;
            long expirationTimestamp = settings.expiresAt;
            File cacheFile = settingsCache.file;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }
            // The cached copy gains an expires_at field taken from the parsed settings, so it
            // carries its own expiry. A failed write is logged and swallowed, and the settings are
            // still applied in memory below.
            try {
                settingsJson.put("expires_at", expirationTimestamp);
                fileWriter = new FileWriter(cacheFile);
                fileWriter.write(settingsJson.toString());
                fileWriter.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                IoUtils.closeQuietly(fileWriter, "Failed to close settings writer.");
            }
            SettingsController.logSettings("Loaded settings: ", settingsJson);

            // Records the current instance id in shared preferences. apply() writes it
            // asynchronously.
            String currentId = controller.identity.instanceId;
            SharedPreferences.Editor editor = controller.context
                    .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit();
            editor.putString("existing_instance_identifier", currentId);
            editor.apply();
            controller.settingsRef.set(settings);
            controller.resultRef.get().trySetResult(settings);
        }
        return Tasks.forResult(null);
    }

    @Override
    public void onError(String str) {
        // Maps the error string to a Status. Kind 20 keeps its callbacks in secondary, and every
        // other kind keeps them in primary, which is why the branch is needed.
        Status connStatus = StatusMapper.fromErrorCode(str);
        if (kind == 20) {
            ((AuthCallbacks) secondary).onFailure(connStatus);
        } else {
            ((AuthCallbacks) primary).onFailure(connStatus);
        }
    }

    @Override
    public void onResponse(AuthResponse response) {
        switch (kind) {
            case 20: {
                AuthCallbacks callbacks = (AuthCallbacks) secondary;
                MfaEnrollmentResponse enrollment = (MfaEnrollmentResponse) response;
                MfaEnrollmentRequest request = (MfaEnrollmentRequest) primary;
                // Kind 20 chooses the callback by the request's subtype: phone requests receive
                // only the session info, while TOTP requests receive the whole response.
                if (request instanceof PhoneMfaEnrollmentRequest) {
                    callbacks.onPhoneEnrollmentStarted(enrollment.getSessionInfo());
                } else if (request instanceof TotpMfaEnrollmentRequest) {
                    callbacks.onTotpEnrollmentStarted(enrollment);
                } else {
                    Errors.illegalArgument(Strings.concat("startMfaEnrollmentRequest must be an instance of either StartPhoneMfaEnrollmentRequest or StartTotpMfaEnrollmentRequest but was ",
                            request.getClass().getName(), "."));
                }
                return;
            }
            default: {
                TokenResponse tokens = (TokenResponse) response;
                // The expiry is derived from the access token itself, not from a separate field of
                // the response.
                long expiresIn = TokenTimes.expirationOf(tokens.accessToken);
                SecureToken token = new SecureToken(tokens.refreshToken, tokens.accessToken, expiresIn, "Bearer");
                ((AuthOperation) secondary).runner.continueWithToken(token, null, null, Boolean.FALSE, null, (AuthCallbacks) primary, this);
                return;
            }
        }
    }

    /**
     * Resolves both providers on every call and wraps them in a new ServicePair each time.
     */
    @Override
    public Object get() {
        ServiceInstance factoryA = (ServiceInstance) ((InstanceProvider) primary).get();
        ServiceInstance factoryB = (ServiceInstance) ((InstanceProvider) secondary).get();
        return new ServicePair(factoryA, factoryB);
    }

    /**
     * Produces the editing-state map, with the keys text, selectionBase, selectionExtent,
     * composingBase and composingExtent. Note that putPair takes the first index before the map
     * and its key name.
     */
    public static HashMap buildSelectionMap(int selectionBase, int selectionExtent, int composingBase, int composingExtent, String text) {
        HashMap map = new HashMap<>();
        map.put("text", text);
        MapUtils.putPair(selectionBase, map, "selectionBase", selectionExtent, "selectionExtent");
        MapUtils.putPair(composingBase, map, "composingBase", composingExtent, "composingExtent");

        return map;
    }

    @Override
    public void init(TimeOffsetAdjuster adjuster, ExtractorSink output, TrackIdSource idSource) {}

    @Override
    public void consume(ByteReader sectionData) {
        TransportStreamExtractor extractor = (TransportStreamExtractor) secondary;
        // Accepts only a section whose table id byte is 0 and whose next byte has the
        // section-syntax bit (0x80) set. Anything else is ignored. Because of the short-circuit,
        // the second byte is read only when the first byte is 0.
        if (sectionData.readUnsignedByte() != 0 || (sectionData.readUnsignedByte() & 128) == 0) {
            return;
        }

        // Skips the remaining 6 bytes of the 8-byte header (two were already read), so the reader
        // now sits at the first program entry.
        sectionData.skipBytes(6);
        // Each program entry is 4 bytes, and integer division drops any partial entry. Example: 13
        // bytes left gives 3 entries.
        int dataCount = sectionData.bytesLeft() / 4;

        int i = 0;
        while (i < dataCount) {
            BitReader entryBits = (BitReader) primary;
            // Refills the shared 4-byte scratch reader and rewinds it. Inside it, the layout is a
            // 16-bit program number, 3 reserved bits and a 13-bit PID.
            sectionData.readBytes(entryBits.data, 0, 4);
            entryBits.setPosition(0);
            int programNumber = entryBits.readBits(16);
            entryBits.skipBits(3);

            // Program number 0 carries no program-map PID to register here, so its 13 bits are
            // skipped.
            if (programNumber == 0) {
                entryBits.skipBits(13);
            } else {
                int pid = entryBits.readBits(13);

                // A PID that already has a reader keeps it, so repeated tables do not replace
                // existing readers.
                if (extractor.readers.get(pid) == null) {
                    ProgramMapReader reader = new ProgramMapReader(extractor, pid);
                    SectionBuffer pmtData = new SectionBuffer(reader);
                    extractor.readers.put(pid, pmtData);
                }
            }

            i++;
        }

        // Drops the entry for PID 0, which carries the association table in MPEG-TS, once this
        // table has been read.
        extractor.readers.remove(0);
    }

    @Override
    public void register(TrackedItem listener) {
        ((ListenerGroup) secondary).registry.byHash.put(listener.hashCode(), listener);
        ((ItemSink) primary).add(listener);
    }

    /**
     * Builds one bundle from the restored state plus a fresh bundle from each registered provider
     * under its key. Provider entries are put later, so they overwrite restored entries that share
     * a key. Nothing is written to outState when the combined bundle is empty.
     */
    public void saveState(Bundle outState) {
        SavedStateRegistryImpl savedStateRegistrar = (SavedStateRegistryImpl) primary;

        Bundle combinedState = new Bundle();

        // Include restored state
        Bundle restored = savedStateRegistrar.restoredState;
        if (restored != null) {
            combinedState.putAll(restored);
        }

        // Save additional registered entries
        synchronized (savedStateRegistrar.lock) {
            // Holds the registry's lock while iterating. The LinkedHashMap gives providers in
            // insertion order.
            for (Map.Entry<String, SavedStateProvider> entry : savedStateRegistrar.providers.entrySet()) {
                String key = entry.getKey();
                Bundle saved = entry.getValue().saveState();
                Objects.requireNonNull(key);
                combinedState.putBundle(key, saved);
            }
        }

        // Store updated state only if there's data
        if (!combinedState.isEmpty()) {
            outState.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", combinedState);
        }
    }

    /**
     * Attaches the registry if needed, then restores only while the owner's lifecycle is below
     * STARTED, and only once. A second restore goes to illegalState and a late call goes to
     * StateMessages.fail. A null bundle, or one without the key, sets restoredState to null but
     * still marks the registry restored.
     */
    public void performRestore(Bundle bundle) {
        SavedStateRegistryImpl registry = (SavedStateRegistryImpl) primary;
        LifecycleHost owner = registry.owner;
        if (!registry.attached) {
            registry.performAttach();
        }
        if (owner.getLifecycle().currentState.compareTo(LifecycleState.STARTED) < 0) {
            if (!registry.restored) {
                registry.restoredState = bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                        ? BundleReader.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle) : null;
                registry.restored = true;
                return;
            }
            Errors.illegalState("SavedStateRegistry was already restored.");
            return;
        }
        StateMessages.fail(owner.getLifecycle().currentState, "performRestore cannot be called when owner is ");
    }

    /**
     * Builds the children visible at the query path. If pending writes fully determine the path,
     * their children are returned and remoteSnapshot is ignored. Otherwise each remote child has
     * the pending writes below it applied, and then children fully set by pending writes are
     * added, replacing remote children with the same name.
     */
    public DataNode mergeSnapshot(DataNode remoteSnapshot) {
        PendingWriteTree writeTree = (PendingWriteTree) secondary;
        NodePath queryPath = (NodePath) primary;

        DataNode result = EmptyDataNode.EMPTY;
        DataNode cacheNode = writeTree.writes.completeNodeAt(queryPath);

        if (cacheNode != null) {
            // A complete node that is a leaf yields the empty node, because only children are
            // copied.
            if (!cacheNode.isLeaf()) {
                for (NamedDataNode child : cacheNode) {
                    result = result.withChild(child.name, child.node);
                }
            }
            return result;
        }

        MergedWrites pathWrites = writeTree.writes.childWrites(queryPath);

        for (NamedDataNode child : remoteSnapshot) {
            DataNode updatedSnapshot = pathWrites.childWrites(new NodePath(child.name)).applyTo(child.node);
            result = result.withChild(child.name, updatedSnapshot);
        }

        ArrayList<NamedDataNode> fallbackNodes = new ArrayList<>();
        PathTree nodeTree = pathWrites.tree;
        Object rootValue = nodeTree.value;

        // A write at the root of the child writes supplies all of its children. Without one, only
        // direct children that hold their own complete value are taken; deeper partial writes were
        // already applied above.
        if (rootValue != null) {
            for (NamedDataNode child : (DataNode) rootValue) {
                fallbackNodes.add(new NamedDataNode(child.name, child.node));
            }
        } else {
            for (Map.Entry<ChildName, PathTree> entry : nodeTree.children) {
                PathTree childNode = entry.getValue();
                if (childNode.value != null) {
                    fallbackNodes.add(new NamedDataNode(
                        entry.getKey(), (DataNode) childNode.value));
                }
            }
        }

        for (NamedDataNode child : fallbackNodes) {
            result = result.withChild(child.name, child.node);
        }

        return result;
    }

    /**
     * Prefers a node fully determined by pending writes at path/child. Otherwise, if the cache
     * holds that child completely, applies the pending writes under that path to it. Otherwise
     * returns null, meaning the child is not known.
     */
    public DataNode resolveSnapshot(ChildName childName, CachedNode maybeCompleteSnapshotCache) {
        PendingWriteTree writeTree = (PendingWriteTree) secondary;
        NodePath resolvedPath = ((NodePath) primary).child(childName);

        DataNode cachedValue = writeTree.writes.completeNodeAt(resolvedPath);
        if (cachedValue != null) {
            return cachedValue;
        }

        return maybeCompleteSnapshotCache.hasCompleteChild(childName)
                ? writeTree.writes.childWrites(resolvedPath).applyTo(maybeCompleteSnapshotCache.indexedNode.node.immediateChild(childName))
                : null;
    }

    /**
     * Returns null when pending writes already fully determine the path. With no writes under the
     * path, it returns the server node unchanged; otherwise it returns the server node with those
     * writes applied. Only serverSnap is read after the assertion.
     */
    public DataNode computeOverwrite(NodePath childPath, DataNode eventSnap, DataNode serverSnap) {
        PendingWriteTree writeTree = (PendingWriteTree) secondary;
        NodePath basePath = (NodePath) primary;
        Assertions.check("Either existingEventSnap or existingServerSnap must exist", eventSnap != null || serverSnap != null);

        NodePath relativePath = basePath.append(childPath);
        DataNode cachedSnapshot = writeTree.writes.completeNodeAt(relativePath);
        if (cachedSnapshot != null) {
            return null;
        }

        MergedWrites relativeWrites = writeTree.writes.childWrites(relativePath);
        if (relativeWrites.tree.isEmpty()) {
            return serverSnap.nodeAt(childPath);
        }
        DataNode pathSnapshot = serverSnap.nodeAt(childPath);
        return relativeWrites.applyTo(pathSnapshot);
    }

    @Override
    public void accept(Object remoteClient, Object completionSource) {
        // Each branch writes a callback stub that completes the TaskCompletionSource, then the
        // request from secondary. Kinds 16, 17 and the default also write a fresh metadata object.
        // The branches then transact with code 1, except kind 16, which uses 3.
        switch (kind) {
            case 15: {
                RequestOwner requestOwner = (RequestOwner) primary;
                TaskCompletionSource resultTask = (TaskCompletionSource) completionSource;
                RemoteClient client = (LegacyIdentityClient) remoteClient;

                StatusCallbackStub statusCallback = new StatusCallbackStub(requestOwner, resultTask, 0);

                BinderProxy service = (LegacyIdentityService) client.getService();
                LegacySignInRequest signInRequest = (LegacySignInRequest) secondary;
                Parcel outgoingParcel = service.obtainParcel();

                // Values are written in the order the remote side reads them, so the callback
                // binder must stay ahead of the request.
                outgoingParcel.writeStrongBinder(statusCallback);
                LegacyParcelWriter.writeParcelable(outgoingParcel, signInRequest);
                service.transact(outgoingParcel, 1);
                return;
            }

            case 16: {
                AuthApiClient apiClient = (AuthApiClient) primary;
                TaskCompletionSource revokeTask = (TaskCompletionSource) completionSource;
                RemoteClient client = (AuthorizationApiClient) remoteClient;

                // Kind 16 builds its stub with the discriminator 1; the callback completes
                // revokeTask through this stub.
                RevokeCallbackStub revokeCallback = new RevokeCallbackStub(1, apiClient, revokeTask);

                BinderProxy service = (AuthorizationService) client.getService();
                RevokeAccessRequest revokeRequest = (RevokeAccessRequest) secondary;
                ApiMetadata metadata = ApiMetadataFactory.create();

                Parcel parcelData = service.obtainRequest();

                parcelData.writeStrongBinder(revokeCallback);
                ParcelWriter.writeParcelable(parcelData, revokeRequest);
                ParcelWriter.writeParcelable(parcelData, metadata);
                service.transactRequest(parcelData, 3);
                return;
            }

            case 17: {
                AuthApiClient apiClient = (AuthApiClient) primary;
                TaskCompletionSource authorizeTask = (TaskCompletionSource) completionSource;
                RemoteClient client = (AuthorizationApiClient) remoteClient;

                AuthCallbackStub taskCallback = new AuthCallbackStub(apiClient, authorizeTask);

                BinderProxy authService = (AuthorizationService) client.getService();
                AuthorizationRequest authRequest = (AuthorizationRequest) secondary;
                ApiMetadata metadata = ApiMetadataFactory.create();

                Parcel authParcel = authService.obtainRequest();

                authParcel.writeStrongBinder(taskCallback);
                ParcelWriter.writeParcelable(authParcel, authRequest);
                ParcelWriter.writeParcelable(authParcel, metadata);
                authService.transactRequest(authParcel, 1);
                return;
            }

            default: {
                AuthApiClient signInHandler = (AuthApiClient) primary;
                TaskCompletionSource signInTaskSource = (TaskCompletionSource) completionSource;
                RemoteClient client = (SignInApiClient) remoteClient;

                // The default branch builds its stub with an extra 0 argument, unlike kind 17,
                // which also uses AuthCallbackStub.
                AuthCallbackStub signInCallback = new AuthCallbackStub(signInHandler, signInTaskSource, 0);

                BinderProxy service = (SignInService) client.getService();
                SignInRequest signInRequest = (SignInRequest) secondary;
                ApiMetadata metadata = ApiMetadataFactory.create();

                Parcel signInParcel = service.obtainRequest();

                signInParcel.writeStrongBinder(signInCallback);
                ParcelWriter.writeParcelable(signInParcel, signInRequest);
                ParcelWriter.writeParcelable(signInParcel, metadata);
                service.transactRequest(signInParcel, 1);
                return;
            }
        }
    }

    /**
     * Parses a WebVTT document from data[offset, offset+length). It checks the WEBVTT header,
     * skips the header block, and then reads blocks separated by blank lines, classifying each
     * block by its first line. STYLE blocks must come before any cue, and their ::cue rules become
     * styles passed to every later cue. All cues are delivered together at the end of input.
     */
    @Override
    public void parse(byte[] data, int offset, int length, CueConsumer output) {
        ByteReader reader = (ByteReader) primary;
        // Sets the limit before the position so reads stop at the end of the given slice, not at
        // the end of the array.
        reader.reset(data, offset + length);
        reader.setPosition(offset);
        ArrayList styles = new ArrayList<>();
        try {
            int headerStart = reader.position;
            Charset charset = StandardCharsets.UTF_8;
            String header = reader.readLine(charset);
            if (header == null || !header.startsWith("WEBVTT")) {
                // Rewinds so the error message quotes the offending first line. The checked parse
                // error is then rethrown as an unchecked IllegalArgumentException.
                reader.setPosition(headerStart);
                throw MediaParseException.malformed(null, "Expected WEBVTT. Got " + reader.readLine(charset));
            }
        } catch (MediaParseException e) {
            throw new IllegalArgumentException(e);
        }
        // Skip the rest of the header block
        while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {}
        ArrayList cues = new ArrayList<>();
        while (true) {
            // 0: end of input, 1: comment block, 2: style block, 3: cue
            int eventType = -1;
            int blockStart = 0;
            // Every branch assigns a type, so this loop reads exactly one line. A null line means
            // the input is exhausted.
            while (eventType == -1) {
                blockStart = reader.position;
                String line = reader.readLine(StandardCharsets.UTF_8);
                if (line == null) {
                    eventType = 0;
                } else if ("STYLE".equals(line)) {
                    eventType = 2;
                } else if (line.startsWith("NOTE")) {
                    eventType = 1;
                } else {
                    eventType = 3;
                }
            }
            // Rewinds to the block's first line so each handler reads the block from its start.
            reader.setPosition(blockStart);
            if (eventType == 0) {
                SubtitleOutput.deliver(new CueSubtitle(cues), output);
                return;
            }
            if (eventType == 1) {
                // A NOTE block is skipped up to and including its blank terminating line.
                while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {}
                continue;
            }
            if (eventType == 2) {
                // A STYLE block after any cue aborts parsing through illegalArgument, and cues
                // collected so far are not delivered by this call.
                if (!cues.isEmpty()) {
                    Errors.illegalArgument("A style block was found after the first cue.");
                    return;
                }
                // Consumes the STYLE line itself. styleStart then marks the first CSS line, and
                // the blank-line scan below finds where the CSS ends.
                reader.readLine(StandardCharsets.UTF_8);
                CueCssParser cssParser = (CueCssParser) secondary;
                StringBuilder tokenBuffer = cssParser.buffer;
                tokenBuffer.setLength(0);
                int styleStart = reader.position;
                while (!TextUtils.isEmpty(reader.readLine(StandardCharsets.UTF_8))) {}
                ByteReader css = cssParser.reader;
                // The CSS reader shares the main buffer and is limited to the end of the style
                // block, so CSS parsing cannot run into the following cues.
                css.reset(reader.data, reader.position);
                css.setPosition(styleStart);
                ArrayList parsedStyles = new ArrayList<>();
                while (true) {
                    CueCssParser.skipWhitespaceAndComments(css);
                    String selector = null;
                    // Only rules that begin with ::cue are accepted. A following { gives an empty
                    // selector that applies to all cues, and ::cue(sel) gives sel trimmed.
                    // Example: ::cue(c.red) { yields the selector c.red.
                    if (css.bytesLeft() >= 5 && "::cue".equals(css.readString(5, StandardCharsets.UTF_8))) {
                        int selectorStart = css.position;
                        String token = CueCssParser.nextToken(css, tokenBuffer);
                        if (token != null) {
                            if ("{".equals(token)) {
                                css.setPosition(selectorStart);
                                selector = "";
                            } else {
                                if ("(".equals(token)) {
                                    // Scan up to and including the closing parenthesis
                                    int position = css.position;
                                    int limit = css.limit;
                                    boolean closed = false;
                                    // Scans to just past the first ')' and then steps back one, so
                                    // readString stops before it. The next token must then be ')',
                                    // or the selector is discarded.
                                    while (position < limit && !closed) {
                                        closed = css.data[position] == ')';
                                        position++;
                                    }
                                    position--;
                                    selector = css.readString(position - css.position, StandardCharsets.UTF_8).trim();
                                }
                                if (!")".equals(CueCssParser.nextToken(css, tokenBuffer))) {
                                    selector = null;
                                }
                            }
                        }
                    }
                    // Any rule that does not fit this shape ends CSS parsing for the whole block.
                    // Styles completed before it are still kept.
                    if (selector == null || !"{".equals(CueCssParser.nextToken(css, tokenBuffer))) {
                        break;
                    }
                    CssStyle style = new CssStyle();
                    // -1 marks the tri-state and unit fields as unset. Empty target strings and an
                    // empty class set match without restriction.
                    style.targetId = "";
                    style.targetTag = "";
                    style.targetClasses = Collections.EMPTY_SET;
                    style.targetVoice = "";
                    style.fontFamily = null;
                    style.hasFontColor = false;
                    style.hasBackgroundColor = false;
                    style.underline = -1;
                    style.bold = -1;
                    style.italic = -1;
                    style.fontSizeUnit = -1;
                    style.rubyPosition = -1;
                    style.combineUpright = false;
                    // Example: c.yellow.bg gives tag c and classes {yellow, bg}, and span#x gives
                    // tag span and id x. A [..] part is cut off first, and its voice is kept only
                    // when the VOICE pattern matches it.
                    if (!selector.isEmpty()) {
                        int voiceStart = selector.indexOf('[');
                        if (voiceStart != -1) {
                            Matcher voiceMatcher = CueCssParser.VOICE.matcher(selector.substring(voiceStart));
                            if (voiceMatcher.matches()) {
                                String voice = voiceMatcher.group(1);
                                Objects.requireNonNull(voice);
                                style.targetVoice = voice;
                            }
                            selector = selector.substring(0, voiceStart);
                        }
                        String[] classes = selector.split("\\.", -1);
                        String tagAndId = classes[0];
                        int idStart = tagAndId.indexOf('#');
                        if (idStart != -1) {
                            style.targetTag = tagAndId.substring(0, idStart);
                            style.targetId = tagAndId.substring(idStart + 1);
                        } else {
                            style.targetTag = tagAndId;
                        }
                        int classCount = classes.length;
                        if (classCount > 1) {
                            String[] classNames = Arrays.copyOfRange(classes, 1, classCount);
                            style.targetClasses = new HashSet<>(Arrays.asList(classNames));
                        }
                    }
                    boolean blockEnded = false;
                    String token = null;
                    while (!blockEnded) {
                        int declarationStart = css.position;
                        token = CueCssParser.nextToken(css, tokenBuffer);
                        // A null token (end of data) or } ends the declaration block.
                        blockEnded = token == null || "}".equals(token);
                        if (blockEnded) {
                            continue;
                        }
                        css.setPosition(declarationStart);
                        CueCssParser.skipWhitespaceAndComments(css);
                        String property = CueCssParser.readIdentifier(css, tokenBuffer);
                        // A declaration without a property or a colon is skipped. The next pass
                        // continues reading from the current position.
                        if (property.isEmpty() || !":".equals(CueCssParser.nextToken(css, tokenBuffer))) {
                            continue;
                        }
                        CueCssParser.skipWhitespaceAndComments(css);
                        StringBuilder valueBuilder = new StringBuilder();
                        String value = null;
                        boolean valueEnded = false;
                        // Concatenates tokens without separators until ; or }, and leaves that
                        // terminator unread. Reaching end of data leaves value null, so the
                        // declaration is dropped.
                        while (!valueEnded) {
                            int valueStart = css.position;
                            String valueToken = CueCssParser.nextToken(css, tokenBuffer);
                            if (valueToken == null) {
                                break;
                            }
                            if ("}".equals(valueToken) || ";".equals(valueToken)) {
                                css.setPosition(valueStart);
                                valueEnded = true;
                            } else {
                                valueBuilder.append(valueToken);
                            }
                        }
                        if (valueEnded) {
                            value = valueBuilder.toString();
                        }
                        if (value == null || value.isEmpty()) {
                            continue;
                        }
                        int valueEnd = css.position;
                        String terminator = CueCssParser.nextToken(css, tokenBuffer);
                        // A } terminator is pushed back so the outer loop sees the end of the
                        // block. Any other token drops the declaration.
                        if (!";".equals(terminator)) {
                            if (!"}".equals(terminator)) {
                                continue;
                            }
                            css.setPosition(valueEnd);
                        }
                        if ("color".equals(property)) {
                            style.fontColor = ColorParser.parseCssColor(value, true);
                            style.hasFontColor = true;
                        } else if ("background-color".equals(property)) {
                            style.backgroundColor = ColorParser.parseCssColor(value, true);
                            style.hasBackgroundColor = true;
                        } else if ("ruby-position".equals(property)) {
                            if ("over".equals(value)) {
                                // ruby-position maps over to 1 and under to 2. Other values leave
                                // it unset at -1.
                                style.rubyPosition = 1;
                            } else if ("under".equals(value)) {
                                style.rubyPosition = 2;
                            }
                        } else if ("text-combine-upright".equals(property)) {
                            // True for all or any value starting with digits, for example digits
                            // 2.
                            style.combineUpright = "all".equals(value) || value.startsWith("digits");
                        } else if ("text-decoration".equals(property)) {
                            if ("underline".equals(value)) {
                                style.underline = 1;
                            }
                        } else if ("font-family".equals(property)) {
                            style.fontFamily = TextCase.toLowerInvariant(value);
                        } else if ("font-weight".equals(property)) {
                            if ("bold".equals(value)) {
                                style.bold = 1;
                            }
                        } else if ("font-style".equals(property)) {
                            if ("italic".equals(value)) {
                                style.italic = 1;
                            }
                        } else if ("font-size".equals(property)) {
                            Matcher sizeMatcher = CueCssParser.FONT_SIZE.matcher(TextCase.toLowerInvariant(value));
                            if (!sizeMatcher.matches()) {
                                Logger.warn("WebvttCssParser",
                                        "Invalid font-size: '" + value + "'.");
                            } else {
                                String unit = sizeMatcher.group(2);
                                // FONT_SIZE group 2 is the unit and group 1 the number. px, em and
                                // % map to 1, 2 and 3. Any other unit the pattern allows goes to
                                // Failures.unreachable, and parse returns without delivering cues.
                                switch (unit) {
                                    case "px":
                                        style.fontSizeUnit = 1;
                                        break;
                                    case "em":
                                        style.fontSizeUnit = 2;
                                        break;
                                    case "%":
                                        style.fontSizeUnit = 3;
                                        break;
                                    default:
                                        Failures.unreachable();
                                        return;
                                }
                                style.fontSize = Float.parseFloat(sizeMatcher.group(1));
                            }
                        }
                    }
                    // A style is kept only when its block was closed by }. A block cut off by end
                    // of data is dropped.
                    if ("}".equals(token)) {
                        parsedStyles.add(style);
                    }
                }
                // Styles accumulate across STYLE blocks, and the whole list is passed to every
                // later cue parse.
                styles.addAll(parsedStyles);
                continue;
            }
            Pattern timing = CueParser.TIMING;
            Charset charset = StandardCharsets.UTF_8;
            // A cue block starts either with its timing line or with an identifier line followed
            // by the timing line. If neither matches, the lines read are skipped and the loop
            // continues from there.
            String firstLine = reader.readLine(charset);
            CueInfo cue = null;
            if (firstLine != null) {
                Matcher matcher = timing.matcher(firstLine);
                if (matcher.matches()) {
                    cue = CueParser.parseCue(null, matcher, reader, styles);
                } else {
                    // The first line may be a cue identifier followed by the timing line
                    String secondLine = reader.readLine(charset);
                    if (secondLine != null) {
                        Matcher timingMatcher = timing.matcher(secondLine);
                        if (timingMatcher.matches()) {
                            cue = CueParser.parseCue(firstLine.trim(), timingMatcher, reader, styles);
                        }
                    }
                }
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
    }

    public void sendMessage(ConnectionMessage message) {
        ((ConnectionManager) secondary).executor.execute(new TaggedRunnable(this, message, false, 21));
    }

    public void writeText(String text) {
        MessageWriter writer = (MessageWriter) primary;
        // Holding the writer's monitor keeps this frame from interleaving with other writes that
        // lock the same writer. The frame type byte is 1.
        synchronized (writer) {
            writer.writeFrame((byte) 1, text.getBytes(MessageWriter.CHARSET));
        }
    }

    /**
     * Returns a new kind-10 holder with a new event-side cache built from the node and flags. The
     * new holder shares the server cache from secondary, and this holder is unchanged.
     */
    public DispatchHolder copyWithOptions(IndexedDataNode node, boolean overwrite, boolean observe) {
        return new DispatchHolder(10, new CachedNode(node, overwrite, observe), (CachedNode) secondary);
    }

    public DataNode getSnapshotAt(NodePath childPath) {
        PendingWriteTree writeTree = (PendingWriteTree) secondary;
        NodePath parentPath = (NodePath) primary;
        // Resolves the child path against the base path in primary and returns only what pending
        // writes fully determine there.
        NodePath fullPath = parentPath.append(childPath);

        return writeTree.writes.completeNodeAt(fullPath);
    }

    public DataNode getServerValue() {
        CachedNode serverSnapshot = (CachedNode) secondary;
        return serverSnapshot.fullyInitialized ? serverSnapshot.indexedNode.node : null;
    }

    /**
     * Runs the task on the executor in secondary through a runnable tagged 21 that holds this
     * holder, the task and the source. The returned Task completes only when that runnable
     * completes the source.
     */
    public Task submitTask(AuthTask task) {
        TaskCompletionSource source = new TaskCompletionSource<>();
        Executor executor = (Executor) secondary;
        IndexedRunnable runnable = new IndexedRunnable(21);
        runnable.owner = this;
        runnable.task = task;
        runnable.source = source;
        executor.execute(runnable);
        return source.getTask();
    }

    /**
     * The first info entry is the account's own firebase entry, followed by one entry per linked
     * provider in list order. Only the first entry takes emailVerified from the account; provider
     * entries get false. An empty photo URL leaves the photo fields unset. localId and each
     * providerId go through checkNotEmpty.
     */
    public static AuthUser buildFirebaseUser(AppInstance app, AccountInfo account) {
        Checks.checkNotNull(app);
        Checks.checkNotNull(account);

        ArrayList resultList = new ArrayList<>();
        UserInfoEntry info = new UserInfoEntry();

        Checks.checkNotEmpty("firebase");
        String activeId = account.localId;
        Checks.checkNotEmpty(activeId);
        info.uid = activeId;
        info.providerId = "firebase";
        info.email = account.email;
        info.displayName = account.displayName;

        Uri photoUri = TextUtils.isEmpty(account.photoUrl) ? null : Uri.parse(account.photoUrl);
        if (photoUri != null) {
            info.photoUrl = photoUri.toString();
            info.photoUri = photoUri;
        }

        info.emailVerified = account.emailVerified;
        info.rawUserInfo = null;
        info.phoneNumber = account.phoneNumber;
        resultList.add(info);

        List<LinkedProviderInfo> providers = account.providerInfos.items;
        if (providers != null && !providers.isEmpty()) {
            for (int idx = 0; idx < providers.size(); idx++) {
                LinkedProviderInfo pInfo = providers.get(idx);

                UserInfoEntry userInfo = new UserInfoEntry();
                Checks.checkNotNull(pInfo);
                userInfo.uid = pInfo.uid;
                String providerId = pInfo.providerId;
                Checks.checkNotEmpty(providerId);
                userInfo.providerId = providerId;
                userInfo.displayName = pInfo.displayName;

                String providerPhotoUrl = pInfo.photoUrl;
                Uri providerPhotoUri = null;
                if (!TextUtils.isEmpty(providerPhotoUrl)) {
                    providerPhotoUri = Uri.parse(providerPhotoUrl);
                }

                if (providerPhotoUri != null) {
                    userInfo.photoUrl = providerPhotoUri.toString();
                    userInfo.photoUri = providerPhotoUri;
                }

                userInfo.email = pInfo.email;
                userInfo.phoneNumber = pInfo.phoneNumber;
                userInfo.emailVerified = false;
                userInfo.rawUserInfo = pInfo.rawUserInfo;
                resultList.add(userInfo);
            }
        }

        AuthUser result = new AuthUser(app, resultList);

        long lastSignIn = account.lastSignInTime;
        long creation = account.creationTime;
        result.metadata = new UserMetadataInfo(lastSignIn, creation);

        result.auxiliaryToken = account.auxiliaryToken;
        result.auxiliaryValue = account.auxiliaryValue;

        // Converts the raw enrollment data before storing it on the user. A null mfaInfo list
        // becomes a new empty list, so callers never see null there.
        result.setEnrollments(EnrollmentConverter.convert(account.enrollmentData));

        List mfaInfo = account.mfaInfo;
        result.mfaInfo = mfaInfo == null ? new ArrayList<>() : mfaInfo;
        return result;
    }

}

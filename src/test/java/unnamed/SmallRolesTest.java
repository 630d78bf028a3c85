/*
 * Checks the small roles DispatchHolder takes depending on its constructor arguments. These are
 * string lookup by resource name, a per-version cache of availability codes, a cache directory,
 * task cancellation, a future listener and a service pair. They also cover a text-selection map,
 * item registration, a text-input channel handler, event posting, frame writing, and plain holders
 * whose primary and secondary fields are checked. Each test builds its own holder.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallRolesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stringsAreFoundByNameOrNull() {
        DispatchHolder strings = new DispatchHolder(context, 4);
        assertEquals(context.getString(com.josmantek.macros.R.string.common_google_play_services_unknown_issue),
                strings.getStringByName("common_google_play_services_unknown_issue"));
        // An unknown name gives null rather than an exception.
        assertNull(strings.getStringByName("no_such_string"));
    }

    @Test
    public void availabilityCodesAreCachedPerVersion() {
        DispatchHolder cache = new DispatchHolder(14);
        // The expected code comes straight from the availability API, so the test checks the
        // caching, not the value.
        int code = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, 7);
        assertEquals(code, cache.resolveCachedId(context, () -> 7));
        // The answer is cached in primary under the version it was asked for.
        assertEquals(code, ((SparseIntArray) cache.primary).get(7));

        ((SparseIntArray) cache.primary).put(5, 0);
        assertEquals(0, cache.resolveCachedId(context, () -> 3));
        assertEquals(0, ((SparseIntArray) cache.primary).get(3, -1));
    }

    @Test
    public void cacheDirectoryIsOneVolleyFile() {
        DispatchHolder directory = new DispatchHolder(context, 29);
        File first = directory.getCacheDirectory();
        assertEquals(new File(context.getCacheDir(), "volley"), first);
        // A second call returns the very same File, so it is built once.
        assertSame(first, directory.getCacheDirectory());
    }

    @Test
    public void cancellingSetsTheFlagAndNeedsAFuture() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture future = executor.schedule(() -> {}, 1, TimeUnit.HOURS);
        TimeoutFlag flag = new TimeoutFlag();
        new DispatchHolder(flag, future).cancelTask();
        // cancelTask both sets the flag and cancels the scheduled future.
        assertTrue(flag.cancelled && future.isCancelled());
        executor.shutdown();

        // A null future is refused at construction, with "future" as the message.
        NullPointerException missing = assertThrows(NullPointerException.class, () -> new DispatchHolder(flag, null));
        assertEquals("future", missing.getMessage());
    }

    @Test
    public void futureListenerCompletesOrCancels() {
        CancellableFuture completed = new CancellableFuture();
        // Success completes the completer's future normally and leaves it uncancelled.
        new DispatchHolder(16, new Completer(completed), new CancellableFuture()).onSuccess("ignored");
        assertTrue(completed.isDone() && !completed.isCancelled());

        CancellableFuture failed = new CancellableFuture();
        new DispatchHolder(16, new Completer(failed), new CancellableFuture()).onFailure(new RuntimeException());
        // A failure that is not a cancellation still completes the future, with null.
        assertNull(failed.join());

        CancellableFuture cancelled = new CancellableFuture();
        CancellableFuture untouched = new CancellableFuture();
        // A cancellation cancels the holder's own future and leaves the completer's future
        // untouched.
        new DispatchHolder(16, new Completer(untouched), cancelled).onFailure(new TaskCancelledException());
        assertTrue(cancelled.isCancelled());
        assertFalse(untouched.isDone());
    }

    @Test
    public void servicePairIsNewOnEachCall() {
        ServiceInstance a = new ServiceInstance() {};
        ServiceInstance b = new ServiceInstance() {};
        DispatchHolder pair = new DispatchHolder(17, (InstanceProvider) () -> a, (InstanceProvider) () -> b);
        ServicePair first = (ServicePair) pair.get();
        assertSame(a, first.first);
        assertSame(b, first.second);
        // Each get builds a new pair from the two providers.
        assertNotSame(first, pair.get());
    }

    @Test
    public void selectionMapHoldsTextAndBothRanges() {
        Map map = DispatchHolder.buildSelectionMap(1, 2, 3, 4, "text");
        // The four ints map in order to selection base and extent, then composing base and extent.
        assertEquals(Map.of("text", "text", "selectionBase", 1, "selectionExtent", 2, "composingBase", 3, "composingExtent", 4), map);
    }

    @Test
    public void registeredItemIsTrackedAndAdded() {
        ItemSink sink = new ItemSink();
        ListenerGroup group = new ListenerGroup();
        TrackedItem item = new TrackedItem();
        new DispatchHolder(20, sink, group).register(item);
        // The group's registry keys the item by its hash code, and the sink receives it once.
        assertSame(item, group.registry.byHash.get(item.hashCode()));
        assertEquals(List.of(item), sink.items);
    }

    /**
     * Sends a UTF-8 JSON call on the text-input channel and decodes the reply from position to
     * limit; a null reply gives null.
     */
    private static String reply(EngineMessenger messenger, String call) {
        ByteBuffer answer = messenger.send("flutter/textinput", ByteBuffer.wrap(call.getBytes(StandardCharsets.UTF_8)));
        if (answer == null) {
            return null;
        }
        byte[] bytes = new byte[answer.remaining()];
        answer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Test
    public void textInputChannelAnswersKnownCalls() {
        EngineMessenger messenger = new EngineMessenger();
        // Constructing the holder is enough to set its handler on the messenger.
        new DispatchHolder(messenger);
        assertEquals("[null]", reply(messenger, "{\"method\":\"TextInput.show\",\"args\":null}"));
        // An unknown method gets no reply at all.
        assertNull(reply(messenger, "{\"method\":\"TextInput.unknown\"}"));
    }

    @Test
    public void playbackEventsArePostedOnlyToAListener() {
        List<String> seen = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        new DispatchHolder(handler, event -> seen.add(event.name)).postMessage(new PlaybackEvent("ready"));
        // The event is posted to the main looper, so nothing is seen until the looper runs.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready"), seen);

        new DispatchHolder(handler, null).postMessage(new PlaybackEvent("lost"));
        // With no listener, nothing is posted, and the looper stays idle.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void messagesAreWrittenAsTextFramesOnTheExecutor() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        new DispatchHolder(new ConnectionManager(executor), new MessageWriter(out)).sendMessage(new ConnectionMessage("hi"));
        executor.shutdown();
        // The write runs on the executor; shutdown and awaitTermination wait for it to finish.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        // One leading byte, then the length 2, then the two UTF-8 bytes of "hi".
        assertArrayEquals(new byte[] {(byte) 0x81, 2, 'h', 'i'}, out.toByteArray());
    }

    @Test
    public void otherKindsHoldTheDeviceCameraQuirks() {
        // This holder's primary is the device quirk looked up for that class.
        assertSame(DeviceQuirks.get(ImageCaptureFailedForSpecificCombinationQuirk.class), new DispatchHolder(3).primary);
    }

    @Test
    public void adapterAndTargetHoldersKeepTheirParts() {
        WorkDatabase_Impl database = new WorkDatabase_Impl();
        DispatchHolder work = new DispatchHolder(database);
        assertSame(database, work.primary);
        // The DaoAdapter in secondary wraps the same database that primary holds.
        assertSame(database, ((DaoAdapter) work.secondary).database);

        BoundTarget target = new BoundTarget();
        DispatchHolder bound = new DispatchHolder(target);
        assertSame(target, bound.primary);
        // A BoundTarget holder pairs the target with the shared defaults instance.
        assertSame(SharedDefaults.INSTANCE, bound.secondary);
    }
}

package unnamed;

import android.util.SparseArray;

/** Keeps the transport stream's section readers by PID. */
public final class TransportStreamExtractor {
    public final SparseArray<SectionBuffer> readers = new SparseArray<>();
}

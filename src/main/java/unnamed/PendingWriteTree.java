/*
 * Holds one MergedWrites, created empty with the tree and never reassigned.
 */
package unnamed;

public final class PendingWriteTree {
    public final MergedWrites writes = new MergedWrites();
}

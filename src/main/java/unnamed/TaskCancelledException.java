/*
 * Unchecked cancellation exception, a CancellationException with no message of its own.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TaskCancelledException extends CancellationException {
}

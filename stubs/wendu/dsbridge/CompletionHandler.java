// Stand-in for DSBridge-Android (wendu.dsbridge), not served by Maven Central: the answer handle of an async bridge method.
package wendu.dsbridge;

/** {@code b(value)} answers the caller with a value; {@code complete()} answers with none. */
public interface CompletionHandler<T> extends b_2<T> {
    /**
     * DSBridge also has setProgressData.
     */
    void complete();
}

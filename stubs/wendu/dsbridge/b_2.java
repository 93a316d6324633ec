// Stand-in for DSBridge-Android (wendu.dsbridge), not served by Maven Central: its obfuscated answer callback b_2 (OnReturnValue).
package wendu.dsbridge;

/**
 * Receives one answer: from a JS handler called by {@link DWebView#callHandler(String, Object[], b_2)},
 * and, through {@link CompletionHandler}, a bridge method's answer to JS.
 */
public interface b_2<T> {
    void b(T value);
}

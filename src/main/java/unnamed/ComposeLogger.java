/*
 * Writes the bounds collector's messages to standard error.
 */
package unnamed;

public final class ComposeLogger {
    public static void log(String message) {
        System.err.println(message);
    }
}

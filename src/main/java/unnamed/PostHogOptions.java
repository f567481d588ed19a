/*
 * The SDK's options, handed to the serializer and its adapters; they read none of it yet.
 */
package unnamed;

public class PostHogOptions {
}

package app.api;

/**
 * Marks the upload tasks that send a form through the API.
 */
public interface ApiListener {
}

/*
 * Hooks that CallbackTask calls in order: start, background work, finish.
 */
package app.callback;

public interface TaskCallbacks {

    void onTaskStart();

    void onFinish();

    void runInBackground();
}

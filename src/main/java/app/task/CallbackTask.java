/*
 * Runs the TaskCallbacks hooks through AsyncTask. onTaskStart runs on the UI thread before the
 * work, runInBackground runs on a worker thread, and onFinish runs back on the UI thread
 * afterwards.
 */
package app.task;

import android.os.AsyncTask;

import app.callback.TaskCallbacks;

public class CallbackTask extends AsyncTask<Void, Void, Void> {

    /**
     * May be null, in which case each step does nothing and the task still completes.
     */
    public TaskCallbacks callback;

    public CallbackTask(TaskCallbacks taskCallbacks) {
        this.callback = taskCallbacks;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onTaskStart();
        }
    }

    @Override
    public Void doInBackground(Void... voids) {
        if (callback != null) {
            callback.runInBackground();
        }
        return null;
    }

    /**
     * AsyncTask skips this step for a cancelled task, so onFinish is not called then.
     */
    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (callback != null) {
            callback.onFinish();
        }
    }
}

package app.result;

import android.os.Handler;

import com.sattaking.fastresult.MainActivity;

import java.io.IOException;

/**
 * Fetches the results and then posts the UI setup to the handler.
 */
public final class DataLoadTask implements Runnable {

    /**
     * MainActivity instance.
     */
    public final MainActivity activity;


    /**
     * Handler instance.
     */
    public final Handler handler;


    /**
     * Creates instance of data loader and GUI updater.
     *
     * @param activity      MainActivity instance.
     * @param handler       Handler instance.
     */
    public DataLoadTask(final MainActivity activity, final Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        try {
            // A failed fetch is only printed.
            activity.fetchResults();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The UI setup is posted regardless of the fetch outcome, so it builds from whatever
        // resultTables holds, on the handler's thread.
        handler.post(new SetupUiTask(activity));
    }
}

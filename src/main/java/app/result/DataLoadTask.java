package app.result;

import android.os.Handler;
import android.widget.Toast;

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
            activity.fetchResults();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed fetch is told to the user, on the handler's thread.
            handler.post(() -> Toast.makeText(activity, "Sorry! Results could not be loaded", Toast.LENGTH_LONG).show());
        }

        // The UI setup is posted regardless of the fetch outcome, so it builds from whatever
        // resultTables holds, on the handler's thread.
        handler.post(new SetupUiTask(activity));
    }
}

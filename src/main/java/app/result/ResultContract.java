package app.result;

import android.content.Intent;

import androidx.fragment.app.G_2;

import app.documents.IntegrityManagerFactory;

/**
 * Contract between launching an Activity for result and turning that result into an output.
 *
 * @param <Input> type required to launch the Activity
 * @param <Output> type that represents the parsed result
 */
public abstract class ResultContract<Input, Output> {
    /**
     * Creates the intent used to launch the Activity.
     *
     * @param context the host
     * @param input required to create the intent
     * @return the intent used for launching the Activity
     */
    public abstract Intent createIntent(G_2 context, @SuppressWarnings("unused") Input input);

    /**
     * Lets subclasses provide a result without launching the Activity.
     *
     * The default implementation returns null, so the Activity is always launched.
     *
     * @param context the host
     * @param input required to create the result
     * @return a result if one is available without launching the Activity, else null
     */
    public IntegrityManagerFactory getSynchronousResult(
            @SuppressWarnings("unused") G_2 context,
            @SuppressWarnings("unused") Input input) {
        return null;
    }

    /**
     * Parses the activity result into the desired output.
     *
     * @param resultCode returned by the Activity
     * @param intent containing additional data returned by the Activity
     * @return the output object
     */
    public abstract Output parseResult(int resultCode, Intent intent);
}

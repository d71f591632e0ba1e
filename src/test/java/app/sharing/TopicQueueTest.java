/*
 * Checks that a topic operation queue is rebuilt by createQueue, with a one-thread scheduled
 * executor, from the string stored under topic_operation_queue in private shared preferences, and
 * that a stored value without the comma separator yields an empty queue.
 */
package app.sharing;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicQueueTest {
    @Test
    public void queueIsRestoredFromPreferences() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("topics", Context.MODE_PRIVATE);
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        try {
            prefs.edit().putString("topic_operation_queue", "S!news,U!sports,").commit();
            GaltalorSharePlugin queue = GaltalorSharePlugin.createQueue(prefs, executor);
            // The input has a trailing comma and the expected list has exactly two entries, so
            // that comma must not produce an empty third item.
            assertEquals(Arrays.asList("S!news", "U!sports"), new ArrayList<>((Collection<?>) queue.sixth));

            // A stored value without the separator is not a serialized queue.
            prefs.edit().putString("topic_operation_queue", "S!news").commit();
            assertEquals(0, ((Collection<?>) GaltalorSharePlugin.createQueue(prefs, executor).sixth).size());
        } finally {
            // Done in finally so that the executor's thread is released even when an assertion
            // fails.
            executor.shutdown();
        }
    }
}

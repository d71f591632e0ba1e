/*
 * Exercises three roles of MetricsDbHelper, each chosen by the constructor used. A priority builds
 * a worker thread that runs queued tasks, a log record and number build an encoder, and an
 * ImageView builds an attribute reader. The worker test checks task order, the thread name and
 * what happens after stop. The encoder test checks the encoded bytes and which record fields are
 * replaced. The view test checks the drawable and the tint.
 */
package app.metrics.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.PorterDuff;
import android.os.Process;
import android.util.AttributeSet;
import android.widget.ImageView;

import common.LogRecord;
import facelog.FaceLogRecord;
import logconfig.LogFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MetricsDbHelperRolesTest {
    // LogEnvelope{1: record{1: details{1: flags{}}}}: both flags are cleared, so the flags encode empty.
    private static final byte[] CLEARED_ENTRY = {0x0a, 4, 0x0a, 2, 0x0a, 0};

    @Test
    public void workerRunsTasksInOrderOnTheSqfliteThread() throws Exception {
        MetricsDbHelper worker = new MetricsDbHelper(Process.THREAD_PRIORITY_BACKGROUND);
        worker.start();
        List<String> runs = Collections.synchronizedList(new ArrayList<>());
        // The latch counts down once per task, so the await below returns only after every task
        // has run.
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 1; i <= 3; i++) {
            String name = "task" + i;
            worker.execute(new Task(() -> {
                runs.add(name + "@" + Thread.currentThread().getName());
                done.countDown();
            }));
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Tasks run one at a time in the order they were submitted, each on the thread named
        // Sqflite, so the list reads task1, task2, task3.
        assertEquals(List.of("task1@Sqflite", "task2@Sqflite", "task3@Sqflite"), runs);

        worker.stop();
        // A second stop must not throw.
        worker.stop();
        try {
            // Once the worker is stopped, execute fails with NullPointerException, and the test
            // counts that as the worker refusing the task.
            worker.execute(new Task(() -> { }));
            fail("a stopped worker took a task");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void logEncodersClearTheFlagsAndReplaceTheDetails() {
        LogRecord record = new LogRecord();
        MetricsDbHelper producer = new MetricsDbHelper(record, 0);
        ((LogFlags) producer.delegate).enabled = true;
        ((LogFlags) producer.delegate).enabledState = Boolean.TRUE;

        // Both flags were set to true above, yet the output matches the cleared entry, so encoding
        // resets them first.
        assertArrayEquals(CLEARED_ENTRY, producer.encodeLogEntries());
        // After encoding, the record's details hold the helper's own delegate as their flags.
        assertSame(producer.delegate, record.details.flags);

        FaceLogRecord faceRecord = new FaceLogRecord();
        MetricsDbHelper faceProducer = new MetricsDbHelper(faceRecord, 0);
        assertArrayEquals(CLEARED_ENTRY, faceProducer.encodeLogEvents());
        assertNotNull(faceRecord.details);
    }

    @Test
    public void imageAttributesSetSourceAndTint() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.src, "@android:drawable/ic_delete")
                .addAttribute(android.R.attr.tint, "#ffff0000")
                .addAttribute(android.R.attr.tintMode, "src_in")
                .build();

        // applyAttributes reads src, tint and tintMode from the set and applies each one to the
        // view, which the three checks below confirm.
        new MetricsDbHelper(view).applyAttributes(attributes, 0);

        assertNotNull(view.getDrawable());
        assertEquals(0xffff0000, view.getImageTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.SRC_IN, view.getImageTintMode());
    }
}

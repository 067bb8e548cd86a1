package app.lifecycle.connectivity;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.manager.LifecycleListener;

import org.junit.Test;

/**
 * Checks that LifecycleTracker forwards start, stop and destroy to every listener it holds, and
 * that it tells a newly added listener the current state at once. Trace: first is added before any
 * start and hears "stop" at once, then "start". Second, added after the start, hears "start" at
 * once. Both hear the stop, and only first hears destroy after second is removed.
 */
public class LifecycleTrackerTest {

    static class Recorder implements LifecycleListener {
        final StringBuilder events = new StringBuilder();
        public void onStart() { events.append("start "); }
        public void onStop() { events.append("stop "); }
        public void onDestroy() { events.append("destroy "); }
    }

    @Test
    public void fansEventsOutToEveryListenerAndReplaysStateOnAdd() {
        LifecycleTracker tracker = new LifecycleTracker();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        tracker.addListener(first);
        tracker.onStart();
        tracker.addListener(second);
        tracker.onStop();
        tracker.removeListener(second);
        tracker.onDestroy();
        assertEquals("stop start stop destroy ", first.events.toString());
        assertEquals("start stop ", second.events.toString());
    }
}

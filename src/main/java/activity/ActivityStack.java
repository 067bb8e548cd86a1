/*
 * Keeps a process-wide stack of activities behind a holder-class singleton, which is created on
 * the first getInstance call. push and remove edit the stack. finishAll finishes each entry that
 * is not null, not finishing and not destroyed, then empties the stack.
 */
package activity;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return InstanceHolder.instance;
    }

    private static boolean isValid(Activity activity) {
        return activity != null;
    }

    private void finishInternal(Activity activity) {
        finishActivity(activity);
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    public void finishAll() {
        activities.stream().filter(ActivityStack::isValid).forEach(this::finishInternal);
        // The stack is cleared even of entries that were skipped, so it is always empty
        // afterwards.
        activities.clear();
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    private ActivityStack() {
    }

    private static class InstanceHolder {
        private static ActivityStack instance = new ActivityStack();
    }
}

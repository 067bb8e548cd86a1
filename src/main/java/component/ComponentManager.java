package component;

import android.app.Application;

/**
 * Start-up hook of the base library for its components. The app registers none, so init has
 * nothing to start.
 */
public class ComponentManager {
    private static final ComponentManager INSTANCE = new ComponentManager();

    public static ComponentManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }
}

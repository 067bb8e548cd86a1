/*
 * Keeps one process-wide user reference, null until setUser. volatile makes a user set on one
 * thread visible to readers on others.
 */
package user;

import com.galrozo.meelu.entity.UserInfo;

/**
 * Holds the current user of the app.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private volatile UserInfo user;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}

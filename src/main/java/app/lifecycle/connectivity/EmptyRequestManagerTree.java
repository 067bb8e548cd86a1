package app.lifecycle.connectivity;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

/**
 * Always reports no descendants. Collections.emptySet() is immutable.
 */
final class EmptyRequestManagerTree implements RequestManagerTree {
    @NonNull
    @Override
    public Set<com.bumptech.glide.j_2> getDescendants() {
        return Collections.emptySet();
    }
}

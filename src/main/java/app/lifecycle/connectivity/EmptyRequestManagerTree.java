/*
 * A request manager tree node with no descendants: getDescendants always returns the immutable
 * empty set, so any walk over it finds nothing.
 */
package app.lifecycle.connectivity;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

final class EmptyRequestManagerTree implements RequestManagerTreeNode {
    @NonNull
    @Override
    public Set<RequestManager> getDescendants() {
        return Collections.emptySet();
    }
}

/*
 * Empty abstract base over RecyclerView.OnScrollListener, extended by the toolbar-hiding listener.
 */
package scroll;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollAnimationListener extends RecyclerView.OnScrollListener {
}

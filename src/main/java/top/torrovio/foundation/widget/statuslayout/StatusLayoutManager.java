/*
 * build creates a centred, hidden TextView and inserts it into the content view's parent with the
 * content's own layout params. Each show method then swaps visibility between the two views, so
 * after any call exactly one of them is visible. The status text and its click handler are
 * replaced on every status call, and the success call only swaps visibility back.
 */
package top.torrovio.foundation.widget.statuslayout;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import top.torrovio.foundation.R;

/**
 * Puts a status text in place of a content view: loading, empty or error. A tap on the empty or
 * error text goes to the listener; the success layout shows the content again.
 */
public class StatusLayoutManager {

    private final View contentView;
    private final TextView statusView;
    private final OnStatusChildClickListener listener;

    private StatusLayoutManager(Builder builder) {
        contentView = builder.contentView;
        listener = builder.listener;
        statusView = new TextView(contentView.getContext());
        statusView.setGravity(Gravity.CENTER);
        statusView.setVisibility(View.GONE);
        // The content view must already be attached to a ViewGroup when build runs; otherwise the
        // cast or the later calls on parent fail.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // Inserting at the next index with the same layout params makes the status view appear
        // where the content was once the content is GONE.
        parent.addView(statusView, parent.indexOfChild(contentView) + 1, contentView.getLayoutParams());
    }

    public void showLoadingLayout() {
        // Passing null clears the handler left by an earlier empty or error state, so a tap on the
        // loading text reaches no callback.
        showStatus(R.string.foundation_loading, null);
    }

    public void showEmptyLayout() {
        // The method reference evaluates listener immediately, so if no listener was set on the
        // builder, this call throws.
        showStatus(R.string.foundation_empty, listener::onEmptyChildClick);
    }

    public void showErrorLayout() {
        showStatus(R.string.foundation_error, listener::onErrorChildClick);
    }

    public void showSuccessLayout() {
        statusView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    private void showStatus(int text, View.OnClickListener onClick) {
        statusView.setText(text);
        // Because the handler is reset on every call, a tap always goes to the callback for the
        // state currently shown.
        statusView.setOnClickListener(onClick);
        statusView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    /**
     * Only the content view is required; the listener is needed only before the empty or error
     * layout is shown.
     */
    public static class Builder {

        private final View contentView;
        private OnStatusChildClickListener listener;

        public Builder(View contentView) {
            this.contentView = contentView;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}

package app.ui.binding;

import android.view.View;

/**
 * Required-view lookup of the hand-written bindings: a missing view fails with its id name, as a
 * generated binding does.
 */
final class BindingViews {
    private BindingViews() {
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}

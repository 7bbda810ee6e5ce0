package app.shared.live;

/** The cart's item count after a product was added. */
public interface CartCountCallback {
    void onCountChanged(int count);
}

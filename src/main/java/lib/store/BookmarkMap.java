package lib.store;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A named map of the app's store: app.share.DatabaseHelper hands out one per name (bookmarks, notes, red lines, a
 * chapter's pages), backed by the book's MapDB file, so what is put here is kept with the book. Made without a
 * store it is held in memory.
 */
public class BookmarkMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> store;

    public BookmarkMap() {
        this(new LinkedHashMap<>());
    }

    public BookmarkMap(Map<K, V> store) {
        this.store = store;
    }

    @Override
    public V get(Object key) {
        return store.get(key);
    }

    @Override
    public V put(K key, V value) {
        return store.put(key, value);
    }

    @Override
    public V remove(Object key) {
        return store.remove(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return store.containsKey(key);
    }

    @Override
    public int size() {
        return store.size();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return store.entrySet();
    }
}

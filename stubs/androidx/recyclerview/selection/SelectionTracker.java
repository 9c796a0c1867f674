// Stand-in for androidx.recyclerview:recyclerview-selection (not served): the members the app calls.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Keeps the keys selected in a RecyclerView. A long press on an item selects it; while anything is
 * selected, a tap on an item toggles it. Each change rebinds the item and tells the observers.
 */
public class SelectionTracker<K> {

    private final String id;
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;
    private final StorageStrategy<K> storage;
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    SelectionTracker(String id, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
        this.id = id;
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.storage = storage;
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    private boolean hasSelection() {
        return !selection.isEmpty();
    }

    /** A copy of the selected keys at the time of the call. */
    public Selection<K> getSelection() {
        // The library returns its own live Selection here. This stub returns a snapshot that later
        // changes don't reach.
        return new Selection<>(new LinkedHashSet<>(selection.keys));
    }

    public boolean isSelected(K key) {
        return key != null && selection.contains(key);
    }

    public boolean select(K key) {
        if (key == null || !selection.keys.add(key)) {
            return false;
        }
        onItemStateChanged(key, true);
        return true;
    }

    private boolean deselect(K key) {
        if (!selection.keys.remove(key)) {
            return false;
        }
        onItemStateChanged(key, false);
        return true;
    }

    public boolean clearSelection() {
        if (selection.isEmpty()) {
            return false;
        }
        for (K key : new ArrayList<>(selection.keys)) {
            deselect(key);
        }
        return true;
    }

    public void onSaveInstanceState(Bundle state) {
        if (!selection.isEmpty()) {
            state.putBundle(stateKey(), storage.asBundle(selection));
        }
    }

    public void onRestoreInstanceState(Bundle state) {
        final Bundle saved = state == null ? null : state.getBundle(stateKey());
        final Selection<K> restored = saved == null ? null : storage.asSelection(saved);
        if (restored != null) {
            for (K key : restored) {
                select(key);
            }
        }
    }

    private String stateKey() {
        return "androidx.recyclerview.selection:" + id;
    }

    private void onItemStateChanged(K key, boolean selected) {
        final int position = keyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION && recyclerView.getAdapter() != null) {
            // The library passes SELECTION_CHANGED_MARKER as a payload. This stub calls
            // notifyItemChanged with no payload, so the row is bound with empty payloads.
            recyclerView.getAdapter().notifyItemChanged(position);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onItemStateChanged(key, selected);
        }
    }

    private K keyUnder(MotionEvent event) {
        final ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(event);
        return details == null ? null : details.getSelectionKey();
    }

    private void attach() {
        // Only long press and tap are handled. The library's band selection and drag-to-extend
        // selection are absent from this stub.
        final GestureDetector longPresses = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        if (!hasSelection()) {
                            select(keyUnder(e));
                        }
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                longPresses.onTouchEvent(e);
                // While in selection mode, taps on items toggle them instead of reaching the rows.
                return hasSelection() && e.getActionMasked() == MotionEvent.ACTION_DOWN && keyUnder(e) != null;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    final K key = keyUnder(e);
                    if (key != null && !deselect(key)) {
                        select(key);
                    }
                }
            }
        });
    }

    /**
     * Told of every change of the selection.
     */
    public abstract static class SelectionObserver<K> {

        public void onItemStateChanged(K key, boolean selected) {
        }
    }

    public static final class Builder<K> {

        private final String id;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private final StorageStrategy<K> storage;

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.id = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public SelectionTracker<K> build() {
            final SelectionTracker<K> tracker =
                    new SelectionTracker<>(id, recyclerView, keyProvider, detailsLookup, storage);
            tracker.attach();
            return tracker;
        }
    }
}

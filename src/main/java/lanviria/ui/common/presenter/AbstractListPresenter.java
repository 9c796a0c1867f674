/*
 * Keeps the list items and drives a ListView's content status. onCreate hands the view the same
 * list instance that addAll and clear later change, so the view shows those changes after the
 * refresh calls made here. Status moves from EMPTY to VISIBLE on the first insertion and back to
 * EMPTY on clear. Scroll positions reported by onScroll are passed on to subclasses through
 * latestVisiblePosition.
 */
package lanviria.ui.common.presenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import lanviria.core.persistence.Bundle;
import lanviria.ui.common.view.LceView;
import lanviria.ui.common.view.ListView;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * A presenter that holds a list of items.
 * @param <T> The type of item
 */
public abstract class AbstractListPresenter<T extends Serializable, V extends ListView<T>> extends BasePresenter<V> {

    /**
     * Serialized so that onScroll may be called from several threads; being a PublishSubject, it
     * gives subscribers only positions reported after they subscribe.
     */
    private final Subject<Integer, Integer> latestItemPosition = PublishSubject.<Integer>create().toSerialized();
    private ArrayList<T> items = new ArrayList<>();

    public AbstractListPresenter(Class<V> tag) {
        super(tag);
    }

    @Override
    public void onCreate(Bundle extra) {
        super.onCreate(extra);
        view.setList(items);
        view.setContentStatus(LceView.Status.EMPTY);
    }

    @Override
    public void onDestroy() {
        items.clear();
        // After onDestroy the list is null, so addAll, clear and getItemCount must not run
        // afterwards.
        items = null;
        super.onDestroy();
    }

    public final void onScroll(int position) {
        latestItemPosition.onNext(position);
    }

    protected final Observable<Integer> latestVisiblePosition() {
        return latestItemPosition.asObservable();
    }

    protected void addAll(Collection<? extends T> items) {
        final int previous = getItemCount();
        this.items.addAll(items);
        // An empty collection causes no refresh.
        if (items.size() > 0) {
            notifyItemRangeInserted(previous, items.size());
        }
        // Example: adding 3 items to an empty list refreshes once and sets VISIBLE; adding 3 to a
        // list of 2 only refreshes.
        if (previous == 0 && getItemCount() > 0) {
            view.setContentStatus(LceView.Status.VISIBLE);
        }
    }

    protected void addAll(T... items) {
        final int previous = getItemCount();
        Collections.addAll(this.items, items);
        if (items.length > 0) {
            notifyItemRangeInserted(previous, items.length);
        }
        if (previous == 0 && getItemCount() > 0) {
            view.setContentStatus(LceView.Status.VISIBLE);
        }
    }

    protected void clear() {
        final int length = items.size();
        items.clear();
        // Clearing an already empty list does nothing, so the status is left as it is.
        if (length > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Helper delegating the call by default to view.notifyDataSetChanged, but you may override.
     */
    protected void notifyDataSetChanged() {
        // After clear the count is 0, so the status returns to EMPTY before the view redraws.
        if (getItemCount() == 0) {
            view.setContentStatus(LceView.Status.EMPTY);
        }
        view.notifyDataSetChanged();
    }

    protected int getItemCount() {
        return items.size();
    }

    /**
     * start and length are ignored; every insertion redraws the whole list.
     */
    private void notifyItemRangeInserted(int start, int length) {
        view.notifyDataSetChanged();
    }

}

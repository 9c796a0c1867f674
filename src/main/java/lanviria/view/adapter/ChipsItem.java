/*
 * Holds one chip's id, label, start icon resource and whether it shows a close icon; each setter
 * returns the item so calls can be chained.
 */
package lanviria.view.adapter;

class ChipsItem {
    public final int id;
    public CharSequence text;
    public int icon;
    public boolean closable;

    ChipsItem(int id) {
        this.id = id;
    }

    public ChipsItem text(CharSequence text) {
        this.text = text;
        return this;
    }

    public ChipsItem icon(int icon) {
        this.icon = icon;
        return this;
    }

    public ChipsItem closable(boolean closable) {
        this.closable = closable;
        return this;
    }
}

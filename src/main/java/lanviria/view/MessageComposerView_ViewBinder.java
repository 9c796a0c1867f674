/*
 * Creates the view binding for a MessageComposerView, wiring its fields and its send click handler
 * from the given source.
 */
package lanviria.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageComposerView_ViewBinder
    implements ViewBinder<MessageComposerView> {
    @Override
    public Unbinder bind(Finder finder, MessageComposerView target,
            Object source) {
        return new MessageComposerView_ViewBinding<>(target, finder, source);
    }
}

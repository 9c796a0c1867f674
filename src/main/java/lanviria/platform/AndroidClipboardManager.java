/*
 * Adapts the app's ClipboardManager interface to Android's clipboard by passing text straight to
 * setText.
 */
package lanviria.platform;

import lanviria.system.ClipboardManager;

class AndroidClipboardManager implements ClipboardManager {

    private final android.content.ClipboardManager clipboard;

    AndroidClipboardManager(final android.content.ClipboardManager clipboard) {
        this.clipboard = clipboard;
    }

    @Override
    public void setClipboard(final String text) {
        clipboard.setText(text);
    }
}

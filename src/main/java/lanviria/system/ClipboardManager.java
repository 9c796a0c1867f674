package lanviria.system;

/**
 * Interface for setting the text clipboard.
 */
public interface ClipboardManager {

    void setClipboard(String clipboard);
}

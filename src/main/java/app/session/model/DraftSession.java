/*
 * Session model passed false and variant 0 to its base, holding an x and y offset and a new
 * SessionKey built from the given template.
 */
package app.session.model;

import session.SessionKey;

public class DraftSession extends BaseSession {
    public int offsetX;
    public int offsetY;
    public SessionKey template;

    public DraftSession(int offsetX, int offsetY, SessionKey template, String value) {
        super(false, value, 0);

        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.template = new SessionKey(template);
    }
}

/*
 * Entity passed false to its base, holding left and right values and a new SessionKey built from
 * the given source.
 */
package app.session.model;

import base.BaseEntity;

import session.SessionKey;

public class SessionSnapshot extends BaseEntity {
    public int left;
    public int right;
    public SessionKey source;

    public SessionSnapshot(int left, int right, SessionKey source) {
        super(false);
        this.left = left;
        this.right = right;
        this.source = new SessionKey(source);
    }
}

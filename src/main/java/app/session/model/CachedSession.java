/*
 * Session model passed true and variant 0 to its base, built from a start and end, two profiles
 * and settings. Its backlog key is derived from the two profiles by DeliveryStatusMapper.createKey
 * rather than taken from the caller.
 */
package app.session.model;

import mapping.DeliveryStatusMapper;

import reflect.ReflectionHelper;

import session.SessionConfig;
import session.SessionKey;
import session.SessionOptions;
import session.SessionState;

public class CachedSession extends BaseSession {
    public int start;
    public int end;
    public SessionState settings;
    public SessionConfig primaryProfile;
    public SessionOptions secondaryProfile;
    public SessionKey backlog;

    public CachedSession(int start, int end, SessionConfig primaryProfile, SessionOptions secondaryProfile, SessionState settings, String primaryProfileLabel) {
        // The primary profile's label becomes the base label.
        super(true, primaryProfileLabel, 0);

        // The key is derived from the constructor arguments, so it matches primaryProfile and
        // secondaryProfile as first assigned, not after later field changes.
        SessionKey backlog = DeliveryStatusMapper.createKey(primaryProfile, secondaryProfile);

        this.start = start;
        this.end = end;
        this.primaryProfile = primaryProfile;
        this.secondaryProfile = secondaryProfile;
        this.backlog = backlog;
        this.settings = settings;

        SessionOptions[] options = (SessionOptions[]) new ReflectionHelper(primaryProfile, secondaryProfile).result;
    }
}

/*
 * Entity passed true to its base, holding a width, an order, an owner config, options, two states
 * and a cursor key, each assigned directly from the constructor arguments.
 */
package app.session.model;

import base.BaseEntity;

import mapping.DeliveryStatusMapper;

import reflect.ReflectionHelper;

import session.SessionConfig;
import session.SessionKey;
import session.SessionOptions;
import session.SessionState;

public class ScheduledSession extends BaseEntity {
    public int width;
    public int order;

    public SessionConfig owner;
    public SessionOptions policy;
    public SessionKey cursor;

    public SessionState primary;
    public SessionState secondary;

    public ScheduledSession(int width, int order, SessionConfig owner, SessionOptions policy, SessionState primary, SessionState secondary, SessionKey cursor) {
        super(true);
        this.width = width;
        this.order = order;
        this.owner = owner;
        this.policy = policy;
        // Unlike CachedSession, the key stored here is the caller's cursor, not one derived from
        // owner and policy.
        this.cursor = cursor;
        this.primary = primary;
        this.secondary = secondary;

        DeliveryStatusMapper.createKey(owner, policy);
        SessionOptions[] options = (SessionOptions[]) new ReflectionHelper(owner, policy).result;
    }
}

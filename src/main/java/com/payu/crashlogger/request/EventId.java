/*
 * Wraps a random UUID as an event identifier. Each new instance draws a fresh UUID, and equality
 * and hashing follow it.
 */
package com.payu.crashlogger.request;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import kotlin.text.StringsKt;

public final class EventId {

    public final UUID uuid;

    static {
        new UUID(0L, 0L);
    }

    public EventId() {
        UUID randomUUID = UUID.randomUUID();

        this.uuid = randomUUID;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof. A compareTo result of zero means both
        // halves of the UUID match.
        if (obj == null || !Intrinsics.areEqual(EventId.class, obj.getClass())) {
            return false;
        }
        return this.uuid.compareTo(((EventId) obj).uuid) == 0;
    }

    @Override
    public final int hashCode() {
        return this.uuid.hashCode();
    }

    @Override
    public final String toString() {
        String uuid = this.uuid.toString();

        // Drops the hyphens, so the text is the UUID's 32 hex digits, e.g.
        // 123e4567e89b12d3a456426614174000.
        return StringsKt.replace(uuid, "-", "", false);
    }
}

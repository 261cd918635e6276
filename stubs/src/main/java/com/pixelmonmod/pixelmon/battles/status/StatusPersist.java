// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.battles.status.StatusPersist: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.battles.status;

/** A lasting status such as Burn; StatusPersist.NONE for a healthy Pokémon. */
public class StatusPersist {
    public static final StatusPersist NONE = new StatusPersist(StatusType.None);

    public final StatusType type;

    public StatusPersist(StatusType type) {
        this.type = type == null ? StatusType.None : type;
    }

    public static StatusPersist of(StatusType type) {
        return type == null || type == StatusType.None ? NONE : new StatusPersist(type);
    }
}

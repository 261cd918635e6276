// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.Event: not the real class; only what this
// project and the stand-ins call.
package net.minecraftforge.fml.common.eventhandler;

public class Event {

    private boolean canceled;

    public boolean isCanceled() { return canceled; }
}

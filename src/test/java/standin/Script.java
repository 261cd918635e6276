package standin;

/** Runs script lines through the stand-in host and returns what it printed. */
final class Script {

    static String run(String... lines) {
        return Host.run(String.join("\n", lines));
    }

    private Script() { }
}

// Stand-in for JEI 4's mezz.jei.api.IModPlugin: not the real interface; only what this project calls.
package mezz.jei.api;

public interface IModPlugin {

    default void register(IModRegistry registry) {
    }
}

// Stand-in for JEI 4's mezz.jei.api.JEIPlugin: not the real annotation. Marks a class JEI (here: the stand-in
// host) constructs and calls register on at client start.
package mezz.jei.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JEIPlugin {
}

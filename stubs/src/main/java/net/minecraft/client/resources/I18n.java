// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.I18n: not the real class; only what this project
// calls. Translations come from every assets/<domain>/lang/en_us.lang on this side's class path.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.regex.Pattern;


public class I18n {

    /** Like Minecraft, %d and %f in a translation take any argument (they become %s). */
    private static final Pattern NUMERIC = Pattern.compile("%(\\d+\\$)?[\\d.]*[df]");

    private static Map<String, String> table;

    /** format: the translation of key (the key itself when missing), formatted with args. */
    public static String func_135052_a(String key, Object... args) {
        String value = table().get(key);
        if (value == null)
            value = key;
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }

    private static synchronized Map<String, String> table() {
        if (table == null)
            table = load();
        return table;
    }

    /** Reads assets/<domain>/lang/en_us.lang of every domain under the build's classes (mod and stand-ins), by name. */
    private static Map<String, String> load() {
        Map<String, String> result = new HashMap<String, String>();
        try {
            File assets = new File(new File(I18n.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "assets");
            File[] domains = assets.listFiles();
            if (domains != null) {
                Arrays.sort(domains);
                for (File domain : domains) {
                    File lang = new File(domain, "lang/en_us.lang");
                    if (lang.isFile())
                        read(lang, result);
                }
            }
        } catch (URISyntaxException e) {
            throw new IllegalStateException("cannot find the lang files", e);
        }
        return result;
    }

    /** key=value lines; # starts a comment line. */
    private static void read(File file, Map<String, String> result) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("\uFEFF"))
                        line = line.substring(1);
                    if (line.isEmpty() || line.charAt(0) == '#')
                        continue;
                    int eq = line.indexOf('=');
                    if (eq < 0)
                        continue;
                    result.put(line.substring(0, eq), NUMERIC.matcher(line.substring(eq + 1)).replaceAll("%$1s"));
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }
}

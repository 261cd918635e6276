// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.I18n: not the real class; only what this project
// calls. Translations come from every assets/<domain>/lang/en_us.lang on this side's class path.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.CodeSource;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class I18n {

    private static final Pattern LANG_FILE = Pattern.compile("assets/([^/]+)/lang/en_us\\.lang");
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

    /** Finds the lang files (by domain, in name order) under each class-path root, then reads them. */
    private static Map<String, String> load() {
        ClassLoader loader = I18n.class.getClassLoader();
        if (loader == null)
            loader = ClassLoader.getSystemClassLoader();
        Map<String, URL> files = new TreeMap<String, URL>();
        try {
            // Roots that hold an assets folder, and the root this class itself came from.
            Enumeration<URL> roots = loader.getResources("assets");
            while (roots.hasMoreElements())
                scan(roots.nextElement(), files);
            CodeSource source = I18n.class.getProtectionDomain().getCodeSource();
            if (source != null && source.getLocation() != null)
                scanRoot(source.getLocation(), files);
        } catch (IOException e) {
            throw new IllegalStateException("cannot list the lang files", e);
        }
        Map<String, String> result = new HashMap<String, String>();
        for (URL file : files.values())
            read(file, result);
        return result;
    }

    /** url is an "assets" folder: in a directory or in a jar. */
    private static void scan(URL url, Map<String, URL> files) throws IOException {
        if ("file".equals(url.getProtocol())) {
            File assets = toFile(url);
            File[] domains = assets.listFiles();
            if (domains == null)
                return;
            for (File domain : domains) {
                File lang = new File(domain, "lang/en_us.lang");
                if (lang.isFile())
                    put(files, domain.getName(), lang.getCanonicalFile().toURI().toURL());
            }
        } else if ("jar".equals(url.getProtocol())) {
            URLConnection connection = url.openConnection();
            if (connection instanceof JarURLConnection)
                scanJar(((JarURLConnection) connection).getJarFile(), ((JarURLConnection) connection).getJarFileURL(), files);
        }
    }

    /** url is a class-path root: a directory or a jar file. */
    private static void scanRoot(URL url, Map<String, URL> files) throws IOException {
        if (!"file".equals(url.getProtocol()))
            return;
        File root = toFile(url);
        if (root.isDirectory()) {
            File assets = new File(root, "assets");
            if (assets.isDirectory())
                scan(assets.toURI().toURL(), files);
        } else if (root.isFile()) {
            JarFile jar = new JarFile(root);
            try {
                scanJar(jar, url, files);
            } finally {
                jar.close();
            }
        }
    }

    private static void scanJar(JarFile jar, URL jarUrl, Map<String, URL> files) throws IOException {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            Matcher m = LANG_FILE.matcher(name);
            if (m.matches())
                put(files, m.group(1), new URL("jar:" + jarUrl + "!/" + name));
        }
    }

    /** One file per domain and place; the same file found twice is read once. */
    private static void put(Map<String, URL> files, String domain, URL url) {
        files.put(domain + " " + url, url);
    }

    private static File toFile(URL url) {
        try {
            return new File(url.toURI());
        } catch (Exception e) {
            return new File(url.getPath());
        }
    }

    /** key=value lines; # starts a comment line. */
    private static void read(URL url, Map<String, String> result) {
        try {
            URLConnection connection = url.openConnection();
            connection.setUseCaches(false);
            InputStream in = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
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
            throw new IllegalStateException("cannot read " + url, e);
        }
    }
}

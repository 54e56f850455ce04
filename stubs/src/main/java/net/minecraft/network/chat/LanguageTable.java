// Stand-in for Minecraft 1.20.1 (net.minecraft): the en_us translations, read from every assets/*/lang/en_us.json on the class path.
package net.minecraft.network.chat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class LanguageTable {
    private static final Pattern LANG_ENTRY = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
    private static volatile Map<String, String> translations;

    private LanguageTable() {
    }

    public static boolean has(String key) {
        return table().containsKey(key);
    }

    public static String getOrDefault(String key) {
        return table().getOrDefault(key, key);
    }

    public static String format(String pattern, Object[] args) {
        StringBuilder out = new StringBuilder();
        int nextArg = 0;
        int length = pattern.length();
        for (int i = 0; i < length; i++) {
            char c = pattern.charAt(i);
            if (c == '%' && i + 1 < length) {
                char n = pattern.charAt(i + 1);
                if (n == '%') {
                    out.append('%');
                    i++;
                    continue;
                }
                // %d is accepted too, while the game's translatable text allows only %s, %n$s and
                // %% and shows the raw pattern on any other conversion.
                if (n == 's' || n == 'd') {
                    out.append(argText(args, nextArg++));
                    i++;
                    continue;
                }
                if (Character.isDigit(n)) {
                    int j = i + 1;
                    while (j < length && Character.isDigit(pattern.charAt(j))) j++;
                    if (j + 1 < length && pattern.charAt(j) == '$' && (pattern.charAt(j + 1) == 's' || pattern.charAt(j + 1) == 'd')) {
                        int index = Integer.parseInt(pattern.substring(i + 1, j)) - 1;
                        out.append(argText(args, index));
                        i = j + 1;
                        continue;
                    }
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    private static String argText(Object[] args, int index) {
        // An out-of-range index gives an empty string here, while the game treats it as a format
        // error and shows the raw pattern.
        if (index < 0 || index >= args.length) return "";
        Object arg = args[index];
        if (arg instanceof FormattedText text) return text.getString();
        return String.valueOf(arg);
    }

    private static Map<String, String> table() {
        Map<String, String> t = translations;
        if (t == null) {
            synchronized (LanguageTable.class) {
                t = translations;
                if (t == null) {
                    t = loadAll();
                    translations = t;
                }
            }
        }
        return t;
    }

    private static Map<String, String> loadAll() {
        Map<String, String> map = new HashMap<>();
        Set<String> seen = new HashSet<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = LanguageTable.class.getClassLoader();
        try {
            Enumeration<URL> roots = loader.getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    loadDirectory(Paths.get(root.toURI()), map, seen);
                } else if ("jar".equals(root.getProtocol())) {
                    JarURLConnection connection = (JarURLConnection) root.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        loadJar(jar, map, seen);
                    }
                }
            }
        } catch (Exception e) {
        }
        String classPath = System.getProperty("java.class.path", "");
        for (String entry : classPath.split(File.pathSeparator)) {
            if (entry.isEmpty()) continue;
            Path path = Paths.get(entry);
            try {
                if (Files.isDirectory(path)) {
                    loadDirectory(path.resolve("assets"), map, seen);
                } else if (Files.isRegularFile(path) && entry.endsWith(".jar")) {
                    try (JarFile jar = new JarFile(path.toFile())) {
                        loadJar(jar, map, seen);
                    }
                }
            } catch (IOException e) {
            }
        }
        return map;
    }

    private static void loadDirectory(Path assets, Map<String, String> map, Set<String> seen) throws IOException {
        if (!Files.isDirectory(assets)) return;
        try (Stream<Path> namespaces = Files.list(assets)) {
            for (Path ns : (Iterable<Path>) namespaces::iterator) {
                Path lang = ns.resolve("lang").resolve("en_us.json");
                if (Files.isRegularFile(lang) && seen.add(lang.toAbsolutePath().normalize().toString())) {
                    try (InputStream in = Files.newInputStream(lang)) {
                        read(in, map);
                    }
                }
            }
        }
    }

    private static void loadJar(JarFile jar, Map<String, String> map, Set<String> seen) throws IOException {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            JarEntry entry = entries.nextElement();
            if (LANG_ENTRY.matcher(entry.getName()).matches() && seen.add(jar.getName() + "!" + entry.getName())) {
                try (InputStream in = jar.getInputStream(entry)) {
                    read(in, map);
                }
            }
        }
    }

    private static void read(InputStream in, Map<String, String> map) {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement root = JsonParser.parseReader(reader);
            if (!root.isJsonObject()) return;
            JsonObject object = root.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                if (e.getValue().isJsonPrimitive()) map.putIfAbsent(e.getKey(), e.getValue().getAsString());
            }
        } catch (Exception e) {
        }
    }
}

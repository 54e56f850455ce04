// Stand-in for Minecraft 1.20.1 (net.minecraft): finds data pack files (data/<namespace>/...) on the class path,
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ClasspathDataFiles {
    private ClasspathDataFiles() {
    }

    public record DataFile(String path, URL url) {
        public String readText() {
            try (InputStream in = url.openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read " + url, e);
            }
        }
    }

    public static List<DataFile> find(String folder, String suffix) {
        Map<String, DataFile> found = new LinkedHashMap<>();
        for (Path root : classPathRoots()) {
            try {
                if (Files.isDirectory(root)) {
                    Path data = root.resolve("data");
                    if (Files.isDirectory(data)) {
                        try (Stream<Path> walk = Files.walk(data)) {
                            walk.filter(Files::isRegularFile).sorted().forEach(file -> {
                                String path = root.relativize(file).toString().replace('\\', '/');
                                if (matches(path, folder, suffix)) {
                                    try {
                                        found.putIfAbsent(root + "!" + path, new DataFile(path, file.toUri().toURL()));
                                    } catch (IOException e) {
                                        throw new UncheckedIOException(e);
                                    }
                                }
                            });
                        }
                    }
                } else if (Files.isRegularFile(root) && root.toString().endsWith(".jar")) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        List<String> names = new ArrayList<>();
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry entry = entries.nextElement();
                            if (!entry.isDirectory() && matches(entry.getName(), folder, suffix)) {
                                names.add(entry.getName());
                            }
                        }
                        names.sort(String::compareTo);
                        for (String name : names) {
                            URL url = new URL("jar:" + root.toUri().toURL() + "!/" + name);
                            found.putIfAbsent(root + "!" + name, new DataFile(name, url));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot scan " + root, e);
            }
        }
        return new ArrayList<>(found.values());
    }

    private static boolean matches(String path, String folder, String suffix) {
        if (!path.startsWith("data/") || !path.endsWith(suffix)) {
            return false;
        }
        int slash = path.indexOf('/', 5);
        return slash > 5 && path.startsWith(folder, slash + 1);
    }

    private static List<Path> classPathRoots() {
        List<Path> roots = new ArrayList<>();
        String classPath = System.getProperty("java.class.path", "");
        for (String entry : classPath.split(java.io.File.pathSeparator)) {
            if (!entry.isEmpty()) {
                addRoot(roots, Paths.get(entry).toAbsolutePath().normalize());
            }
        }
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) {
                loader = ClasspathDataFiles.class.getClassLoader();
            }
            Enumeration<URL> dataDirs = loader.getResources("data");
            while (dataDirs.hasMoreElements()) {
                URL url = dataDirs.nextElement();
                if ("file".equals(url.getProtocol())) {
                    addRoot(roots, Paths.get(url.toURI()).getParent().toAbsolutePath().normalize());
                } else if ("jar".equals(url.getProtocol())) {
                    String spec = url.getPath();
                    int bang = spec.indexOf("!/");
                    if (bang > 0) {
                        addRoot(roots, Paths.get(new URL(spec.substring(0, bang)).toURI()).toAbsolutePath().normalize());
                    }
                }
            }
        } catch (Exception e) {
        }
        return roots;
    }

    private static void addRoot(List<Path> roots, Path root) {
        if (!roots.contains(root)) {
            roots.add(root);
        }
    }
}

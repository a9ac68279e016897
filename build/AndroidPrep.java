import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android build step for a plain Maven build; runs with `java build/AndroidPrep.java` (JDK 11+ single-file
 * launch, so it needs nothing but the JDK). Called by exec-maven-plugin in generate-sources.
 *
 *  1. explodes target/aar-files/{main,test}/*.aar (copied there by maven-dependency-plugin) into target/aars[-test]/NAME
 *  2. puts each AAR's classes.jar + libs/*.jar into target/classes (main) or target/test-classes (test AARs),
 *     which is how the AAR classes reach javac, kotlinc and surefire
 *  3. stages app + AAR res/ folders into target/res-staged, rewriting the few aapt2-only constructs
 *     that Debian's aapt (v1) rejects
 *  4. runs aapt: R.java for the app package, and an R.java per AAR package built from the AAR R.txt, into
 *     target/generated-sources/r, and the compiled resources into target/resources.apk
 *  5. writes com/android/tools/test_config.properties for Robolectric into target/test-classes
 *
 *  6. stages src/main/java, less the files and folders/ listed in the last argument, into target/staged-java
 *
 * args: basedir targetDir appPackage frameworkJar [aapt [sourcesOut]]
 */
public class AndroidPrep {
    static Path base, target;

    public static void main(String[] a) throws Exception {
        base = Paths.get(a[0]).toAbsolutePath();
        target = Paths.get(a[1]).toAbsolutePath();
        String appPackage = a[2];
        Path framework = Paths.get(a[3]).toAbsolutePath();
        String aapt = a.length > 4 ? a[4] : "aapt";
        long t0 = System.currentTimeMillis();
        stageSources(a.length > 5 ? a[5] : "");

        List<Path> mainAars = explode(target.resolve("aar-files/main"), target.resolve("aars"));
        List<Path> testAars = explode(target.resolve("aar-files/test"), target.resolve("aars-test"));
        extractClasses(mainAars, target.resolve("classes"));
        dropStaleClasses(mainAars, target.resolve("classes"));
        extractClasses(testAars, target.resolve("test-classes"));

        // ---- resources
        Path staged = target.resolve("res-staged");
        deleteTree(staged);
        Path appRes = base.resolve("src/main/res");
        Set<String> navFiles = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        // collect aapt2 <macro>s of all libraries first (Material 1.12 uses them); aapt v1 has none: inline them
        Map<String, String> macros = new HashMap<>();
        for (Path aar : mainAars) {
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                    Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        if (Files.isDirectory(appRes)) {
            resDirs.add(stage(appRes, staged.resolve("0-app"), navFiles, macros));
        }
        // overlay order: aapt v1 takes the first match left to right, so dependents (material, appcompat) go first
        List<Path> ordered = new ArrayList<>(mainAars);
        ordered.sort(Comparator.comparingInt(p -> priority(p.getFileName().toString())));
        Map<String, List<Path>> packages = new TreeMap<>();   // AAR package -> its R.txt files
        for (Path aar : ordered) {
            Path res = aar.resolve("res");
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            Path rtxt = aar.resolve("R.txt");
            boolean hasSymbols = Files.exists(rtxt) && Files.size(rtxt) > 0;
            if (pkg != null && hasSymbols && !pkg.equals(appPackage)) packages.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
            if (Files.isDirectory(res)) resDirs.add(stage(res, staged.resolve(aar.getFileName().toString()), null, macros));
        }
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.apk");
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework.toString(),
                "-J", gen.toString(),
                "-F", apk.toString(),
                "--custom-package", appPackage));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(symbols);
        cmd.add("--output-text-symbols"); cmd.add(symbols.toString());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd));
            System.exit(rc);
        }
        writeLibraryRClasses(symbols.resolve("R.txt"), packages, gen);

        // R.navigation: aapt v1 has no 'navigation' resource type; graphs were compiled as res/xml,
        // so give the app R a 'navigation' class with the same ids, keeping R.navigation.x in code valid
        if (!navFiles.isEmpty()) {
            Path r = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
            String src = Files.readString(r);
            StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
            for (String n : navFiles) nav.append("        public static final int ").append(n).append(" = xml.").append(n).append(";\n");
            nav.append("    }\n");
            int end = src.lastIndexOf('}');
            Files.writeString(r, src.substring(0, end) + nav + "}\n");
        }

        // app.R: the code reads the same ids under a second package
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        Path aliasR = gen.resolve("app/R.java");
        Files.createDirectories(aliasR.getParent());
        Files.writeString(aliasR, Files.readString(appR).replaceFirst("package " + Pattern.quote(appPackage) + ";", "package app;"));

        // ---- Robolectric: where the manifest, the compiled resources and the assets are
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
        props.setProperty("android_resource_apk", apk.toString());
        if (Files.isDirectory(assets)) props.setProperty("android_merged_assets", assets.toString());
        props.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by build/AndroidPrep.java"); }

        System.out.printf("AndroidPrep: %d main AARs, %d test AARs, %d R packages, %d res dirs, %.1fs%n",
                mainAars.size(), testAars.size(), packages.size() + 1, resDirs.size(), (System.currentTimeMillis() - t0) / 1000.0);
    }

    /**
     * Like AGP: each AAR gets an R class with just the symbols of its own R.txt, valued from the app's
     * final symbol table (aapt --output-text-symbols). Much smaller than aapt's --extra-packages,
     * which copies the whole app R (~47k lines) into every package.
     */
    static void writeLibraryRClasses(Path appSymbols, Map<String, List<Path>> packages, Path gen) throws IOException {
        Map<String, String[]> table = new HashMap<>();  // "type name" -> {javaType, value}
        for (String line : Files.readAllLines(appSymbols)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) table.put(p[1] + " " + p[2], new String[]{p[0], p[3]});
        }
        for (Map.Entry<String, List<Path>> e : packages.entrySet()) {
            Map<String, Map<String, String>> classes = new TreeMap<>();
            for (Path rtxt : e.getValue()) {
                for (String line : Files.readAllLines(rtxt)) {
                    String[] p = line.split(" ", 4);
                    if (p.length < 3) continue;
                    String[] v = table.get(p[1] + " " + p[2]);
                    if (v == null) continue; // symbol not in the final table (e.g. dropped by an overlay)
                    String value = v[0].equals("int[]") ? "{ " + v[1].replaceAll("[{}]", "").trim() + " }" : v[1];
                    classes.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], "public static final " + v[0] + " " + p[2] + " = " + value + ";");
                }
            }
            StringBuilder b = new StringBuilder("/* generated by build/AndroidPrep.java from the AAR's R.txt */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> c : classes.entrySet()) {
                b.append("    public static final class ").append(c.getKey()).append(" {\n");
                for (String f : c.getValue().values()) b.append("        ").append(f).append("\n");
                b.append("    }\n");
            }
            b.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, b);
        }
    }

    /**
     * Deletes every class file in target/classes that no AAR put there: the app's own classes from an earlier build,
     * so that a file left out of this build cannot still be resolved through its old class file.
     */
    static void dropStaleClasses(List<Path> aars, Path classes) throws IOException {
        Set<String> keep = new HashSet<>();
        for (Path aar : aars) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
            Path libs = aar.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path j : jars) try (ZipInputStream in = new ZipInputStream(Files.newInputStream(j))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) keep.add(e.getName());
            }
        }
        if (!Files.isDirectory(classes)) return;
        try (Stream<Path> s = Files.walk(classes)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList())) {
                if (!keep.contains(classes.relativize(f).toString().replace('\\', '/'))) Files.delete(f);
            }
        }
    }

    /** Copies src/main/java into target/staged-java, less the listed files and folders (one a line, relative). */
    static void stageSources(String out) throws IOException {
        Set<String> skip = Arrays.stream(out.split("\\s+")).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
        Path src = base.resolve("src/main/java"), dest = target.resolve("staged-java");
        deleteTree(dest);
        int n = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                boolean left = skip.contains(rel);
                for (int i = rel.indexOf('/'); !left && i >= 0; i = rel.indexOf('/', i + 1)) left = skip.contains(rel.substring(0, i + 1));
                if (left) continue;
                Path o = dest.resolve(rel);
                Files.createDirectories(o.getParent());
                Files.copy(f, o);
                n++;
            }
        }
        System.out.printf("AndroidPrep: staged %d source files, %d entries left out%n", n, skip.size());
    }

    static int priority(String name) {
        if (name.startsWith("material-")) return 0;
        if (name.startsWith("appcompat-")) return 1;
        return 2;
    }

    static List<Path> explode(Path from, Path to) throws IOException {
        List<Path> dirs = new ArrayList<>();
        if (!Files.isDirectory(from)) return dirs;
        try (Stream<Path> s = Files.list(from)) {
            for (Path aar : s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                String n = aar.getFileName().toString();
                Path dir = to.resolve(n.substring(0, n.length() - 4));
                Path stamp = dir.resolve(".exploded");
                if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                    deleteTree(dir);
                    unzip(aar, dir, e -> !e.endsWith("lint.jar") && !e.startsWith("jni/"));
                    Files.writeString(stamp, "");
                }
                dirs.add(dir);
            }
        }
        return dirs;
    }

    static void extractClasses(List<Path> aars, Path dest) throws IOException {
        boolean destExisted = Files.exists(dest);
        for (Path aar : aars) {
            Path stamp = aar.resolve(".classes-extracted");
            if (Files.exists(stamp) && destExisted) continue;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
            Path libs = aar.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path j : jars) unzip(j, dest, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith(".SF") && !e.endsWith(".RSA") && !e.endsWith("module-info.class"));
            Files.writeString(stamp, "");
        }
    }

    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    static final Pattern MACRO_TAG = Pattern.compile("\\s*<macro name=\"[^\"]+\">[^<]*</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr (format=\"[^\"]*\" )?name=\"(android:[^\"]+)\"( format=\"[^\"]*\")?");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern ID_REF = Pattern.compile("\"@id/");

    /** Copies a res/ folder, rewriting what aapt v1 cannot read. */
    static Path stage(Path res, Path to, Set<String> navFiles, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(f);
                String dir = rel.getNameCount() > 1 ? rel.getName(0).toString() : "";
                boolean nav = dir.equals("navigation") || dir.startsWith("navigation-");
                if (nav) {
                    rel = Paths.get(dir.replaceFirst("^navigation", "xml")).resolve(rel.subpath(1, rel.getNameCount()));
                    if (navFiles != null) navFiles.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
                }
                Path out = to.resolve(rel);
                Files.createDirectories(out.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = Files.readString(f);
                if (dir.startsWith("values")) {
                    x = ID_TAG.matcher(x).replaceAll("<item name=\"$1\" type=\"id\"/>");        // aapt2 shorthand
                    x = MACRO_TAG.matcher(x).replaceAll("");                                   // aapt2 only
                    x = ANDROID_ATTR_FORMAT.matcher(x).replaceAll("<attr name=\"$2\"");       // re-declared android: attrs
                    x = FRACTION_DIMEN.matcher(x).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>"); // 30% dimens
                } else {
                    x = ID_REF.matcher(x).replaceAll("\"@+id/");   // aapt v1 rejects forward references to ids
                }
                if (macros != null && x.contains("@macro/")) {
                    x = MACRO_REF.matcher(x).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
                }
                x = x.replace("@navigation/", "@xml/");
                Files.writeString(out, x);
            }
        }
        return to;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    interface EntryFilter { boolean keep(String name); }

    static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
        Files.createDirectories(dest);
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!filter.keep(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                if (Files.exists(out)) continue; // first AAR wins (as on a class path)
                Files.copy(in, out);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}

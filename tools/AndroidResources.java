// Build helper: run with `java tools/AndroidResources.java key=value ...` (JDK 11+ single-file source launch).
// 1. unpacks every AAR (in Maven resolution order) into <work>/<aar-file-name>/
// 2. copies classes.jar + libs/*.jar contents into the main (or, for test-only AARs, the test) output dir
// 3. normalises AAR res/ written for aapt2 so that aapt v1 accepts it
// 4. runs aapt v1: app res first (highest priority), then the AAR res dirs as overlays; writes the
//    resource APK and R.java for every AAR package (--extra-packages) into <gen>
// 5. drops aapt's R.java for the app package (the checked-in one is compiled) after checking that
//    every id pinned in the checked-in R.java got exactly that id
// 6. writes com/android/tools/test_config.properties for Robolectric
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Two pieces of static state link the steps. The first is `opt`, which `main` fills. The second is
 * `swapType`, which `writePinnedPublicXml` sets and which `remapApk`, `remapRJava` and `remapId`
 * then read. Pinning must therefore run before aapt and before any remapping.
 */
public class AndroidResources {
    /**
     * Holds the raw key=value arguments. Required keys are read through `o`, and optional ones
     * through `getOrDefault` or `containsKey`.
     */
    static Map<String, String> opt = new HashMap<>();

    /**
     * Reads a required option and throws `IllegalArgumentException` when the key was not passed.
     * An empty value passes this check.
     */
    static String o(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing option " + k);
        return v;
    }

    /**
     * Splits on the platform path separator (':' on Unix) and trims each piece. Blank pieces are
     * dropped. For example, "a.aar::b.aar " gives [a.aar, b.aar], and a null value gives an empty
     * list.
     */
    static List<Path> pathList(String v) {
        List<Path> r = new ArrayList<>();
        if (v == null) return r;
        for (String s : v.split(File.pathSeparator)) if (!s.isBlank()) r.add(Paths.get(s.trim()));
        return r;
    }

    public static void main(String[] args) throws Exception {
        // Each argument splits at its first '=', so a value may itself contain '='. A repeated key
        // keeps its last value. An argument without '=' makes `substring(0, -1)` throw.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        long t0 = System.currentTimeMillis();
        Path work = Paths.get(o("work"));
        Path classes = Paths.get(o("classes"));
        Path testClasses = Paths.get(o("testClasses"));
        Path gen = Paths.get(o("gen"));
        List<Path> mainAars = pathList(opt.get("aars"));
        List<Path> testAars = pathList(opt.get("testAars"));
        // An AAR named in both lists counts as main only. Its classes go to the main output and
        // its res and package are used.
        testAars.removeAll(mainAars);
        // Both trees are wiped on every run, so files unpacked or generated by an earlier run
        // cannot leak into this one.
        deleteTree(work); deleteTree(gen);
        Files.createDirectories(work); Files.createDirectories(gen);
        Files.createDirectories(classes); Files.createDirectories(testClasses);

        List<Path> resDirs = new ArrayList<>();
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        for (Path aar : mainAars) {
            Path dir = unpackAar(aar, work, classes);
            Path res = dir.resolve("res");
            // A res folder goes to aapt only if some regular file lies under it. An empty folder
            // would add nothing to the build.
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            Path rtxt = dir.resolve("R.txt");
            // The package gets an R class when R.txt is non-empty or a res folder exists, even an
            // empty one. That test is looser than the test for adding a res dir.
            boolean hasR = (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) || Files.isDirectory(res);
            // The `LinkedHashSet` keeps AAR order and drops a package named by two AARs.
            if (pkg != null && hasR) packages.add(pkg);
        }
        // Test-only AARs give classes and nothing else. Their res and packages never reach aapt.
        for (Path aar : testAars) unpackAar(aar, work, testClasses);
        // Runs before pinning and aapt, so both see the rewritten XML with macros inlined and
        // aapt2-only tags replaced.
        normalize(resDirs);

        String appPackage = o("appPackage");
        // aapt writes the app's own R from `-M`, so listing the app package among the extras as
        // well would make a duplicate.
        packages.remove(appPackage);
        Path checkedIn = Paths.get(o("checkedInR"));
        Path pinnedRes = null;
        // Without a checked-in R.java nothing is pinned, `swapType` stays 1, and no remapping
        // happens after aapt.
        if (Files.exists(checkedIn)) {
            List<Path> allRes = new ArrayList<>();
            allRes.add(Paths.get(o("res")));
            allRes.addAll(resDirs);
            pinnedRes = writePinnedPublicXml(checkedIn, allRes, work.resolve("pinned-res"));
        }
        Path apk = Paths.get(o("apk"));
        Files.createDirectories(apk.getParent());
        // `-m` writes R.java under package folders inside `-J`. `--auto-add-overlay` lets overlay
        // dirs add new names instead of only overriding existing ones. `--non-constant-id` makes
        // the R fields non-final.
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
                "-M", o("manifest"), "-I", o("framework")));
        // The shim is an extra `-I` next to the framework, so names missing from framework-res
        // still link. It is built only when an android-all jar is given.
        if (opt.containsKey("androidAll")) { cmd.add("-I"); cmd.add(frameworkShim(work).toString()); }
        for (String extra : opt.getOrDefault("extraIncludes", "").split(File.pathSeparator))
            if (!extra.isBlank()) { cmd.add("-I"); cmd.add(extra); }
        // The pinned dir comes ahead of the app res, so its public.xml and id items win.
        if (pinnedRes != null) { cmd.add("-S"); cmd.add(pinnedRes.toString()); }
        cmd.add("-S"); cmd.add(o("res"));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = Paths.get(opt.getOrDefault("assets", "src/main/assets"));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.add("-J"); cmd.add(gen.toString());
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.add("-F"); cmd.add(apk.toString());
        Files.write(work.resolve("aapt-command.txt"), List.of(String.join(" \\\n  ", cmd)));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before `waitFor`, so aapt cannot stall on a full pipe. stderr is
        // merged into the same stream.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // aapt v1 prints a lot of harmless noise; show only errors unless verbose
        for (String line : out.split("\n"))
            if (rc != 0 || opt.containsKey("verbose") || line.contains("error")) System.out.println("aapt: " + line);
        if (rc != 0) throw new RuntimeException("aapt failed with exit code " + rc + " (command in " + work.resolve("aapt-command.txt") + ")");

        // `swapType` differs from 1 only when pinning found a checked-in attr id whose type byte
        // is not 1.
        if (swapType != 1) {
            // The resource table and binary XML in the APK, and every R.java under gen (app and
            // extra packages), get the same swap. This keeps the three in agreement.
            remapApk(apk);
            try (Stream<Path> s = Files.walk(gen)) {
                for (Path f : s.filter(x -> x.getFileName().toString().equals("R.java")).collect(Collectors.toList())) remapRJava(f);
            }
            System.out.println("AndroidResources: swapped resource type ids 0x01 <-> 0x" + Integer.toHexString(swapType) + " in the APK and the generated R classes (aapt v1 insists on attr being type 1)");
        }

        // the checked-in R.java of the app wins: keep aapt's copy aside and verify the pinned ids
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // aapt's version of the app R is kept as a text file, so the compiler does not see it but
        // it can still be inspected.
        Path keptR = work.resolve("aapt-" + appPackage + "-R.java.txt");
        // `Files.move` throws if aapt wrote no R.java for the app package. This happens, for
        // example, when `appPackage` does not match the manifest.
        Files.move(appR, keptR, StandardCopyOption.REPLACE_EXISTING);
        if (Files.exists(checkedIn)) verifyPinned(checkedIn, keptR);

        // The file is written into the test output, so Robolectric finds it on the test classpath.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", Paths.get(o("manifest")).toAbsolutePath().toString());
        props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        props.setProperty("android_custom_package", appPackage);
        // `Properties.store` escapes backslashes and colons in the absolute paths.
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "generated by tools/AndroidResources.java"); }
        System.out.println("AndroidResources: " + mainAars.size() + " AARs (" + resDirs.size() + " with res), "
                + testAars.size() + " test-only AARs, R for " + packages.size() + " library packages, "
                + (System.currentTimeMillis() - t0) + " ms");
    }

    /**
     * Newer AARs name framework resources (android:lStar, @android:color/system_*) that Debian's API-29
     * framework-res lacks. This builds a small "android" package holding those names under the ids that
     * android-all's android.R gives them, for aapt's -I; at run time Robolectric's framework has them.
     */
    static Path frameworkShim(Path work) throws Exception {
        // The dump lists each framework resource as "spec resource 0x… android:type/name". Its
        // output is read before `waitFor`.
        Process dump = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", o("framework")).redirectErrorStream(true).start();
        String known = new String(dump.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        dump.waitFor();
        Set<String> have = new HashSet<>();
        // Collects every "type/name" the framework already has, so the shim adds only missing
        // names.
        Matcher km = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\w+)").matcher(known);
        while (km.find()) have.add(km.group(1) + "/" + km.group(2));
        Map<String, Integer> typeIds = new HashMap<>();
        // Learns the type byte of each framework type from ids of the form 0x01TTEEEE. For
        // example, an attr at 0x0101xxxx maps "attr" to 1.
        Matcher tm = Pattern.compile("spec resource 0x01([0-9a-f]{2})[0-9a-f]{4} android:(\\w+)/").matcher(known);
        while (tm.find()) typeIds.put(tm.group(2), Integer.parseInt(tm.group(1), 16));
        StringBuilder pub = new StringBuilder("<resources>\n"), vals = new StringBuilder("<resources>\n");
        int n = 0;
        // The parent class loader is null, so `android.R` is loaded only from the android-all jar
        // and never from this JVM's classpath.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(o("androidAll")).toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color")) {
                for (java.lang.reflect.Field f : cl.loadClass("android.R$" + type).getFields()) {
                    int id = f.getInt(null);
                    Integer tid = typeIds.get(type);
                    // Three kinds of field are skipped: names the framework has, types the
                    // framework lacks, and ids whose type byte disagrees with the framework's byte
                    // for that type. Keeping those would put a name under a type id that aapt
                    // files elsewhere.
                    if (have.contains(type + "/" + f.getName()) || tid == null || ((id >> 16) & 0xff) != tid) continue;
                    pub.append("<public type=\"").append(type).append("\" name=\"").append(f.getName()).append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
                    // An attr is declared with no format, and each color gets the fixed value
                    // #ff000000.
                    vals.append(type.equals("attr") ? "<attr name=\"" + f.getName() + "\"/>\n" : "<color name=\"" + f.getName() + "\">#ff000000</color>\n");
                    n++;
                }
            }
        }
        Path dir = work.resolve("framework-shim");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), vals + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("shim.apk");
        // `-x` builds extending (non-application) ids, so the public ids keep package byte 0x01
        // like the framework's.
        Process p = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new RuntimeException("framework shim failed: " + out);
        System.out.println("AndroidResources: framework shim with " + n + " resources newer than framework-res");
        return apk;
    }

    /**
     * True when any regular file lies anywhere under `d`, at any depth.
     */
    static boolean hasFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }

    static Path unpackAar(Path aar, Path work, Path classesOut) throws IOException {
        // The folder name is the file name without ".aar". Two AARs with the same file name share
        // one folder, and the later one overwrites.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve(name);
        Files.createDirectories(dir);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                Path target = dir.resolve(n).normalize();
                // An entry whose normalised path leaves the folder (for example "../x") is
                // skipped.
                if (!target.startsWith(dir)) continue;
                Files.createDirectories(target.getParent());
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING); }
                // Jars are expanded as soon as they are written. A class present in several AARs
                // ends up with the copy from the AAR latest in resolution order.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) unpackJar(target, classesOut);
            }
        }
        return dir;
    }

    static void unpackJar(Path jar, Path out) throws IOException {
        try (ZipFile z = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                // META-INF is dropped except service files and *.kotlin_module files. For example,
                // META-INF/MANIFEST.MF is skipped, and META-INF/services/x and
                // META-INF/a.kotlin_module are kept.
                if (n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
                Path target = out.resolve(n).normalize();
                if (!target.startsWith(out)) continue;
                Files.createDirectories(target.getParent());
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // A regex finds the first package="…" anywhere in the text, with no XML parsing. A missing
        // file or no match gives null.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Matches only self-closing `<id name="x"/>`.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Matches only when `format` comes before `name`, as in `<attr format="…" name="android:x"/>`.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>");
    /**
     * The leading `\s*` makes removal also drop the indentation before each `<macro>`.
     */
    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * Matches a dimen whose value is a number ending in '%', such as "30%".
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\">([0-9.]+%)</dimen>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /** Rewrites aapt2-only syntax found in AARs into what aapt v1 understands (same meaning). */
    static void normalize(List<Path> resDirs) throws IOException {
        List<Path> files = new ArrayList<>();
        for (Path r : resDirs)
            try (Stream<Path> s = Files.walk(r)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(files::add); }
        // Macros are gathered from every values file of every AAR before any file is rewritten. A
        // reference in one AAR can therefore use a macro defined in another, and a repeated name
        // keeps the last definition seen.
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            if (!isValues(f)) continue;
            Matcher m = MACRO_DEF.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        int changed = 0;
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            if (isValues(f)) {
                s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");      // <id name=x/>
                s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll("<attr name=\"$1\"/>");    // format on android: attrs
                s = MACRO_DEF.matcher(s).replaceAll("");                                 // <macro> (aapt2 only)
                s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>"); // 30% dimens
            } else {
                s = s.replace("\"@id/", "\"@+id/");                                      // forward id references
            }
            // References are inlined in every XML file, values or not. `quoteReplacement` keeps a
            // '$' or '\' in the macro text literal. A reference to a macro that no values file
            // defines gives null, and `quoteReplacement` throws on it.
            if (!macros.isEmpty()) s = MACRO_REF.matcher(s).replaceAll(mr -> Matcher.quoteReplacement(macros.get(mr.group(1))));
            // A file is written only when its text changed.
            if (!s.equals(o)) { Files.writeString(f, s); changed++; }
        }
        System.out.println("AndroidResources: normalised " + changed + " AAR resource files (" + macros.size() + " macros inlined)");
    }

    /**
     * Qualified folders such as values-v21 or values-night also count, because only the prefix is
     * tested.
     */
    static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

    static final Pattern CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    /**
     * `final` is optional, so fields written with `--non-constant-id` match too. Hex and decimal
     * values are both accepted.
     */
    static final Pattern FIELD = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");

    /**
     * Keys are "type.field", for example "attr.colorPrimary". Styleable fields are skipped, since
     * they hold arrays and indexes, not ids. The `LinkedHashMap` keeps file order, which sets the
     * order of public.xml and which attr counts as first.
     */
    static Map<String, Integer> rIds(Path rJava) throws IOException {
        Map<String, Integer> ids = new LinkedHashMap<>();
        String cls = null;
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = CLASS.matcher(line);
            // The last class header seen names the type. Field lines before any class header are
            // ignored.
            if (c.find()) { cls = c.group(1); continue; }
            Matcher f = FIELD.matcher(line);
            if (f.find() && cls != null && !cls.equals("styleable")) {
                String v = f.group(2);
                // Hex is parsed as a long and cast, so a value with the top bit set, such as
                // 0x80000000, still fits an int.
                ids.put(cls + "." + f.group(1), v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : Integer.parseInt(v));
            }
        }
        return ids;
    }

    /**
     * Each id in the checked-in file must appear with the same value. Extra ids aapt assigned are
     * ignored. All mismatches are collected before one exception is thrown.
     */
    static void verifyPinned(Path checkedIn, Path generated) throws IOException {
        Map<String, Integer> want = rIds(checkedIn), got = rIds(generated);
        List<String> bad = new ArrayList<>();
        for (Map.Entry<String, Integer> e : want.entrySet()) {
            Integer g = got.get(e.getKey());
            if (!e.getValue().equals(g))
                bad.add(e.getKey() + ": R.java has 0x" + Integer.toHexString(e.getValue()) + ", aapt assigned " + (g == null ? "nothing" : "0x" + Integer.toHexString(g)));
        }
        if (!bad.isEmpty()) throw new RuntimeException("pinned resource ids not honoured (fix res/values/public.xml):\n  " + String.join("\n  ", bad));
        System.out.println("AndroidResources: all " + want.size() + " ids of " + checkedIn + " match the compiled resource table");
    }


    // ---------------------------------------------------------------------------------------------
    // Pinning: public.xml generated from the checked-in R.java.
    // aapt v1 always makes attr type 0x01 ("First type is not attr!"), while aapt2-era R.java files
    // have attr at 0x04 and anim at 0x01. So aapt is given ids with the two type bytes swapped and
    // the compiled table/XML/R classes are swapped back afterwards (a pure renumbering).
    static int swapType = 1;

    /**
     * Swaps type 1 with `swapType` and leaves every other type unchanged. With `swapType` 4: 1→4,
     * 4→1, 2→2. With `swapType` 1 it changes nothing. Applying it twice gives back the input.
     */
    static int swapTypeId(int t) { return t == 1 ? swapType : t == swapType ? 1 : t; }

    static int remapId(int id) {
        // Only app ids (package byte 0x7f) change. Framework ids such as 0x0101xxxx pass through.
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        // The mask clears only the type byte. With `swapType` 4, 0x7f040012 becomes 0x7f010012 and
        // 0x7f010003 becomes 0x7f040003.
        return (id & 0xff00ffff) | (swapTypeId(t) << 16);
    }

    /**
     * Mirrors how R field names are formed, so "Theme.A-b:c" and "Theme_A_b_c" get the same key.
     */
    static String mangle(String name) { return name.replace('.', '_').replace('-', '_').replace(':', '_'); }

    static Path writePinnedPublicXml(Path rJava, List<Path> resDirs, Path out) throws IOException {
        Map<String, Integer> ids = rIds(rJava);
        // The first attr in checked-in file order decides the type byte. No attr at all gives 1,
        // which means no swap.
        Integer anyAttr = ids.entrySet().stream().filter(e -> e.getKey().startsWith("attr.")).map(Map.Entry::getValue).findFirst().orElse(null);
        swapType = anyAttr == null ? 1 : (anyAttr >>> 16) & 0xff;
        // declared names, to undo R's mangling (Theme_IxteFen_Main -> Theme.IxteFen.Main)
        Map<String, String> declared = new HashMap<>();
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\"");
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path r : resDirs) {
            if (!Files.isDirectory(r)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(r)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                String fn = f.getFileName().toString();
                if (isValues(f)) {
                    Matcher m = nameAttr.matcher(Files.readString(f));
                    while (m.find()) declared.merge(mangle(m.group(1)), m.group(1), (a, b) -> a.contains(".") ? a : b);
                } else {
                    // A file resource is named by its text before the first dot, so "btn.9.png"
                    // gives "btn".
                    String base = fn.replaceAll("\\..*$", "");
                    declared.putIfAbsent(base, base);
                    // `@+id/` references in layouts and other XML also declare names.
                    // `putIfAbsent` keeps the first spelling seen.
                    if (fn.endsWith(".xml")) { Matcher m = plusId.matcher(Files.readString(f)); while (m.find()) declared.putIfAbsent(m.group(1), m.group(1)); }
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from " + rJava + " -->\n<resources>\n");
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            String type = e.getKey().substring(0, e.getKey().indexOf('.'));
            String field = e.getKey().substring(type.length() + 1);
            // A field with no declared name keeps its R field name, which is correct whenever the
            // name held no '.', '-' or ':'.
            String name = declared.containsKey(field) ? declared.get(field) : field;
            // Each pinned id is also declared as an id item, so aapt has something to pin even if
            // no layout defines it.
            if (type.equals("id")) sb.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            sb.append("  <public type=\"").append(type).append("\" name=\"").append(name)
              .append("\" id=\"0x").append(String.format("%08x", remapId(e.getValue()))).append("\"/>\n");
        }
        sb.append("</resources>\n");
        Path f = out.resolve("values/public.xml");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
        // Returns the folder above values/, which `main` passes as an `-S` dir.
        return out;
    }

    static void remapRJava(Path f) throws IOException {
        // Rewrites every 0x7fTTxxxx literal in the text, styleable arrays included. The type byte
        // comes out in lowercase hex.
        Pattern hex = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})");
        String s = Files.readString(f);
        s = hex.matcher(s).replaceAll(m -> String.format("0x7f%02x%s", swapTypeId(Integer.parseInt(m.group(1), 16)), m.group(2)));
        Files.writeString(f, s);
    }

    static void remapApk(Path apk) throws IOException {
        // The APK is rebuilt beside itself and then moved over the original, so a failure part-way
        // leaves the old APK in place.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data;
                try (InputStream is = in.getInputStream(e)) { data = is.readAllBytes(); }
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // Files that are neither resources.arsc nor binary XML are copied byte for byte.
                if (e.getName().equals("resources.arsc")) remapArsc(b);
                else if (data.length >= 8 && b.getShort(0) == 0x0003 && b.getShort(2) == 8) remapXml(b);
                ZipEntry ne = new ZipEntry(e.getName());
                ne.setMethod(e.getMethod());
                // A STORED entry needs its CRC and sizes before `putNextEntry`, or
                // `ZipOutputStream` rejects it. Deflated entries get these values computed on
                // write.
                if (e.getMethod() == ZipEntry.STORED) { CRC32 crc = new CRC32(); crc.update(data); ne.setCrc(crc.getValue()); ne.setSize(data.length); ne.setCompressedSize(data.length); }
                out.putNextEntry(ne);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void remapValue(ByteBuffer b, int off) {
        int dataType = b.get(off + 3) & 0xff;   // Res_value: size(2) res0(1) dataType(1) data(4)
        // Only reference (0x01), attribute (0x02), dynamic reference (0x07) and dynamic attribute
        // (0x08) values hold resource ids. Strings, ints and colours are left as they are.
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) b.putInt(off + 4, remapId(b.getInt(off + 4)));
    }

    static void remapArsc(ByteBuffer b) {
        // Starts after the table header, whose size is at offset 2, and walks the top-level chunks
        // up to the total size at offset 4. Only package chunks are touched.
        int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) remapPackage(b, pos);
            pos += size;
        }
    }

    static void remapPackage(ByteBuffer b, int start) {
        // `hs` is the package header size and `size` covers the whole package, type chunks
        // included.
        int hs = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
        // The package id sits at offset 8. Only the app package (0x7f) is renumbered.
        if (b.getInt(start + 8) != 0x7f) return;
        // type string pool: the name of type id N is string N-1, so swap two string offsets
        int sp = start + b.getInt(start + 12 + 256);
        int spHs = b.getShort(sp + 2) & 0xffff;
        // The offset array starts right after the pool header. With `swapType` 4, entries 0 and 3
        // swap, so the names "attr" and "anim" follow their ids.
        int o1 = sp + spHs, o2 = sp + spHs + 4 * (swapType - 1);
        int t = b.getInt(o1); b.putInt(o1, b.getInt(o2)); b.putInt(o2, t);
        int pos = start + hs;
        while (pos < start + size) {
            int type = b.getShort(pos) & 0xffff, chs = b.getShort(pos + 2) & 0xffff, cs = b.getInt(pos + 4);
            // Both typeSpec (0x0202) and type (0x0201) chunks carry their type id in the byte at
            // offset 8.
            if (type == 0x0202 || type == 0x0201) b.put(pos + 8, (byte) swapTypeId(b.get(pos + 8) & 0xff));
            if (type == 0x0201) {
                if ((b.get(pos + 9) & 0x01) != 0) throw new IllegalStateException("sparse type chunks not supported");
                // `count` is the number of entries. The entry offsets sit right after the chunk
                // header, and the entry data starts at `entriesStart`.
                int count = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(pos + chs + 4 * i);
                    // -1 marks an entry missing from this configuration.
                    if (off == -1) continue;
                    int e = pos + entriesStart + off;
                    int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
                    if ((eflags & 0x0001) != 0) {          // ResTable_map_entry: parent, count, then maps
                        // The parent style reference is at offset 8 of the map entry.
                        b.putInt(e + 8, remapId(b.getInt(e + 8)));
                        // Each map is 12 bytes, starting after the entry header: a 4-byte attr id,
                        // then an 8-byte value.
                        int n = b.getInt(e + 12), m = e + esize;
                        for (int j = 0; j < n; j++, m += 12) { b.putInt(m, remapId(b.getInt(m))); remapValue(b, m + 4); }
                    } else {
                        // In a simple entry the value follows the entry header directly.
                        remapValue(b, e + esize);
                    }
                }
            }
            pos += cs;
        }
    }

    static void remapXml(ByteBuffer b) {
        // Chunks start after the 8-byte XML header and run to the size stored at offset 4.
        int pos = 8, end = b.getInt(4);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, chs = b.getShort(pos + 2) & 0xffff, cs = b.getInt(pos + 4);
            if (type == 0x0180) {                          // resource map: attr ids of attribute names
                for (int i = pos + chs; i < pos + cs; i += 4) b.putInt(i, remapId(b.getInt(i)));
            } else if (type == 0x0102) {                   // start element: typed attribute values
                int ext = pos + chs;
                // Inside the element extension, the attribute start, size and count are at offsets
                // 8, 10 and 12. Each attribute's typed value lies 12 bytes in, after its
                // namespace, name and raw value.
                int aStart = b.getShort(ext + 8) & 0xffff, aSize = b.getShort(ext + 10) & 0xffff, aCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < aCount; i++) remapValue(b, ext + aStart + i * aSize + 12);
            } else if (type == 0x0104) {                   // CDATA
                // The typed value follows the 4-byte text reference of the CDATA extension.
                remapValue(b, pos + chs + 4);
            }
            pos += cs;
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        // Paths are sorted in reverse, so children go before their parents. A failed delete is
        // ignored, because `File.delete` only returns false.
        try (Stream<Path> s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    }
}

// Build helper run by exec-maven-plugin as `java tools/AndroidPrep.java ...` (JDK 11+ single-file source launch).
// 1. unzips classes.jar (+ libs/*.jar) of every AAR in target/aars/{main,test} into target/{classes,test-classes}
// 2. copies each AAR's res/ to target/aar-res/<aar>/res, dropping references to android: resources that the
//    Debian framework-res.apk (API 29) does not have (e.g. android:lStar, API 31)
// 3. runs aapt (v1) once: app res + all AAR res (--auto-add-overlay), R.java for the app package, the extra app
//    packages and every AAR package that has resources (--extra-packages), resource apk target/resources.ap_
// 4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Static fields base and target are set at the start of main and read by knownFrameworkNames, so
 * main has to assign them before any helper that touches target runs.
 */
public class AndroidPrep {
  static Path base, target;

  /**
   * Arguments: a[0] project base directory, a[1] aapt executable, a[2] framework-res path, a[3]
   * app package, optional a[4] colon-separated extra packages, a[5] android-all jar, a[6] target
   * directory.
   */
  public static void main(String[] a) throws Exception {
    base = Paths.get(a[0]).toAbsolutePath();
    target = a.length > 6 ? Paths.get(a[6]) : base.resolve("target");
    String aapt = a[1], frameworkRes = a[2], appPackage = a[3], appExtraPackages = a.length > 4 ? a[4] : "";
    // Loaded before any AAR is copied because strip consults these names for every library XML
    // file.
    Set<String> known = knownFrameworkNames(aapt, frameworkRes);
    // Clearing the copies means files that an updated AAR no longer contains do not linger under
    // its resource directory.
    deleteRecursively(target.resolve("aar-res"));
    List<String> resArgs = new ArrayList<>();
    // A TreeSet keeps the --extra-packages list sorted and without duplicates, so the aapt command
    // comes out the same on each run.
    Set<String> pkgs = new TreeSet<>();
    if (!appExtraPackages.isEmpty()) pkgs.addAll(Arrays.asList(appExtraPackages.split(":")));
    int stripped = 0;
    Set<String> mainAars = new HashSet<>();
    // rTxts maps AAR name to its R.txt text and aarPackage maps AAR name to its manifest package;
    // both are consumed by addMissingFrameworkStyleables after aapt has run.
    Map<String, String> rTxts = new TreeMap<>(), aarPackage = new HashMap<>();
    // The main pass runs before the test pass, so mainAars is complete when test AARs are checked
    // against it.
    for (String kind : new String[] {"main", "test"}) {
      Path dir = target.resolve("aars").resolve(kind);
      if (!Files.isDirectory(dir)) continue;
      Path classesOut = target.resolve(kind.equals("main") ? "classes" : "test-classes");
      Files.createDirectories(classesOut);
      List<Path> aars;
      // Sorting by path gives a stable processing order and a stable order of -S arguments.
      try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
      for (Path aar : aars) {
        // For example "foo.aar" gives "foo", which names both its resource copy and its keys in
        // rTxts and aarPackage.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        // copy-dependencies' test execution also copies the main AARs: those are handled already
        if (kind.equals("main")) mainAars.add(name); else if (mainAars.contains(name)) continue;
        Path resOut = target.resolve("aar-res").resolve(name).resolve("res");
        boolean hasRes = false;
        String pkg = null;
        boolean hasSymbols = false;
        try (ZipFile z = new ZipFile(aar.toFile())) {
          for (ZipEntry e : Collections.list(z.entries())) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            // unzipJar replaces existing files, so a class present in several jars ends up as the
            // copy from the jar processed last.
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
              unzipJar(z.getInputStream(e), classesOut);
            } else if (n.startsWith("res/") && n.matches("res/[^/]*-v(3[0-9]|[4-9][0-9])(-[^/]*)?/.*")) {
              // folders for API 30 and up name framework resources that Debian's framework-res (API 29) lacks: left out
            } else if (n.startsWith("res/")) {
              // Cutting "res/" maps res/layout/x.xml to resOut/layout/x.xml.
              Path out = resOut.resolve(n.substring(4));
              Files.createDirectories(out.getParent());
              byte[] bytes = z.getInputStream(e).readAllBytes();
              // Only XML is rewritten; images and other binary files are copied byte for byte.
              if (n.endsWith(".xml")) {
                String s = new String(bytes, "UTF-8");
                // Any folder starting with values, such as values-night, takes the values branch
                // of strip.
                String t = strip(s, n.startsWith("res/values"), known);
                // Counts changed files, not the number of references removed.
                if (!t.equals(s)) stripped++;
                bytes = t.getBytes("UTF-8");
              }
              Files.write(out, bytes);
              // Set for any copied resource file, even one whose content strip emptied.
              hasRes = true;
            } else if (n.equals("AndroidManifest.xml")) {
              // The package is read from the manifest text by regex; without a match pkg stays
              // null and the AAR adds no R package and its R.txt is ignored later.
              Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), "UTF-8"));
              if (m.find()) pkg = m.group(1);
            } else if (n.equals("R.txt")) {
              byte[] r = z.getInputStream(e).readAllBytes();
              // An empty R.txt counts as no symbols, though its text is still stored.
              hasSymbols = r.length > 0;
              rTxts.put(name, new String(r, "UTF-8"));
            }
          }
        }
        // Runs after strip and edits the copied files in place.
        if (hasRes) aapt2Only(resOut);
        // test AARs' resources are merged too (Robolectric has a single resource apk)
        if (hasRes) resArgs.addAll(List.of("-S", resOut.toString()));
        // aarPackage is filled even for AARs without resources so their R.java can be looked up
        // later.
        if (pkg != null && (hasRes || hasSymbols)) pkgs.add(pkg);
        if (pkg != null) aarPackage.put(name, pkg);
      }
    }
    // The app package is already generated through --custom-package, so it must not be listed
    // again as an extra package.
    pkgs.remove(appPackage);
    Path gen = target.resolve("generated-sources/r");
    // Clearing gen drops R.java files for packages no longer listed.
    deleteRecursively(gen);
    Files.createDirectories(gen);
    Path assets = base.resolve("src/main/assets");
    // aapt is always given -A; an empty directory stands in when the app has no assets.
    if (!Files.isDirectory(assets)) { assets = target.resolve("empty-assets"); Files.createDirectories(assets); }
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", frameworkRes, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
        "-A", assets.toString(), "--output-text-symbols", target.toString(),
        "--custom-package", appPackage,
        "-S", base.resolve("src/main/res").toString()));
    cmd.addAll(resArgs);
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    // Written before aapt runs so the exact command survives a failure, as the error message says.
    Files.write(target.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes("UTF-8"));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // A non-zero exit stops the build before the R patching and the Robolectric config.
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed, command in target/aapt-command.txt");
    // The android-all jar path is only needed if some missing styleable field is actually found.
    int patched = addMissingFrameworkStyleables(gen, rTxts, aarPackage, a.length > 5 ? a[5] : null);
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.write(cfg, List.of(
        "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
        "android_resource_apk=" + target.resolve("resources.ap_"),
        "android_merged_assets=" + assets,
        "android_custom_package=" + appPackage));
    // The +1 counts the app package; each AAR directory contributed two arguments to resArgs,
    // hence the halving.
    System.out.println("[AndroidPrep] R classes for " + (pkgs.size() + 1) + " packages, " + resArgs.size() / 2
        + " AAR res dirs, " + stripped + " library XML files had API>29 android: references removed, " + patched + " styleable index fields added");
  }

  // Library code references R.styleable.X_android_Y for framework attrs that framework-res.apk (API 29) lacks
  // (e.g. ColorStateListItem_android_lStar): add them, with the ids of android-all's android.R.attr, to every
  // generated R.java that has styleable X, keeping the array sorted and the indices consistent.
  static int addMissingFrameworkStyleables(Path gen, Map<String, String> rTxts, Map<String, String> aarPackage,
      String androidAllJar) throws Exception {
    // TreeMaps give a stable order to the styleables and to the fields added to each.
    Map<String, Map<String, Integer>> extra = new TreeMap<>(); // styleable -> field -> attr id
    // Loaded lazily and at most once; the null parent keeps the loader to the jar plus the
    // bootstrap classes.
    Class<?> androidAttr = null;
    for (Map.Entry<String, String> e : rTxts.entrySet()) {
      String pkg = aarPackage.get(e.getKey());
      if (pkg == null) continue;
      Path rj = gen.resolve(pkg.replace('.', '/') + "/R.java");
      // An AAR whose package got no R.java from aapt is skipped.
      if (!Files.exists(rj)) continue;
      String src = Files.readString(rj);
      Set<String> styleables = new HashSet<>();
      for (String line : e.getValue().split("\n")) {
        String[] t = line.trim().split("\\s+");
        // First pass collects array names from lines like "int[] styleable ColorStateListItem {
        // ... }".
        if (t.length >= 3 && t[0].equals("int[]") && t[1].equals("styleable")) styleables.add(t[2]);
      }
      for (String line : e.getValue().split("\n")) {
        String[] t = line.trim().split("\\s+");
        // Index lines have at least four tokens, e.g. "int styleable
        // ColorStateListItem_android_lStar 2".
        if (t.length < 4 || !t[0].equals("int") || !t[1].equals("styleable")) continue;
        // A field already present in the generated R.java needs nothing.
        if (src.contains(" " + t[2] + " = ")) continue;
        int i = t[2].indexOf("_android_");
        // The part before "_android_" must be a styleable array of the same R.txt, otherwise the
        // name is not treated as a framework attr index.
        if (i < 0 || !styleables.contains(t[2].substring(0, i))) continue;
        if (androidAttr == null) {
          androidAttr = new java.net.URLClassLoader(new java.net.URL[] {Paths.get(androidAllJar).toUri().toURL()}, null)
              .loadClass("android.R$attr");
        }
        // i + 9 skips the nine characters of "_android_", so ColorStateListItem_android_lStar
        // reads the static field lStar; a missing field throws and ends the build.
        int id = androidAttr.getField(t[2].substring(i + 9)).getInt(null);
        extra.computeIfAbsent(t[2].substring(0, i), k -> new TreeMap<>()).put(t[2], id);
      }
    }
    // Returning 0 leaves every R.java untouched.
    if (extra.isEmpty()) return 0;
    int count = 0;
    List<Path> rFiles;
    // Every generated R.java is scanned, not just the AAR's own, since any package's R may declare
    // the same styleable.
    try (Stream<Path> s = Files.walk(gen)) { rFiles = s.filter(f -> f.endsWith("R.java")).collect(Collectors.toList()); }
    // Matches any int[] declaration; used to find where one styleable's index fields end.
    Pattern arr = Pattern.compile("public static final int\\[\\] (\\w+) = \\{([^}]*)\\};");
    for (Path rj : rFiles) {
      String src = Files.readString(rj);
      for (Map.Entry<String, Map<String, Integer>> x : extra.entrySet()) {
        String name = x.getKey();
        Matcher m = Pattern.compile("public static final int\\[\\] " + name + " = \\{([^}]*)\\};").matcher(src);
        if (!m.find()) continue;
        List<Integer> ids = new ArrayList<>();
        // Integer.decode reads the 0x-prefixed hex values that aapt writes.
        for (String v : m.group(1).split(",")) if (!v.isBlank()) ids.add(Integer.decode(v.trim()));
        // index fields of this styleable: those between its array and the next array
        Matcher next = arr.matcher(src);
        int end = next.find(m.end()) ? next.start() : src.length();
        Map<String, Integer> fieldIds = new LinkedHashMap<>();
        Matcher f = Pattern.compile("public static final int (" + name + "_\\w+) = (\\d+);").matcher(src.substring(m.end(), end));
        while (f.find()) fieldIds.put(f.group(1), ids.get(Integer.parseInt(f.group(2))));
        for (Map.Entry<String, Integer> add : x.getValue().entrySet()) {
          if (fieldIds.containsKey(add.getKey())) continue;
          // count totals added fields over all R.java files, so one field added to two files
          // counts twice.
          fieldIds.put(add.getKey(), add.getValue()); ids.add(add.getValue()); count++;
        }
        // compareUnsigned orders ids with the top bit set after smaller ones instead of before
        // them as negative ints; distinct drops ids that were already in the array.
        ids = ids.stream().distinct().sorted(Integer::compareUnsigned).collect(Collectors.toList());
        StringBuilder body = new StringBuilder();
        for (Integer id : ids) body.append(String.format("0x%08x, ", id));
        StringBuilder fields = new StringBuilder();
        // Removes the old index fields together with their preceding doc comments so they are not
        // declared twice when rewritten below.
        String section = src.substring(m.end(), end).replaceAll("(?s)\\s*/\\*\\*.*?\\*/\\s*public static final int " + name + "_\\w+ = \\d+;", "");
        for (Map.Entry<String, Integer> fe : fieldIds.entrySet())
          fields.append("\n        public static final int ").append(fe.getKey()).append(" = ").append(ids.indexOf(fe.getValue())).append(';');
        // src is updated in place so later styleables in the same file are matched against the
        // rewritten text.
        src = src.substring(0, m.start()) + "public static final int[] " + name + " = {\n            " + body + "\n        };"
            + fields + section + src.substring(end);
      }
      // Each scanned file is written back, even when no styleable in it matched.
      Files.writeString(rj, src);
    }
    return count;
  }

  // aapt2 features that aapt v1 lacks (Material 1.12): <macro> (its value put where @macro/name stands) and
  // references to ids that a layout declares further down (@id/x made @+id/x)
  static void aapt2Only(Path res) throws IOException {
    // Works on one AAR's copied res directory at a time.
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();
    // Macros from all files of this AAR are collected first, so a use in one file can resolve to a
    // macro defined in another; a repeated name keeps its last value.
    for (Path f : xmls) {
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    for (Path f : xmls) {
      // Macro definitions are removed from the text before their uses are replaced.
      String s = Files.readString(f), t = MACRO.matcher(s).replaceAll("");
      // Up to three rounds let macro values that use other macros resolve; substring(7) drops
      // "@macro/", and an unknown name is left as it stands.
      for (int i = 0; i < 3 && t.contains("@macro/"); i++) t = replace(use, t, m -> macros.getOrDefault(m.substring(7), m));
      // Outside values folders every quoted "@id/ becomes "@+id/, so aapt v1 declares the id where
      // it is first referenced.
      if (!f.getParent().getFileName().toString().startsWith("values")) t = t.replace("\"@id/", "\"@+id/");
      // Files are rewritten only when something changed.
      if (!t.equals(s)) Files.writeString(f, t);
    }
  }

  static void unzipJar(InputStream in, Path out) throws IOException {
    try (ZipInputStream z = new ZipInputStream(in)) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
        // Entries whose normalized path leaves the output directory, for example through "..", are
        // skipped.
        Path f = out.resolve(e.getName()).normalize();
        if (!f.startsWith(out)) continue;
        Files.createDirectories(f.getParent());
        // Files.copy reads only the current entry from the zip stream and overwrites classes from
        // jars extracted earlier.
        Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // names ("attr/lStar", "color/system_accent1_100", ...) that framework-res.apk defines, cached in target/
  static Set<String> knownFrameworkNames(String aapt, String fw) throws Exception {
    // The cache is reused whenever it exists, so a different framework-res needs the file deleted
    // first.
    Path cache = target.resolve("framework-res-names.txt");
    if (!Files.exists(cache)) {
      Files.createDirectories(target);
      // stderr is merged into stdout so reading one stream to its end drains all the output before
      // waitFor.
      Process p = new ProcessBuilder(aapt, "dump", "resources", fw).redirectErrorStream(true).start();
      Set<String> names = new TreeSet<>();
      // A line containing "android:attr/lStar:" yields the name "attr/lStar".
      Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z0-9_]+/[A-Za-z0-9_.]+):");
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
        for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) names.add(m.group(1)); }
      }
      if (p.waitFor() != 0) throw new RuntimeException("aapt dump resources failed for " + fw);
      Files.write(cache, names);
    }
    // Returned as a HashSet for fast lookups in unknownRef and strip.
    return new HashSet<>(Files.readAllLines(cache));
  }

  static final Pattern REF = Pattern.compile("[@?]\\*?android:(?:(\\w+)/)?([A-Za-z0-9_.]+)");
  static final Pattern ANDROID_NAME = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"");
  static final Pattern SIMPLE_VALUE = Pattern.compile("<(color|dimen|drawable|integer|bool|string)\\b[^>]*>[^<]*</\\1>");
  /**
   * DOTALL lets an item body span lines, and the lazy match ends at the first closing tag.
   */
  static final Pattern ITEM = Pattern.compile("<item\\b[^>]*?(?:/>|>.*?</item>)", Pattern.DOTALL);
  static final Pattern ATTR_REF = Pattern.compile("<attr\\s+name=\"android:[A-Za-z0-9_]+\"\\s*/>");
  /**
   * Prefixed XML attributes with their leading whitespace, so removing a match leaves no extra
   * space.
   */
  static final Pattern XML_ATTR = Pattern.compile("\\s+[A-Za-z0-9_]+:[A-Za-z0-9_]+=\"[^\"]*\"");

  /**
   * True when any android: reference or android: name in s is missing from known; e.g.
   * "?android:lStar" checks attr/lStar.
   */
  static boolean unknownRef(String s, Set<String> known) {
    Matcher m = REF.matcher(s);
    while (m.find()) {
      String type = m.group(1) == null ? "attr" : m.group(1);
      if (!known.contains(type + "/" + m.group(2))) return true;
    }
    Matcher n = ANDROID_NAME.matcher(s);
    while (n.find()) if (!known.contains("attr/" + n.group(1))) return true;
    return false;
  }

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([A-Za-z0-9_.]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)/>");

  static String strip(String s, boolean values, Set<String> known) {
    if (values) {
      // a percentage dimen (Material 1.12's corner sizes) is no dimen for aapt v1: a fixed size stands for it
      s = s.replaceAll("(<dimen name=\"[A-Za-z0-9_.]+\">)[0-9.]+%(</dimen>)", "$116dp$2");
      // a format on an android: attr (ConstraintLayout 2.1) redefines it for aapt v1
      s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
      // aapt2 shorthand <id name="x"/>, which aapt v1 does not know
      s = replace(ID_TAG, s, m -> "<item type=\"id\"" + m.substring(3, m.length() - 2) + "/>");
      // Drops styleable entries like <attr name="android:lStar"/> that framework-res does not
      // define.
      s = replace(ATTR_REF, s, m -> unknownRef(m, known) ? "" : m);
      s = replace(SIMPLE_VALUE, s, m -> unknownRef(m, known) ? "" : m);
      // Runs after the <id> rewrite, so converted ids are checked here as items too.
      return replace(ITEM, s, m -> unknownRef(m, known) ? "" : m);
    }
    // layouts, drawables, colors...: drop attributes that name or reference unknown android: resources
    return replace(XML_ATTR, s, m -> {
      String t = m.trim();
      // substring(8, indexOf('=')) takes the attribute name after "android:", e.g.
      // android:lStar="..." checks attr/lStar.
      if (t.startsWith("android:") && !known.contains("attr/" + t.substring(8, t.indexOf('=')))) return "";
      // For any prefix, including app:, the attribute is dropped if its value references an
      // unknown android: resource.
      return unknownRef(t.substring(t.indexOf('=')), known) ? "" : m;
    });
  }

  static String replace(Pattern p, String s, java.util.function.UnaryOperator<String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m.group())));
    m.appendTail(sb);
    return sb.toString();
  }

  static void deleteRecursively(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order puts deeper paths before their parents, so files are deleted before their
    // directories.
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
}

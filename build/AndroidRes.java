import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource step for a Maven build, JDK only. Run as a single-file program:
 *
 *   java AndroidRes.java AAPT FRAMEWORK_RES MANIFEST APP_RES AAR_DIR TARGET_DIR COMMITTED_R.java...
 *
 * 1. unpacks every AAR_DIR/*.aar to TARGET_DIR/aar-x/NAME, its classes.jar (and libs/*.jar) into
 *    TARGET_DIR/classes, and rewrites its res/ to what aapt v1 accepts;
 * 2. writes public.xml pinning every resource in the committed R.java files to its id there;
 * 3. runs aapt v1: resource APK TARGET_DIR/resources.ap_, R.java for every library package whose
 *    classes use its own R (the main package and the committed ones are left out);
 * 4. writes TARGET_DIR/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidRes {
  public static void main(String[] a) throws Exception {
    String aapt = a[0];
    Path frameworkRes = Path.of(a[1]), manifest = Path.of(a[2]).toAbsolutePath();
    Path appRes = Path.of(a[3]), aarDir = Path.of(a[4]), target = Path.of(a[5]).toAbsolutePath();
    List<Path> committedR = Arrays.stream(a, 6, a.length).map(Path::of).collect(Collectors.toList());

    Path work = target.resolve("aar-x"), classes = target.resolve("classes");
    Path gen = target.resolve("generated-sources/aapt"), res = target.resolve("app-res");
    Files.createDirectories(classes);

    // 1. AARs
    List<Path> libRes = new ArrayList<>();
    Set<String> rPackages = new TreeSet<>();
    List<Path> aars;
    try (Stream<Path> s = Files.list(aarDir)) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path out = work.resolve(name);
      deleteTree(out);
      unzip(aar, out);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
      if (Files.isDirectory(out.resolve("libs"))) {
        try (Stream<Path> s = Files.list(out.resolve("libs"))) {
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      String pkg = attr(Files.readString(out.resolve("AndroidManifest.xml")), "package");
      String rRef = pkg.replace('.', '/') + "/R$";
      for (Path jar : jars) if (unzipClasses(jar, classes, rRef)) rPackages.add(pkg);
      if (Files.isDirectory(out.resolve("res"))) {
        fixForAapt1(out.resolve("res"));
        libRes.add(out.resolve("res"));
      }
    }

    // 2. app res + pins
    deleteTree(res);
    copyTree(appRes, res);
    Set<String> committedPkgs = new TreeSet<>();
    StringBuilder pub = new StringBuilder("<resources>\n"), ids = new StringBuilder("<resources>\n");
    Map<String, String> pins = new TreeMap<>();
    Set<String> defined = defined(appRes);
    for (Path r : committedR) {
      String src = Files.readString(r);
      Matcher pm = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE).matcher(src);
      if (pm.find()) committedPkgs.add(pm.group(1));
      String type = null;
      for (String line : src.split("\n")) {
        Matcher c = Pattern.compile("\\bclass (\\w+)").matcher(line);
        if (c.find()) { type = c.group(1); continue; }
        Matcher f = Pattern.compile("static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;").matcher(line);
        if (type == null || type.equals("styleable") || type.equals("R") || !f.find()) continue;
        long v = Long.decode(f.group(2));
        // aapt v1 insists that attr is type 0x01 ("First type is not attr!"): pins that contradict
        // this cannot be honoured.
        boolean typeOne = ((v >> 16) & 0xff) == 1;
        if (typeOne != type.equals("attr")) {
          System.out.println("[android-res] WARNING cannot pin " + type + "/" + f.group(1) + " = 0x"
              + Long.toHexString(v) + " (" + r + "): aapt v1 puts attr at type 0x01");
          continue;
        }
        String name = !type.equals("style") ? f.group(1) : defined.stream()
            .filter(d -> d.startsWith("style/") && d.substring(6).replace('.', '_').equals(f.group(1)))
            .map(d -> d.substring(6)).findFirst().orElse(f.group(1).replace('_', '.'));
        // an R.java entry that no resource defines stays unpinned (ids are all declared below)
        if (!type.equals("id") && !defined.contains(type + "/" + name)) continue;
        String key = type + "/" + name, id = String.format("0x%08x", v), old = pins.put(key, id);
        if (old != null && !old.equals(id)) throw new IllegalStateException(key + " pinned to " + old + " and " + id);
      }
    }
    pins.forEach((k, id) -> {
      String[] tn = k.split("/", 2);
      pub.append("  <public type=\"").append(tn[0]).append("\" name=\"").append(tn[1])
          .append("\" id=\"").append(id).append("\"/>\n");
      if (tn[0].equals("id")) ids.append("  <item type=\"id\" name=\"").append(tn[1]).append("\"/>\n");
    });
    Files.createDirectories(res.resolve("values"));
    Files.writeString(res.resolve("values/zz_public.xml"), pub.append("</resources>\n"));
    Files.writeString(res.resolve("values/zz_public_ids.xml"), ids.append("</resources>\n"));

    // 3. aapt. Framework attrs newer than API 29 that library values use go into a stub
    // "android" package, at their real ids, which aapt v1 reads beside framework-res.apk.
    Path stub = target.resolve("android-stub");
    deleteTree(stub);
    Files.createDirectories(stub.resolve("res/values"));
    Files.writeString(stub.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(stub.resolve("res/values/attrs.xml"), "<resources>\n"
        + "  <attr name=\"lStar\" format=\"float\"/>\n"
        + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
    run(List.of(aapt, "package", "-f", "-x", "-M", stub.resolve("AndroidManifest.xml").toString(),
        "-S", stub.resolve("res").toString(), "-F", stub.resolve("android-stub.apk").toString()));
    rPackages.removeAll(committedPkgs);
    String mainPkg = attr(Files.readString(manifest), "package");
    rPackages.remove(mainPkg);
    deleteTree(gen);
    Files.createDirectories(gen);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes.toString(),
        "-I", stub.resolve("android-stub.apk").toString(),
        "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(), "-S", res.toString()));
    for (Path p : libRes) { cmd.add("-S"); cmd.add(p.toString()); }
    if (!rPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", rPackages)); }
    System.out.println("[android-res] aapt: " + libRes.size() + " library res dirs; R for " + rPackages);
    run(cmd);
    for (String pkg : committedPkgs) Files.deleteIfExists(gen.resolve(pkg.replace('.', '/') + "/R.java"));
    Files.deleteIfExists(gen.resolve(mainPkg.replace('.', '/') + "/R.java"));
    // aapt's javadoc makes up ~80% of each (full) R.java copy; kotlinc and javac parse them all
    try (Stream<Path> s = Files.walk(gen)) {
      for (Path f : s.filter(f -> f.toString().endsWith("R.java")).collect(Collectors.toList()))
        Files.writeString(f, Files.readString(f).replaceAll("(?s)/\\*\\*.*?\\*/\\s*", ""));
    }

    // 4. Robolectric
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
        + "android_custom_package=" + mainPkg + "\n");
  }

  // ---- aapt v1 compatibility rewrites of library resources ----
  static void fixForAapt1(Path res) throws IOException {
    // resources for API levels above the framework-res aapt links against (29) use attrs and
    // colours it does not have: drop those configurations (Robolectric falls back to the others).
    try (Stream<Path> s = Files.list(res)) {
      for (Path d : s.collect(Collectors.toList())) {
        Matcher v = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
        if (v.find() && Integer.parseInt(v.group(1)) > 29) deleteTree(d);
      }
    }
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(f -> f.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
    }
    // <macro> (aapt2 only) is a compile-time alias: inline it, then drop it.
    Map<String, String> macros = new HashMap<>();
    Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    for (Path f : files) {
      if (!isValues(f)) continue;
      Matcher m = macro.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    Pattern macroRef = Pattern.compile("@macro/(\\w+)");
    for (Path f : files) {
      String s = Files.readString(f), o = s;
      if (isValues(f)) {
        s = macro.matcher(s).replaceAll("");
        // <id name="x"/> is aapt2 shorthand
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // re-declaring a framework attr with a format is an error in aapt v1
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        // a percentage in <dimen> is aapt2-only
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>",
            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      } else {
        // aapt v1 wants @+id at the first (possibly forward) reference
        s = s.replace("\"@id/", "\"@+id/");
      }
      for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
        Matcher m = macroRef.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String v = macros.get(m.group(1));
          if (v == null) throw new IllegalStateException("unknown macro " + m.group() + " in " + f);
          m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        s = m.appendTail(sb).toString();
      }
      if (!s.equals(o)) Files.writeString(f, s);
    }
  }

  /** type/name of every resource the app's res/ defines (file names, and names in values/). */
  static Set<String> defined(Path res) throws IOException {
    Set<String> out = new TreeSet<>();
    Pattern item = Pattern.compile("<(string-array|integer-array|[a-z]+)\\s+name=\"([^\"]+)\"([^>]*)>");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String type = f.getParent().getFileName().toString().split("-")[0];
        if (!type.equals("values")) {
          out.add(type + "/" + f.getFileName().toString().replaceAll("(\\.9)?\\.[^.]+$", ""));
          continue;
        }
        Matcher m = item.matcher(Files.readString(f));
        while (m.find()) {
          String t = m.group(1).endsWith("-array") ? "array" : m.group(1);
          Matcher it = Pattern.compile("type=\"(\\w+)\"").matcher(m.group(3));
          if (t.equals("item") && it.find()) t = it.group(1);
          out.add(t + "/" + m.group(2));
        }
      }
    }
    return out;
  }

  static boolean isValues(Path f) {
    return f.getParent().getFileName().toString().startsWith("values");
  }

  // ---- helpers ----
  /** Runs cmd, echoing its output minus libandroidfw's warnings about the stub's short attr type. */
  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; )
        if (!l.isBlank() && !l.contains("entry index(") && !l.contains("entry count inconsistent"))
          System.out.println(l);
    }
    if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
  }

  static String attr(String xml, String name) {
    Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]+)\"").matcher(xml);
    if (!m.find()) throw new IllegalStateException("no " + name + "= in manifest");
    return m.group(1);
  }

  static void unzip(Path zip, Path out) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        Path t = out.resolve(e.getName()).normalize();
        if (!t.startsWith(out)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Extracts the class files of jar into out; returns whether any of them uses rRef (pkg/R$). */
  static boolean unzipClasses(Path jar, Path out, String rRef) throws IOException {
    boolean usesR = false;
    byte[] needle = rRef.getBytes(StandardCharsets.UTF_8);
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
        Path t = out.resolve(n).normalize();
        if (!t.startsWith(out)) throw new IOException("bad entry " + n);
        Files.createDirectories(t.getParent());
        byte[] b = z.readAllBytes();
        Files.write(t, b);
        if (!usesR && n.endsWith(".class") && indexOf(b, needle) >= 0) usesR = true;
      }
    }
    return usesR;
  }

  static int indexOf(byte[] h, byte[] n) {
    outer:
    for (int i = 0; i + n.length <= h.length; i++) {
      for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
      return i;
    }
    return -1;
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : (Iterable<Path>) s::iterator) {
        Path t = to.resolve(from.relativize(f).toString());
        if (Files.isDirectory(f)) Files.createDirectories(t);
        else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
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

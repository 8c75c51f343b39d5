/*
 * Stand-in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic), which can't run on the
 * Kotlin 1.9 this build uses. Run by build/prepare.sh at generate-sources: for each layout in the given
 * folder it writes `kotlinx.android.synthetic.main.<layout>` (view properties on Activity, Fragment and
 * Dialog) and `kotlinx.android.synthetic.main.<layout>.view` (on View), one per android:id, typed from
 * the XML tag, with the ids of included layouts too; only for the layouts that the sources import.
 * Usage: java SyntheticGenerator.java <layoutDir> <outDir> <sourceDir>
 */
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SyntheticGenerator {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public static void main(String[] args) throws Exception {
        File layouts = new File(args[0]);
        File out = new File(args[1]);
        Set<String> used = new TreeSet<>();
        Pattern imports = Pattern.compile("import kotlinx\\.android\\.synthetic\\.main\\.(\\w+)");
        try (Stream<java.nio.file.Path> sources = Files.walk(new File(args[2]).toPath())) {
            for (java.nio.file.Path source : (Iterable<java.nio.file.Path>) sources.filter(p -> p.toString().endsWith(".kt"))::iterator) {
                Matcher m = imports.matcher(new String(Files.readAllBytes(source), StandardCharsets.UTF_8));
                while (m.find()) used.add(m.group(1));
            }
        }
        for (String name : used) {
            File f = new File(layouts, name + ".xml");
            if (!f.exists()) continue;
            Map<String, String> ids = new LinkedHashMap<>();
            collect(layouts, f, ids);
            write(out, name, "", ids, new String[]{"android.app.Activity", "androidx.fragment.app.Fragment", "android.app.Dialog"});
            write(out, name, ".view", ids, new String[]{"android.view.View"});
        }
    }

    private static void collect(File dir, File layout, Map<String, String> ids) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        NodeList all = factory.newDocumentBuilder().parse(layout).getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            String tag = e.getTagName();
            String id = e.getAttributeNS(ANDROID, "id");
            if (id.startsWith("@+id/") || id.startsWith("@id/")) {
                ids.putIfAbsent(id.substring(id.indexOf('/') + 1), type(e, tag));
            }
            String include = e.getAttribute("layout");
            if (tag.equals("include") && include.startsWith("@layout/")) {
                File inner = new File(dir, include.substring(8) + ".xml");
                if (inner.exists()) collect(dir, inner, ids);
            }
        }
    }

    private static String type(Element e, String tag) {
        if (tag.equals("view")) return e.getAttribute("class");
        if (tag.equals("include") || tag.equals("merge") || tag.equals("fragment")) return "android.view.View";
        if (tag.contains(".")) return tag;
        switch (tag) {
            case "View": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
            case "WebView": return "android.webkit.WebView";
            default: return "android.widget." + tag;
        }
    }

    private static void write(File out, String layout, String suffix, Map<String, String> ids, String[] receivers) throws Exception {
        String pkg = "kotlinx.android.synthetic.main." + layout + suffix;
        StringBuilder sb = new StringBuilder("package " + pkg + "\n\n");
        for (Map.Entry<String, String> id : ids.entrySet()) {
            for (String receiver : receivers) {
                // Fragment properties call requireView(), which throws IllegalStateException when
                // the fragment has no view; the plugin's Fragment accessors go through getView()
                // and give null instead.
                String finder = receiver.endsWith("Fragment") ? "requireView().findViewById" : "findViewById";
                // Each read calls findViewById again, with no per-Activity or per-Fragment view
                // cache as in the plugin, and the !! throws NullPointerException when the id is
                // not in the current view tree.
                sb.append("val ").append(receiver).append(".").append(id.getKey()).append(": ").append(id.getValue())
                        .append(" get() = ").append(finder).append("(com.beltevo.user.R.id.").append(id.getKey()).append(")!!\n");
            }
        }
        File dir = new File(out, pkg.replace('.', '/'));
        dir.mkdirs();
        Files.write(new File(dir, "Synthetic.kt").toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }
}

// java -cp asm.jar:asm-commons.jar Jetify.java IN.jar OUT.jar (run by android-libs/pom.xml on uCrop's classes.jar)
// Does what Android's jetifier does for a library built against the old support library: rewrites its classes'
// references to the support classes (as javap lists them for uCrop 2.2.0) to their androidx names.
import java.io.*;
import java.util.Map;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
  static final Map<String, String> NAMES = Map.of(
      "android/support/annotation/", "androidx/annotation/",
      "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
      "android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat",
      "android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity",
      "android/support/v7/app/ActionBar", "androidx/appcompat/app/ActionBar",
      "android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar");

  public static void main(String[] a) throws Exception {
    Remapper r = new Remapper() {
      @Override public String map(String n) {
        for (Map.Entry<String, String> e : NAMES.entrySet()) {
          String from = e.getKey();
          if (from.endsWith("/") ? n.startsWith(from) : n.equals(from) || n.startsWith(from + "$"))
            return e.getValue() + n.substring(from.length());
        }
        return n;
      }
    };
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(a[0]));
         ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[1]))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] b = in.readAllBytes();
        if (e.getName().endsWith(".class")) {
          ClassWriter cw = new ClassWriter(0);
          new ClassReader(b).accept(new ClassRemapper(cw, r), 0);
          b = cw.toByteArray();
        }
        out.putNextEntry(new ZipEntry(e.getName()));
        out.write(b);
        out.closeEntry();
      }
    }
  }
}

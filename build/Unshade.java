// java -cp asm.jar:asm-commons.jar Unshade.java IN.jar OUT.jar (run by the pom, phase initialize)
// 1. Rewrites org/jetbrains/kotlin/com/intellij/** -> com/intellij/** in every class of IN.jar, so that a compiler
//    plugin built for kotlin-compiler-embeddable loads in kotlin-maven-plugin (which runs the plain kotlin-compiler).
// 2. kotlin-android-extensions >= 1.8 reports "no longer supported" as an ERROR before registering itself:
//    turn that one report (AndroidComponentRegistrar$Companion.reportRemovedError) into a WARNING.
import java.io.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Unshade {
  public static void main(String[] a) throws Exception {
    Remapper r = new Remapper() {
      @Override public String map(String n) {
        return n.startsWith("org/jetbrains/kotlin/com/intellij/") ? n.substring("org/jetbrains/kotlin/".length()) : n;
      }
    };
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(a[0]));
         ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[1]))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] b = in.readAllBytes();
        if (e.getName().endsWith(".class")) {
          ClassReader cr = new ClassReader(b);
          ClassWriter cw = new ClassWriter(0);
          ClassVisitor cv = new ClassVisitor(Opcodes.ASM9, cw) {
            @Override public MethodVisitor visitMethod(int acc, String name, String desc, String sig, String[] ex) {
              MethodVisitor mv = super.visitMethod(acc, name, desc, sig, ex);
              if (!name.equals("reportRemovedError")) return mv;
              return new MethodVisitor(Opcodes.ASM9, mv) {
                @Override public void visitFieldInsn(int op, String owner, String fname, String fdesc) {
                  if (owner.endsWith("/CompilerMessageSeverity") && fname.equals("ERROR")) fname = "WARNING";
                  super.visitFieldInsn(op, owner, fname, fdesc);
                }
              };
            }
          };
          cr.accept(new ClassRemapper(cv, r), 0);
          b = cw.toByteArray();
        }
        out.putNextEntry(new ZipEntry(e.getName()));
        out.write(b);
        out.closeEntry();
      }
    }
  }
}

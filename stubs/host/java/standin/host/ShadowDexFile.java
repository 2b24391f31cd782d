// Host stand-in: Robolectric runs the app from the JVM class path, not from a dex, so this shadow of
// dalvik.system.DexFile lists the classes on the class path as the app's dex would (ARouter finds its tables so).
package standin.host;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DexFile.class)
public class ShadowDexFile {
  private static List<String> classes;

  @Implementation
  protected void __constructor__(String fileName) {}

  @Implementation
  protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
    return new DexFile(sourcePathName);
  }

  /**
   * Every DexFile lists the whole class path, whatever file it was opened on, unlike a real
   * DexFile, which lists only its own dex; the list is built once and cached.
   */
  @Implementation
  protected Enumeration<String> entries() {
    return Collections.enumeration(classPath());
  }

  @Implementation
  protected void close() {}

  private static synchronized List<String> classPath() {
    if (classes != null) return classes;
    List<String> names = new ArrayList<>();
    for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
      File file = new File(entry);
      if (file.isDirectory()) {
        Path root = file.toPath();
        try (Stream<Path> paths = Files.walk(root)) {
          paths.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class")).forEach(n -> names.add(toClassName(n)));
        } catch (IOException ignored) {
        }
      } else if (entry.endsWith(".jar")) {
        try (JarFile jar = new JarFile(file)) {
          jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(n -> names.add(toClassName(n)));
        } catch (IOException ignored) {
        }
      }
    }
    return classes = names;
  }

  private static String toClassName(String path) {
    return path.substring(0, path.length() - ".class".length()).replace('/', '.').replace(File.separatorChar, '.');
  }
}

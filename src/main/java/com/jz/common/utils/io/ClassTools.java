/*
 * Locates compiled classes on the classpath and inspects them. Package names become resource
 * paths, and the thread's context class loader resolves those paths to URLs. Each URL is then
 * expanded into .class URLs: file-system directories are walked recursively, and jar: URLs are
 * expanded by walking the jar's entries. The class name is read from the bytecode with ASM before
 * anything is loaded. Only getClass and the two annotation methods actually load the class,
 * through the same loader.
 */
package com.jz.common.utils.io;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.common.utils.text.StringTools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.commons.lang3.ClassUtils;
import org.springframework.asm.ClassReader;

public class ClassTools {


    private final static String CLASS_SUFFIX = ".class";

    private static final String JAR_PROTOCOL = "jar";

    /**
     * 获取当前的类加载器.
     */
    public static ClassLoader getDefaultClassLoader() {
        // If reading the context loader throws, this falls back to the loader that loaded the
        // commons-lang3 ClassUtils class.
        try {
            return Thread.currentThread().getContextClassLoader();
        } catch (Throwable ex) {
            return ClassUtils.class.getClassLoader();
        }
    }

    /**
     * 扫描包结构
     */
    public static List<URL> findResourcesForPackage(String... packages) throws IOException {
        if(ArrayMapTools.isEmpty(packages)){
            return new ArrayList<>();
        }
        // A set merges URLs found for several packages, so the returned list holds each URL at
        // most once, in no fixed order.
        Set<URL> urls = new HashSet<>();
        for (String _pack : packages) {
            // Dots become slashes, for example com.jz.common becomes com/jz/common, and
            // findResourcesForUrl then adds the trailing slash.
            urls.addAll(findResourcesForUrl(_pack.replace(".", "/")));
        }
        return new ArrayList<>(urls);
    }


    /**
     * 扫描包结构
     */
    public static List<URL> findResourcesForUrl(String location) throws IOException {
        // ClassLoader.getResources expects names without a leading slash, and the trailing slash
        // asks for the directory itself, for example /com/jz becomes com/jz/. Every match across
        // jars and directories is returned.
        if (location.startsWith("/")) {
            location = location.substring(1);
        }
        if (!location.endsWith("/")) {
            location = location + "/";
        }

        Enumeration<URL> resourceUrls = getDefaultClassLoader().getResources(location);
        List<URL> result = new ArrayList<>();
        while (resourceUrls.hasMoreElements()) {
            result.add(resourceUrls.nextElement());
        }
        return result;
    }


    /**
     * 根据绝对路径的URL获取类型列表
     */
    public static List<URL> getClassUrlsForFiles(URL rootFileUrl) throws URISyntaxException, MalformedURLException {
        if (null == rootFileUrl) {
            return new ArrayList<>();
        }
        // Converting through toURI means only file: URLs fit here. A root that is a .class file
        // yields just itself, and any other non-directory yields an empty list.
        File rootFile = new File(rootFileUrl.toURI());
        List<URL> fileList = new ArrayList<>();
        if (rootFile.isFile() && rootFile.getName().endsWith(CLASS_SUFFIX)) {
            fileList.add(rootFile.toURI().toURL());
            return fileList;
        } else if (!rootFile.isDirectory()) {
            return fileList;
        }
        // Subdirectories are walked depth-first, so every .class file anywhere under the root is
        // collected.
        for (File file : rootFile.listFiles()) {
            if (file.isDirectory()) {
                fileList.addAll(getClassUrlsForFiles(file.toURI().toURL()));
            } else if (file.isFile() && file.getName().endsWith(CLASS_SUFFIX)) {
                fileList.add(file.toURI().toURL());
            }
        }
        return fileList;
    }


    /**
     * 根据jar包的根路径，获取当前类的Class
     */
    public static List<URL> getClassUrlsForJar(URL jarUrl) throws IOException, ClassNotFoundException {
        // Only jar: URLs are handled; any other protocol gives an empty list.
        if (null == jarUrl || !JAR_PROTOCOL.equals(jarUrl.getProtocol())) {
            return new ArrayList<>();
        }

        List<URL> result = new ArrayList<>();
        JarURLConnection jarCon = (JarURLConnection) jarUrl.openConnection();
        // Caching is off, so this connection opens its own JarFile rather than sharing a cached
        // one.
        jarCon.setUseCaches(false);
        JarFile jarFile = jarCon.getJarFile();
        JarEntry jarEntry = jarCon.getJarEntry();
        // The entry is the part of the URL after !/ and is empty at the jar root. The slash is
        // appended so that com/jz does not also match entries under com/jzx.
        String rootEntryPath = jarEntry != null ? jarEntry.getName() : "";
        if (!"".equals(rootEntryPath) && !rootEntryPath.endsWith("/")) {
            rootEntryPath = rootEntryPath + "/";
        }
        Enumeration<JarEntry> entries = jarFile.entries();
        while (entries.hasMoreElements()) {
            JarEntry entry = entries.nextElement();
            String entryPath = entry.getName();
            if (entryPath.startsWith(rootEntryPath) && entryPath.endsWith(CLASS_SUFFIX)) {
                // Each class is addressed relative to the given URL. For example, root com/jz/
                // with entry com/jz/io/A.class gives io/A.class, which is resolved against the jar
                // URL.
                result.add(createRelative(jarUrl, entryPath.substring(rootEntryPath.length())));
            }
        }
        return result;
    }


    private static URL createRelative(URL url, String relativePath) throws MalformedURLException {
        // A leading slash would resolve from the root of the URL instead of from its path.
        if (relativePath.startsWith("/")) {
            relativePath = relativePath.substring(1);
        }
        return new URL(url, relativePath);
    }


    /**
     * 根据Class URL获取该类的完整类名.
     */
    public static String getClassName(URL url) throws IOException {
        if (null == url) {
            return null;
        }
        try (InputStream is = url.openConnection().getInputStream()) {
            // ASM reads the internal name from the bytecode without loading the class. Slashes
            // become dots, for example com/jz/A becomes com.jz.A, and nested classes keep their $.
            ClassReader classReader = new ClassReader(is);
            return classReader.getClassName().replace("/", ".");
        }
    }

    /**
     * 获取Class.
     */
    public static Class<?> getClass(URL url) throws IOException, ClassNotFoundException {
        // ClassLoader.loadClass loads the class but does not run its static initialisers.
        return getDefaultClassLoader().loadClass(getClassName(url));
    }


    /**
     * 该Class是否标注了某种注解.
     */
    public static boolean isWithAnnotation(URL url, Class<? extends Annotation> annotationClass)
            throws ClassNotFoundException, IOException {
        // Only annotations with runtime retention are visible to this check.
        return getClass(url).isAnnotationPresent(annotationClass);
    }

    /**
     * 获取Class上的注解.
     */
    public static <T extends Annotation> T getAnnotation(URL url, Class<T> t)
            throws ClassNotFoundException, IOException {
        // Returns null when the class does not carry the annotation.
        return getClass(url).getAnnotation(t);
    }
}

/*
 * Tests for ClassTools, which finds the resource roots for a package name, lists the class URLs
 * under a directory or inside a jar, turns a URL into a class name, and loads the class to read
 * its annotations. Directory scanning uses this module's own collection package; jar scanning uses
 * the Gson annotations package from the classpath. Null, empty or non-jar input gives an empty
 * result.
 */
package com.jz.common.utils.io;

import com.google.gson.annotations.Expose;
import com.jz.common.utils.collection.AbstractMapTools;
import com.jz.common.utils.collection.ArrayMapTools;
import com.sun.management.UnixOperatingSystemMXBean;
import org.junit.Test;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ClassToolsTest
{

    /**
     * 扫描目录中的包
     */
    @Test
    public void scanPackageInFolder() throws Exception
    {
        List<String> names = new ArrayList<>();
        // Each root of the package is listed, and every class URL is turned into a fully qualified
        // name.
        for (URL root : ClassTools.findResourcesForPackage("com.jz.common.utils.collection"))
            for (URL url : ClassTools.getClassUrlsForFiles(root))
                names.add(ClassTools.getClassName(url));
        assertTrue(names.contains(ArrayMapTools.class.getName()));
        assertTrue(names.contains(AbstractMapTools.class.getName()));

        // The cast only works on JVMs whose bean implements the Unix interface, since it is needed
        // to read the open descriptor count.
        UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long open = os.getOpenFileDescriptorCount();
        URL url = ClassTools.getClassUrlsForFiles(ClassTools.findResourcesForPackage("com.jz.common.utils.collection").get(0)).get(0);
        for (int i = 0; i < 20; i++)
            ClassTools.getClassName(url);
        // Twenty getClassName calls on the same URL must not leave a file descriptor open per
        // call; the margin of 10 allows for unrelated descriptors.
        assertTrue(os.getOpenFileDescriptorCount() < open + 10);
    }

    /**
     * 扫描jar包中的包, 加载类并读取注解
     */
    @Test
    public void scanPackageInJar() throws Exception
    {
        List<URL> roots = ClassTools.findResourcesForPackage("com.google.gson.annotations");
        // The Gson annotations package is expected in exactly one classpath root, its jar.
        assertEquals(1, roots.size());
        URL expose = null;
        for (URL url : ClassTools.getClassUrlsForJar(roots.get(0)))
            if (Expose.class.getName().equals(ClassTools.getClassName(url)))
                expose = url;
        assertEquals(Expose.class, ClassTools.getClass(expose));
        // Expose carries @Retention and not @Deprecated; the Retention value read back is RUNTIME.
        assertTrue(ClassTools.isWithAnnotation(expose, Retention.class));
        assertFalse(ClassTools.isWithAnnotation(expose, Deprecated.class));
        assertEquals(RetentionPolicy.RUNTIME, ClassTools.getAnnotation(expose, Retention.class).value());
    }

    /**
     * 没有包、空URL或非jar的URL返回空列表
     */
    @Test
    public void nothingToScan() throws Exception
    {
        // No package names, a null URL, or a directory URL given to the jar scanner each give an
        // empty list; a null URL gives a null name.
        assertTrue(ClassTools.findResourcesForPackage().isEmpty());
        assertTrue(ClassTools.getClassUrlsForFiles(null).isEmpty());
        assertTrue(ClassTools.getClassUrlsForJar(null).isEmpty());
        assertTrue(ClassTools.getClassUrlsForJar(new URL("file:/tmp/")).isEmpty());
        assertNull(ClassTools.getClassName(null));
    }
}

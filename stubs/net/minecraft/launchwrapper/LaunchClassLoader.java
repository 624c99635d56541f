// Stand-in for LaunchWrapper's class loader, set as the system class loader: it starts Mixin,
// queues the configs that MixinBooter late loaders accept, and applies the mixins at class load.
package net.minecraft.launchwrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * Unlike LaunchWrapper's LaunchClassLoader, which extends URLClassLoader over the class path URLs
 * it is given, this loader extends ClassLoader and defines each class from the bytes its parent
 * finds as a resource.
 */
public class LaunchClassLoader extends ClassLoader {
    /** The side the game runs as, "CLIENT" or "SERVER", from -Dfml.side; "client" mixins apply only on the client. */
    public static final String SIDE = System.getProperty("fml.side", "client").toUpperCase(Locale.ROOT);
    /**
     * These parent-first prefixes are fixed, while LaunchWrapper lets callers add more through
     * addClassLoaderExclusion.
     */
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.", "com.google.", LaunchClassLoader.class.getName()};
    /** Annotation descriptors and interface names, each with the classes on the class path's folders that use them. */
    private static final Map<String, List<String>> ASM_DATA = new HashMap<>();
    private static IMixinTransformer transformer;
    private static boolean started, transforming;

    public LaunchClassLoader(ClassLoader parent) {
        super(parent);
    }

    /** The classes that carry the given annotation (on the class or a field) or implement the given interface. */
    public static List<String> annotated(Class<?> type) {
        return ASM_DATA.getOrDefault(type.getName(), Collections.emptyList());
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            URL url = getParent().getResource(name.replace('.', '/') + ".class");
            boolean parentFirst = url == null || url.getProtocol().equals("jrt");
            for (String prefix : PARENT_FIRST) {
                parentFirst |= name.startsWith(prefix);
            }
            if (parentFirst) {
                return super.loadClass(name, resolve);
            }
            if (!started) {
                started = true;
                start();
            }
            try (InputStream in = url.openStream()) {
                byte[] bytes = IOUtils.toByteArray(in);
                // Only the Mixin transformer runs here, and only once start has finished, whereas
                // LaunchWrapper runs every IClassTransformer added through registerTransformer.
                if (transforming) {
                    bytes = transformer.transformClassBytes(name, name, bytes);
                }
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    /** Starts Mixin, queues what the late mixin loaders accept, and moves Mixin to its DEFAULT phase. */
    @SuppressWarnings("unchecked")
    private void start() throws ClassNotFoundException {
        MixinBootstrap.init();
        try {
            Enumeration<URL> roots = getParent().getResources("");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("file")) {
                    for (File file : FileUtils.listFiles(new File(root.toURI()), new String[] {"class"}, true)) {
                        scan(FileUtils.readFileToByteArray(file));
                    }
                }
            }
            for (String name : ASM_DATA.getOrDefault("zone.rong.mixinbooter.ILateMixinLoader", Collections.emptyList())) {
                Class<?> type = loadClass(name);
                Object loader = type.newInstance();
                Method should = type.getMethod("shouldMixinConfigQueue", String.class);
                for (String config : (List<String>) type.getMethod("getMixinConfigs").invoke(loader)) {
                    if ((Boolean) should.invoke(loader, config)) {
                        Mixins.addConfiguration(config);
                        System.out.println("Queued mixin config " + config + " from " + name);
                    }
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (Exception e) {
            throw new ClassNotFoundException("The game could not start Mixin", e);
        }
        transforming = true;
    }

    private static void scan(byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        String owner = reader.getClassName().replace('/', '.');
        for (String type : reader.getInterfaces()) {
            record(type.replace('/', '.'), owner);
        }
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                return record(descriptor, owner);
            }

            @Override
            public FieldVisitor visitField(int access, String field, String descriptor, String signature, Object value) {
                return new FieldVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        return record(annotation, owner);
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
    }

    private static AnnotationVisitor record(String type, String owner) {
        String name = type.startsWith("L") && type.endsWith(";") ? type.substring(1, type.length() - 1).replace('/', '.') : type;
        List<String> owners = ASM_DATA.computeIfAbsent(name, key -> new ArrayList<>());
        if (!owners.contains(owner)) {
            owners.add(owner);
        }
        return null;
    }

    /** The Mixin service of this game, named in META-INF/services. */
    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        @Override
        public String getName() {
            return "LaunchWrapper stand-in";
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory) {
                transformer = ((IMixinTransformerFactory) internal).createTransformer();
            }
            super.offer(internal);
        }

        @Override
        protected ILogger createLogger(String name) {
            return new LoggerAdapterConsole(name);
        }

        @Override
        public IClassProvider getClassProvider() {
            return this;
        }

        @Override
        public IClassBytecodeProvider getBytecodeProvider() {
            return this;
        }

        @Override
        public ITransformerProvider getTransformerProvider() {
            return null;
        }

        @Override
        public IClassTracker getClassTracker() {
            return null;
        }

        @Override
        public IMixinAuditTrail getAuditTrail() {
            return null;
        }

        @Override
        public Collection<String> getPlatformAgents() {
            return Collections.singletonList(Agent.class.getName());
        }

        @Override
        public IContainerHandle getPrimaryContainer() {
            return new ContainerHandleVirtual(getName());
        }

        @Override
        public InputStream getResourceAsStream(String name) {
            return Service.class.getClassLoader().getResourceAsStream(name);
        }

        @Override
        public URL[] getClassPath() {
            return new URL[0];
        }

        @Override
        public Class<?> findClass(String name) throws ClassNotFoundException {
            return findClass(name, true);
        }

        @Override
        public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
            return Class.forName(name, initialize, Service.class.getClassLoader());
        }

        @Override
        public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
            return findClass(name, initialize);
        }

        @Override
        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
            return getClassNode(name, true);
        }

        @Override
        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
            return getClassNode(name, runTransformers, 0);
        }

        @Override
        public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException, IOException {
            // runTransformers is ignored, so the node always holds the class bytes as stored.
            // Mixin's LaunchWrapper service runs the loader's transformers when that flag is true.
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) {
                    throw new ClassNotFoundException(name);
                }
                ClassNode node = new ClassNode();
                new ClassReader(in).accept(node, flags);
                return node;
            }
        }
    }

    /** Tells Mixin the game's side. */
    public static class Agent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
        @Override
        public void init() {
        }

        @Override
        public String getSideName() {
            return SIDE;
        }

        @Override
        public Collection<IContainerHandle> getMixinContainers() {
            return null;
        }
    }

    /** Mixin's global properties, kept in memory. */
    public static class Properties implements IGlobalPropertyService {
        private final Map<String, Object> values = new HashMap<>();

        @Override
        public IPropertyKey resolveKey(String name) {
            return new IPropertyKey() {
                @Override
                public String toString() {
                    return name;
                }
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key) {
            return (T) values.get(key.toString());
        }

        @Override
        public void setProperty(IPropertyKey key, Object value) {
            values.put(key.toString(), value);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue) {
            return (T) values.getOrDefault(key.toString(), defaultValue);
        }

        @Override
        public String getPropertyString(IPropertyKey key, String defaultValue) {
            Object value = values.get(key.toString());
            return value != null ? value.toString() : defaultValue;
        }
    }
}

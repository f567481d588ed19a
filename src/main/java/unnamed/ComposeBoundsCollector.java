/*
 * Walks a Compose layout tree through reflection and appends to a caller's list the window bounds,
 * as android Rects, of modifiers that hold a Painter other than a vector, color or brush painter.
 * A modifier counts if the Painter is in its own fields or in the fields of the chain node paired
 * with it. The walk uses an explicit stack over placed LayoutInfo nodes, and each node's modifier
 * infos are matched one by one against its modifier-node chain. Getters are found by trying
 * several names and, like each class's Painter fields, are cached in static fields on first use;
 * reflection failures reach the caller unwrapped.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.painter.ColorPainter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.LayoutInfo;
import androidx.compose.ui.layout.ModifierInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Reads Jetpack Compose's layout tree via reflection to collect the window
 * rectangles of modifiers that draw a Painter.
 */
public abstract class ComposeBoundsCollector {
    /** Getter names for a layout node's children. */
    public static final List<String> CHILDREN_GETTER_NAMES =
            CollectionsKt.listOf(new String[] { "getChildren$ui", "getChildren$ui_release", "getChildrenInfo" });
    /** Getter names for a layout node's modifier-node chain. */
    public static final List<String> NODES_GETTER_NAMES =
            CollectionsKt.listOf(new String[] { "getNodes$ui", "getNodes$ui_release" });
    /** Getter names for the head node of the chain. */
    public static final List<String> HEAD_GETTER_NAMES =
            CollectionsKt.listOf(new String[] { "getHead$ui", "getHead$ui_release" });
    /** Getter names for the next node of the chain. */
    public static final List<String> CHILD_GETTER_NAMES =
            CollectionsKt.listOf(new String[] { "getChild$ui", "getChild$ui_release" });

    /**
     * Looked up from the class of the first root passed in, then reused for every later node and
     * call.
     */
    public static Method childrenMethod;

    /**
     * Null is a valid resolved result meaning the runtime has no node chain, so nodeChainResolved
     * separately records that the lookup has run.
     */
    public static ComposeNodeAccessors nodeChainAccessors;
    public static boolean nodeChainResolved;

    public static final HashMap<Class<?>, List<Field>> painterFieldCache = new HashMap<>();

    /**
     * Nodes the caller already put in seen, and unplaced nodes, are skipped together with their
     * whole subtree; this method reads seen but never adds to it.
     */
    public static final void collectPlacedRects(LayoutInfo root, LinkedHashSet<LayoutInfo> seen, ArrayList out) {
        try {
            Method methodChildren = childrenMethod;
            if (methodChildren == null) {
                methodChildren = findMethod(root.getClass(), CHILDREN_GETTER_NAMES);
                childrenMethod = methodChildren;
            }
            // Must be resolved before the walk.  Each LayoutInfo in the loop
            // reuses the cached accessors.
            ComposeNodeAccessors composeNodeAccessors = resolveNodeChain(root);
            // Last in, first out: children are pushed in list order, so for children [A, B], B and
            // its subtree are visited before A.
            ArrayDeque<LayoutInfo> stack = new ArrayDeque<>();
            stack.addLast(root);
            while (!stack.isEmpty()) {
                LayoutInfo node = stack.removeLast();
                if (seen.contains(node) || !node.isPlaced()) continue;
                addModifierRects(node, composeNodeAccessors, out);
                // Passing null invokes the zero-argument getter; a null result then fails the
                // getClass check with a NullPointerException.
                Object children = methodChildren.invoke(node, null);
                children.getClass();
                for (Object child : (List) children) {
                    LayoutInfo layoutInfo = child instanceof LayoutInfo ? (LayoutInfo) child : null;
                    if (layoutInfo != null) stack.addLast(layoutInfo);
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The i-th modifier info is paired with the i-th node of the chain, starting at the chain's
     * head; when no accessors are given, only each modifier's own fields are checked.
     */
    public static final void addModifierRects(LayoutInfo node, ComposeNodeAccessors modifierNodesAccessors, ArrayList out) {
        try {
            Object chainNode = null;
            if (modifierNodesAccessors != null) {
                Object nodeChain = modifierNodesAccessors.getNodesMethod.invoke(node, (Object[]) null);
                chainNode = modifierNodesAccessors.getHeadMethod.invoke(nodeChain, (Object[]) null);
            }

            for (ModifierInfo modifierInfo : node.getModifierInfo()) {
                // If the chain ends before the modifiers do, the rest of this node is skipped;
                // rects already added for earlier modifiers stay in out.
                if (modifierNodesAccessors != null && chainNode == null) {
                    ComposeLogger.log("Compose modifier node chain is shorter than its modifiers");
                    return;
                }

                // Check the modifier's own fields, then the matching node of the chain.
                if (hasPainter(modifierInfo.getModifier()) || chainNode != null && hasPainter(chainNode)) {
                    LayoutCoordinates layoutCoordinates = modifierInfo.getCoordinates();
                    if (layoutCoordinates.isAttached()) {
                        Rect rect = LayoutCoordinatesKt.boundsInWindow(layoutCoordinates, true);
                        if (rect.getWidth() > 0.0f && rect.getHeight() > 0.0f) {
                            // The int casts truncate toward zero, so x bounds of 10.7 to 20.9
                            // become left 10 and right 20.
                            out.add(new android.graphics.Rect((int) rect.getLeft(), (int) rect.getTop(), (int) rect.getRight(), (int) rect.getBottom()));
                        }
                    }
                }

                // Advances once per modifier whether or not it matched, which keeps the pairing in
                // step.
                chainNode = chainNode != null && modifierNodesAccessors != null
                    ? modifierNodesAccessors.getChildMethod.invoke(chainNode, (Object[]) null)
                    : null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /** First public method of [cls] whose name is one of [names]. */
    public static final Method findMethod(Class<?> cls, List<String> names) throws NoSuchMethodException {
        Method method = null;
        // Names are tried in list order and the first public method found wins, inherited ones
        // included; a class with both getChildren$ui and getChildrenInfo yields getChildren$ui.
        for (String name : names) {
            try {
                method = cls.getMethod(name, null);
                break;
            } catch (NoSuchMethodException unused) {
            }
        }
        if (method == null) {
            throw new NoSuchMethodException(cls.getName() + " has none of " + names);
        }

        return method;
    }

    /** True if one of the object's cached Painter fields holds a drawable Painter. */
    @SuppressWarnings("unchecked")
    public static final boolean hasPainter(Object element) throws IllegalAccessException {
        // The field list is built once per concrete class and cached, so later calls only read
        // field values; a null element throws NullPointerException here.
        Class<?> cls = element.getClass();
        List<Field> list = painterFieldCache.get(cls);
        if (list == null) {
            SurveyIndexSupplier seedStep = new SurveyIndexSupplier(0);
            Sequence classChain = SequencesKt.generateSequence(cls, seedStep);
            SurveyIndexSupplier flattenStep = new SurveyIndexSupplier(1);
            Sequence flatChain = SequencesKt.flatMap(classChain, flattenStep);
            Sequence filteredChain = SequencesKt.filter(flatChain, new SurveyIndexSupplier(2));
            SurveyIndexSupplier mapStep = new SurveyIndexSupplier(3);
            list = (List<Field>) SequencesKt.toList(SequencesKt.map(filteredChain, mapStep));
            painterFieldCache.put(cls, list);
        }
        for (Field field : list) {
            Object obj = field.get(element);
            if (isDrawablePainter(obj instanceof Painter ? (Painter) obj : null)) {
                return true;
            }
        }

        return false;
    }

    /** Resolves the modifier-node chain accessors once and caches them; null when the runtime has no node chain. */
    public static final ComposeNodeAccessors resolveNodeChain(LayoutInfo node) throws NoSuchMethodException {
        node.getClass();
        if (!nodeChainResolved) {
            Class<?> cls = node.getClass();
            Method method = null;
            for (String name : NODES_GETTER_NAMES) {
                try {
                    method = cls.getMethod(name, null);
                } catch (NoSuchMethodException unused) {
                    continue;
                }
                break;
            }
            // No nodes getter found: if Modifier$Node is absent, the null result is cached;
            // otherwise this throws and nodeChainResolved stays false, so the next call repeats
            // the lookup.
            if (method == null) {
                try {
                    Class.forName("androidx.compose.ui.Modifier$Node");
                } catch (ClassNotFoundException unused) {
                    // Without Modifier.Node there is no node chain to read.
                    nodeChainAccessors = null;
                    nodeChainResolved = true;
                    return null;
                }
                throw new NoSuchMethodException(cls.getName() + " has none of " + NODES_GETTER_NAMES);
            }

            // Each accessor is found on the declared return type of the previous one: the head
            // getter on the container's type, the child getter on the head's type.
            Class<?> nodeChainType = method.getReturnType();
            nodeChainType.getClass();
            Method headMethod = findMethod(nodeChainType, HEAD_GETTER_NAMES);
            Class<?> nodeType = headMethod.getReturnType();
            nodeType.getClass();
            nodeChainAccessors = new ComposeNodeAccessors(method, headMethod, findMethod(nodeType, CHILD_GETTER_NAMES));
            nodeChainResolved = true;
        }
        return nodeChainAccessors;
    }

    /**
     * Fields qualify by declared type, so a field declared VectorPainter does, while a field
     * declared Object that holds a Painter does not.
     */
    public static final boolean isPainterField(Field field) {
        return !Modifier.isStatic(field.getModifiers())
                && Painter.class.isAssignableFrom(field.getType());
    }

    /**
     * Only an exact class-name match excludes BrushPainter, so a subclass of it has a different
     * name and counts as drawable.
     */
    public static final boolean isDrawablePainter(Painter painter) {
        if (painter == null) {
            return false;
        }
        return !(painter instanceof VectorPainter)
            && !(painter instanceof ColorPainter)
            && !painter.getClass().getName().equals("androidx.compose.ui.graphics.painter.BrushPainter");
    }

    /** Rethrows a checked reflection exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs; the method never returns
        // normally, and its return type only lets callers put throw before the call.
        throw (T) thrown;
    }
}

/*
 * Bounds of bitmap-painted nodes in a real Compose layout tree, on Compose Desktop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ImageComposeScene;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.PainterModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.DesktopImageConverters_desktopKt;
import androidx.compose.ui.graphics.painter.ColorPainter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutInfo;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.DensityKt;
import android.graphics.Rect;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.junit.Test;

/**
 * Builds a small Compose layout on Compose Desktop with three children: a placed bitmap-painted
 * child, a placed colour-painted child and an unplaced bitmap-painted child. Renders it once, then
 * takes the root LayoutInfo from the scene's semantics owner.
 * ComposeBoundsCollector.collectPlacedRects is run twice with the same seen set. The first run
 * should find only the placed bitmap node. The second run marks that node as seen first and should
 * find nothing.
 */
public class ComposeBoundsCollectorTest {
    /**
     * Paints at the painter's own size, centred, scaled with Inside, at full alpha and with no
     * colour filter.
     */
    private static Modifier paint(Painter painter) {
        return PainterModifierKt.paint(Modifier.Companion, painter, true, Alignment.Companion.getCenter(),
            ContentScale.Companion.getInside(), 1f, null);
    }

    @Test
    public void collectsOnlyPlacedBitmapNodesNotSeen() throws Exception {
        // An empty 30 by 40 image, so the painted child's size matches the leaf size below.
        Painter bitmap = DesktopImageConverters_desktopKt.toPainter(new BufferedImage(30, 40, BufferedImage.TYPE_INT_ARGB));
        // The constructor that takes a Color is only reachable through its synthetic form.
        Painter color = ColorPainter.class.getConstructor(long.class, DefaultConstructorMarker.class)
            .newInstance(ColorKt.Color(0xFFFF0000), null);
        // Every child measures 30 by 40 and has nothing inside it to place.
        MeasurePolicy leaf = (scope, measurables, constraints) ->
            scope.layout(30, 40, Collections.emptyMap(), placement -> Unit.INSTANCE);
        // Measurable.measure takes its constraints as a packed long, so it is looked up
        // reflectively by the name it has on the JVM.
        Method measure = Measurable.class.getMethod("measure-BRTryo0", long.class);
        // Places the bitmap child at (10, 20) and the colour child beside it; the third is measured only.
        MeasurePolicy root = (scope, measurables, constraints) -> {
            List<Placeable> placeables = new ArrayList<>();
            for (Measurable child : measurables) {
                try {
                    // Each child gets the root's constraints unchanged.
                    placeables.add((Placeable) measure.invoke(child, constraints));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            return scope.layout(200, 200, Collections.emptyMap(), placement -> {
                placement.place(placeables.get(0), 10, 20, 0f);
                placement.place(placeables.get(1), 50, 20, 0f);
                return Unit.INSTANCE;
            });
        };
        // Density 1 keeps layout units equal to pixels, so the placed offsets show up unscaled in
        // the rectangles.
        ImageComposeScene scene = new ImageComposeScene(200, 200, DensityKt.Density(1f, 1f), Dispatchers.getUnconfined(),
            (composer, changed) -> {
                LayoutKt.Layout((c, ch) -> {
                    LayoutKt.Layout(paint(bitmap), leaf, c, 0, 0);
                    LayoutKt.Layout(paint(color), leaf, c, 0, 0);
                    // Measured but never placed by the root policy, so it must not be collected.
                    LayoutKt.Layout(paint(bitmap), leaf, c, 0, 0);
                    return Unit.INSTANCE;
                }, Modifier.Companion, root, composer, 0, 0);
                return Unit.INSTANCE;
            });
        // Runs composition, measurement and layout so the nodes have positions.
        scene.render(0);
        LayoutInfo rootInfo = scene.getSemanticsOwners().iterator().next().getRootSemanticsNode().getLayoutInfo();

        ArrayList<Rect> out = new ArrayList<>();
        LinkedHashSet<LayoutInfo> seen = new LinkedHashSet<>();
        ComposeBoundsCollector.collectPlacedRects(rootInfo, seen, out);
        // The bitmap child at (10, 20) with size 30 by 40 gives left 10, top 20, right 10+30=40,
        // bottom 20+40=60. The colour child is placed but left out.
        assertEquals(List.of(new Rect(10, 20, 40, 60)), out);

        out.clear();
        // Adds the first child's first child, the placed bitmap node, to seen. The collector then
        // skips it, so out stays empty.
        seen.add(((LayoutNode) rootInfo).getChildren$ui().get(0).getChildren$ui().get(0));
        ComposeBoundsCollector.collectPlacedRects(rootInfo, seen, out);
        assertEquals(List.of(), out);
        // Releases the scene's resources after both checks.
        scene.close();
    }
}

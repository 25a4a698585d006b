// Stand-in for Minecraft's VoxelShape.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/**
 * This keeps a plain list of boxes, while Minecraft's VoxelShape is built on a voxel grid. Here
 * isFullBlock and coversFace test coverage by cutting space at every box edge and checking each
 * cell's midpoint against the boxes.
 */
public class VoxelShape {
    private static final double EPS = 1.0E-7D;
    private static final Direction.Axis[] AXES = Direction.Axis.values();
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<AABB> m_83299_() {
        return boxes;
    }

    public VoxelShape m_83216_(double x, double y, double z) {
        List<AABB> moved = new ArrayList<>();
        for (AABB box : boxes) {
            moved.add(box.m_82386_(x, y, z));
        }
        return new VoxelShape(moved);
    }

    public boolean isFullBlock() {
        return covers(boxes, AXES, new double[]{0, 0, 0}, new double[]{1, 1, 1});
    }

    public boolean coversFace(Direction dir, double from, double to) {
        Direction.Axis axis = dir.m_122434_();
        boolean positive = dir.m_122421_() == Direction.AxisDirection.POSITIVE;
        List<AABB> touching = new ArrayList<>();
        for (AABB box : boxes) {
            boolean onFace = positive ? box.max(axis) >= 1.0D - EPS && box.min(axis) < 1.0D : box.min(axis) <= EPS && box.max(axis) > 0.0D;
            if (onFace) {
                touching.add(box);
            }
        }
        Direction.Axis[] plane = new Direction.Axis[2];
        int i = 0;
        for (Direction.Axis other : AXES) {
            if (other != axis) {
                plane[i++] = other;
            }
        }
        return covers(touching, plane, new double[]{from, from}, new double[]{to, to});
    }

    private static boolean covers(List<AABB> boxes, Direction.Axis[] axes, double[] from, double[] to) {
        List<double[]> cuts = new ArrayList<>();
        for (int a = 0; a < axes.length; a++) {
            TreeSet<Double> set = new TreeSet<>();
            set.add(from[a]);
            set.add(to[a]);
            for (AABB box : boxes) {
                for (double v : new double[]{box.min(axes[a]), box.max(axes[a])}) {
                    if (v > from[a] && v < to[a]) {
                        set.add(v);
                    }
                }
            }
            cuts.add(set.stream().mapToDouble(Double::doubleValue).toArray());
        }
        return coversCells(boxes, axes, cuts, 0, new double[axes.length]);
    }

    private static boolean coversCells(List<AABB> boxes, Direction.Axis[] axes, List<double[]> cuts, int a, double[] point) {
        if (a == axes.length) {
            for (AABB box : boxes) {
                boolean inside = true;
                for (int i = 0; i < axes.length && inside; i++) {
                    inside = point[i] > box.min(axes[i]) && point[i] < box.max(axes[i]);
                }
                if (inside) {
                    return true;
                }
            }
            return false;
        }
        double[] c = cuts.get(a);
        for (int i = 0; i + 1 < c.length; i++) {
            if (c[i + 1] - c[i] < EPS) {
                continue;
            }
            point[a] = (c[i] + c[i + 1]) / 2.0D;
            if (!coversCells(boxes, axes, cuts, a + 1, point)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}

// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public enum Direction implements StringRepresentable {
    DOWN(0, 1, "down", Direction.AxisDirection.NEGATIVE, Direction.Axis.Y, new Vec3i(0, -1, 0)),
    UP(1, 0, "up", Direction.AxisDirection.POSITIVE, Direction.Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(2, 3, "north", Direction.AxisDirection.NEGATIVE, Direction.Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(3, 2, "south", Direction.AxisDirection.POSITIVE, Direction.Axis.Z, new Vec3i(0, 0, 1)),
    WEST(4, 5, "west", Direction.AxisDirection.NEGATIVE, Direction.Axis.X, new Vec3i(-1, 0, 0)),
    EAST(5, 4, "east", Direction.AxisDirection.POSITIVE, Direction.Axis.X, new Vec3i(1, 0, 0));

    private final int data3d;
    private final int oppositeIndex;
    private final String name;
    private final Direction.Axis axis;
    private final Direction.AxisDirection axisDirection;
    private final Vec3i normal;

    Direction(int data3d, int oppositeIndex, String name, Direction.AxisDirection axisDirection, Direction.Axis axis, Vec3i normal) {
        this.data3d = data3d;
        this.oppositeIndex = oppositeIndex;
        this.name = name;
        this.axis = axis;
        this.axisDirection = axisDirection;
        this.normal = normal;
    }

    public static Direction[] m_122382_(Entity entity) {
        Vec3 look = entity.m_20154_();
        Direction[] major = {
            look.f_82480_ > 0 ? UP : DOWN,
            look.f_82481_ > 0 ? SOUTH : NORTH,
            look.f_82479_ > 0 ? EAST : WEST
        };
        double[] size = {Math.abs(look.f_82480_), Math.abs(look.f_82481_), Math.abs(look.f_82479_)};
        Integer[] order = {0, 1, 2};
        Arrays.sort(order, Comparator.comparingDouble(i -> -size[i]));
        Direction a = major[order[0]];
        Direction b = major[order[1]];
        Direction c = major[order[2]];
        return new Direction[]{a, b, c, c.m_122424_(), b.m_122424_(), a.m_122424_()};
    }

    @Nullable
    public static Direction m_122402_(@Nullable String name) {
        // Matches case exactly, so "UP" gives null here, whereas Minecraft lowercases the name
        // first.
        for (Direction dir : values()) {
            if (dir.name.equals(name)) {
                return dir;
            }
        }
        return null;
    }

    public int m_122411_() {
        return data3d;
    }

    public Direction m_122424_() {
        return values()[oppositeIndex];
    }

    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction m_122428_() {
        return m_122427_().m_122424_();
    }

    public int m_122429_() {
        return normal.m_123341_();
    }

    public int m_122430_() {
        return normal.m_123342_();
    }

    public int m_122431_() {
        return normal.m_123343_();
    }

    public Direction.Axis m_122434_() {
        return axis;
    }

    public Direction.AxisDirection m_122421_() {
        return axisDirection;
    }

    public Vec3i m_122436_() {
        return normal;
    }

    @Override
    public String m_7912_() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x"), Y("y"), Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        public boolean m_122479_() {
            return this != Y;
        }

        @Override
        public boolean test(@Nullable Direction dir) {
            return dir != null && dir.m_122434_() == this;
        }

        @Override
        public String m_7912_() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public enum AxisDirection {
        POSITIVE, NEGATIVE
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(new Direction[]{NORTH, EAST, SOUTH, WEST}),
        VERTICAL(new Direction[]{UP, DOWN});

        private final Direction[] faces;

        Plane(Direction[] faces) {
            this.faces = faces;
        }

        @Override
        public boolean test(@Nullable Direction dir) {
            return dir != null && Arrays.asList(faces).contains(dir);
        }

        @Override
        public Iterator<Direction> iterator() {
            return Arrays.asList(faces).iterator();
        }
    }
}

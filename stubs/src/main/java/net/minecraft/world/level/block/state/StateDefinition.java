// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final O owner;
    private final List<Property<?>> properties;
    private final int[] strides;
    private final ImmutableList<S> states;

    private StateDefinition(O owner, List<Property<?>> properties, StateDefinition.Factory<O, S> factory) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        this.strides = new int[properties.size()];
        int count = 1;
        for (int i = properties.size() - 1; i >= 0; i--) {
            strides[i] = count;
            count *= properties.get(i).valueList().size();
        }
        List<S> all = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            ImmutableMap.Builder<Property<?>, Comparable<?>> values = ImmutableMap.builder();
            for (int i = 0; i < properties.size(); i++) {
                List<?> possible = properties.get(i).valueList();
                values.put(properties.get(i), (Comparable<?>) possible.get(index / strides[i] % possible.size()));
            }
            S state = factory.create(owner, values.build());
            state.bind(this, index);
            all.add(state);
        }
        this.states = ImmutableList.copyOf(all);
    }

    S neighbour(int index, Property<?> property, Object value) {
        int i = properties.indexOf(property);
        List<?> possible = property.valueList();
        int wanted = possible.indexOf(value);
        if (wanted < 0) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
        }
        int current = index / strides[i] % possible.size();
        return states.get(index + (wanted - current) * strides[i]);
    }

    public ImmutableList<S> m_61056_() {
        return states;
    }

    public S m_61090_() {
        return states.get(0);
    }

    public interface Factory<O, S> {
        S create(O owner, ImmutableMap<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public StateDefinition.Builder<O, S> m_61104_(Property<?>... added) {
            for (Property<?> property : added) {
                Property<?> old = properties.put(property.m_61708_(), property);
                // Re-adding an equal property is accepted silently here; Minecraft's builder
                // throws on any repeated name and also rejects invalid names and properties with
                // fewer than two values, checks this stub skips.
                if (old != null && !old.equals(property)) {
                    throw new IllegalArgumentException(owner + " has duplicate property: " + property.m_61708_());
                }
            }
            return this;
        }

        public StateDefinition<O, S> create(StateDefinition.Factory<O, S> factory) {
            List<Property<?>> sorted = new ArrayList<>(properties.values());
            sorted.sort(Comparator.comparing(Property::m_61708_));
            return new StateDefinition<>(owner, sorted, factory);
        }
    }
}

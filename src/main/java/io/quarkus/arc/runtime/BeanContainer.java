package io.quarkus.arc.runtime;

/**
 * Stand-in for the bean container that the finalizeRouter step hands on. This program has no
 * bean container, so the interface is empty and the value is always null.
 */
public interface BeanContainer {
}

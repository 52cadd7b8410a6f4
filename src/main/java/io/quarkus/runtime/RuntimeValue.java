package io.quarkus.runtime;

/**
 * Holds a value made at start-up so that steps can hand it on.
 */
public class RuntimeValue<T> {
    private final T value;

    public RuntimeValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}

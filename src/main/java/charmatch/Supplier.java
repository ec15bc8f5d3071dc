package charmatch;

/**
 * Supplies an object on request
 */
public interface Supplier {
    Object get();
}
